/*
 * Fills the header row by assigning the version string to the binding's appVersion variable, and
 * the layout decides how it is shown.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.about

import jp.co.fennevo.reserve.score.databinding.LayoutAboutTitleBinding

class TitleViewHolder(private val layoutAboutTitleBinding: LayoutAboutTitleBinding) :
    AboutViewHolder(layoutAboutTitleBinding.root) {
    fun bind(appVersion: String) {
        layoutAboutTitleBinding.appVersion = appVersion
    }
}
