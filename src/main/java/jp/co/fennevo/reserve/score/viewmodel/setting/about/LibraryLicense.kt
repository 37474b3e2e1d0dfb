/*
 * Pairs a library name with the license text that AboutViewModel read for it.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.about

data class LibraryLicense(
    val name: String,
    val terms: String
)
