/*
 * Sealed root of download outcomes, so a when over error, progress and success can be exhaustive.
 */
package jp.co.fennevo.reserve.score.model.datamodel

sealed class GLXDownloadResult
