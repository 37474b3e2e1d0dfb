/*
 * Extends CourseMapDownload with a required PremiumPlanViewModel and two suspend hooks, one for
 * course map validation success and one for failure.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel

interface UseCourseMap : CourseMapDownload {
    override val premiumPlanViewModel: PremiumPlanViewModel

    suspend fun onCourseMapValidatedSuccessfully()
    suspend fun onCourseMapValidationFailed()
}
