/*
 * Immutable pair of issue and refresh tokens with their expiresIn value.
 */
package jp.co.fennevo.reserve.score.entity.api

data class IssuedToken(val issueToken: String, val refreshToken: String, val expiresIn: Long)
