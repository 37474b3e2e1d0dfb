/*
 * Fills one list row from a News item: picture via Glide, read badge, a combined date and category
 * line, and body text. Each bind wires a tap on the row to pass the same News back through the
 * click callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.present

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.fennevo.reserve.score.databinding.ItemPresentListBinding
import jp.co.fennevo.reserve.score.entity.dto.News

/**
 * プレゼント画面用のリストのアイテムの表示クラスです。
 */
class PresentViewHolder(
    private val context: Context,
    private val itemPresentListBinding: ItemPresentListBinding,
    private val click: (News) -> Unit
) : RecyclerView.ViewHolder(itemPresentListBinding.root) {

    // Public Methods

    fun onBind(news: News) {

        // The listener is set again on every bind, so a recycled row reports its current item and
        // never the previous one.
        fetchOnView(news)

        itemPresentListBinding.root.setOnClickListener {
            click(news)
        }
    }

    /**
     * プレゼント情報News(dto)をアダプターの画面側に反映する
     */
    private fun fetchOnView(news: News) {
        val badgeFlag       = news.badge_flag
        val img = news.img
        // Cancels any pending load and clears the picture, so a recycled row never shows the
        // previous item's image, even when img is null or empty.
        Glide.with(context).clear(itemPresentListBinding.picture)
        itemPresentListBinding.picture.setImageDrawable(null)
        if (img != null) {
            if (img.isNotEmpty()) {
                Glide.with(context).load(img).into(itemPresentListBinding.picture)
            }
        }
        // badge_flag 0 shows the alreadyRead view; any other value hides it with INVISIBLE, which
        // keeps its space in the layout.
        itemPresentListBinding.alreadyRead.visibility = if (badgeFlag == 0) View.VISIBLE else View.INVISIBLE
        // With both values present the line joins them, giving "D | C" for date D and category C;
        // with only one present it shows just that value, and with neither it shows an empty
        // string.
        itemPresentListBinding.date.text = (if (news.category != null && news.date != null) "${news.date} | ${news.category}" else "${news.date ?: ""}${news.category ?: ""}")
        itemPresentListBinding.description.text = news.text
    }
}
