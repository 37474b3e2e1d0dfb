/*
 * Fills one library row: the library's name goes into the name view and its terms text into the
 * license view of the layout binding.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.about

import jp.co.fennevo.reserve.score.databinding.LayoutAboutLibraryBinding
import jp.co.fennevo.reserve.score.viewmodel.setting.about.LibraryLicense

class LibraryViewHolder(private val layoutAboutLibraryBinding: LayoutAboutLibraryBinding) :
    AboutViewHolder(layoutAboutLibraryBinding.root) {
    fun bind(library: LibraryLicense) {
        layoutAboutLibraryBinding.name.text = library.name
        layoutAboutLibraryBinding.license.text = library.terms
    }
}
