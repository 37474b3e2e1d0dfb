/*
 * Feeds the about list. Position 0 is a header row with the app version, and each later position n
 * shows libraries[n - 1]. getItemViewType turns a position into an enum ordinal, and
 * onCreateViewHolder maps that ordinal back to the enum to inflate the matching binding.
 * onBindViewHolder then dispatches on the holder's class.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.about

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.LayoutAboutLibraryBinding
import jp.co.fennevo.reserve.score.databinding.LayoutAboutTitleBinding
import jp.co.fennevo.reserve.score.viewmodel.setting.about.LibraryLicense

class AboutAdapter(
    context: Context,
    private val appVersion: String,
    private val libraries: List<LibraryLicense>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int =
        if (position == 0) ViewHolderType.Header.ordinal else ViewHolderType.Library.ordinal

    /**
     * viewType is always an ordinal produced by getItemViewType, so indexing values() with it
     * returns the same constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder =
        when (ViewHolderType.values()[viewType]) {
            ViewHolderType.Header -> TitleViewHolder(LayoutAboutTitleBinding.inflate(inflater, parent, false))
            ViewHolderType.Library -> LibraryViewHolder(LayoutAboutLibraryBinding.inflate(inflater, parent, false))
        }

    /**
     * The extra 1 is the header row, so an empty library list still gives a count of 1.
     */
    override fun getItemCount(): Int = libraries.size + 1

    /**
     * Library rows are shifted by one. With 3 libraries, positions 1 to 3 bind libraries[0] to
     * libraries[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(appVersion)
            is LibraryViewHolder -> holder.bind(libraries[position - 1])
        }
    }
}
