/*
 * Each constant's ordinal serves as the adapter's view type, so this order is what maps view types
 * back to rows.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.about

enum class ViewHolderType {
    Header, Library
}
