package app.network

/**
 * Outcome of one API call made through CourseRepository: SuccessResult with the response body, or
 * ErrorResult with what was thrown.
 */
sealed class ApiResult
