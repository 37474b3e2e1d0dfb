/*
 * Holds a library name plus the character offset and length of its text in the licenses resource.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.about

data class Library(
    val name: String,
    val offset: Int,
    val length: Int
)
