/*
 * Fills one competition row from a CompeInfo: name, course, play date, a today marker, weather and
 * wind, member count and a course background image sized from the screen width. A row click hands
 * the same CompeInfo back through rowItemClick. The image loads asynchronously, so the holder
 * keeps the URL it was last bound to in boundImageUrl. Each load callback applies its result only
 * if that URL still matches, which stops a recycled row from showing another item's image.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LeaderBoadCommonItemBinding
import jp.co.fennevo.reserve.score.entity.api.CompeInfo
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class RowItemViewHolder(private val leaderBoadCommonItemBinding: LeaderBoadCommonItemBinding) :
    CompeListViewHolder(leaderBoadCommonItemBinding.root) {

    /**
     * The URL requested by the latest onBind. The image callbacks compare against it to discard
     * results that arrive after the holder was rebound.
     */
    private var boundImageUrl: String? = null

    fun onBind(
        data: CompeInfo,
        getListMode: Int,
        screenWidth: Int,
        rowItemClick: (item: CompeInfo) -> Unit
    ) {
        // ゲーム名
        leaderBoadCommonItemBinding.lbCommonItemCompeName.text = data.compe_name

        // ゴルフ場名
        leaderBoadCommonItemBinding.lbCommonItemCourseName.text = data.gc_name

        // プレー日付
        leaderBoadCommonItemBinding.lbCommonItemPlayDate.text =
            DateTimeUtils.formatYYYYMDE(data.play_date)

        // 本日
        leaderBoadCommonItemBinding.lbCommonItemTodayIcon.visibility =
            if (DateTimeUtils.formatYYYYMDE(data.play_date) == DateTimeUtils.formatYYYYMDE(
                    DateTimeUtils.epochMsNow()
                )
            ) View.VISIBLE else View.INVISIBLE

        // 天気・風
        if (getListMode == CompeListActivity.FUTURE_MODE) {
            // Rows in future mode never show weather or wind, whatever the data values are.
            leaderBoadCommonItemBinding.lbCommonItemWeather.visibility = View.GONE
            leaderBoadCommonItemBinding.lbCommonItemWind.visibility = View.GONE
        } else {
            // Negative weather or wind values hide their view; 0 and above are shown.
            if (data.weather > -1) {
                leaderBoadCommonItemBinding.lbCommonItemWeather.visibility = View.VISIBLE
                CompeUtils.getInstance().setCompeWeather(
                    leaderBoadCommonItemBinding.lbCommonItemWeather,
                    data.weather
                )
            } else {
                leaderBoadCommonItemBinding.lbCommonItemWeather.visibility = View.GONE
            }

            if (data.wind > -1) {
                leaderBoadCommonItemBinding.lbCommonItemWind.visibility = View.VISIBLE
                // data.wind is used directly as an index into the compe_wind_list array, so it
                // must be below that array's length.
                leaderBoadCommonItemBinding.lbCommonItemWind.text =
                    itemView.context.resources.getStringArray(R.array.compe_wind_list)[data.wind]
            } else {
                leaderBoadCommonItemBinding.lbCommonItemWind.visibility = View.GONE
            }
        }

        // 人数
        val height = 2 * screenWidth / 3

        leaderBoadCommonItemBinding.lbCommonItemMemberCount.text = data.friend_number.toString()

        leaderBoadCommonItemBinding.lbCommonItemLayout.setOnClickListener { rowItemClick.invoke(data) }

        // height is two thirds of the screen width in integer math; for example, 1080 gives 720.
        // The same value sizes the requested image, so the image matches the row.
        leaderBoadCommonItemBinding.lbCommonItemLayout.minimumHeight = height

        // 画像
        val imageUrl = CompeUtils.getInstance().getImageUrl(data.gc_id, screenWidth, height)
        boundImageUrl = imageUrl
        // An empty URL skips loading and shows the no-image placeholder at once.
        if (imageUrl!!.isNotEmpty()) {
            ImageLoader.getInstance()
                .loadImage(imageUrl, object : SimpleImageLoadingListener() {
                    override fun onLoadingComplete(
                        imageUri: String?,
                        view: View?,
                        loadedImage: Bitmap?
                    ) {
                        // Drops a bitmap whose URL is no longer the one this holder is bound to.
                        if (boundImageUrl != imageUrl) return
                        leaderBoadCommonItemBinding.lbCommonItemLayout.background =
                            BitmapDrawable(itemView.context.resources, loadedImage)
                    }

                    override fun onLoadingFailed(
                        imageUri: String?,
                        view: View?,
                        failReason: FailReason?
                    ) {
                        super.onLoadingFailed(imageUri, view, failReason)
                        // Uses the same staleness check as on success, so a late failure cannot
                        // overwrite a newer row's image with the placeholder.
                        if (boundImageUrl != imageUrl) return

                        leaderBoadCommonItemBinding.lbCommonItemLayout.setBackgroundResource(R.drawable.ic_no_img)
                    }
                })
        } else {
            leaderBoadCommonItemBinding.lbCommonItemLayout.setBackgroundResource(R.drawable.ic_no_img)
        }

        // The footer is one fifth of the screen width; for example, 1080 gives 216.
        leaderBoadCommonItemBinding.lbCommonItemFooter.minimumHeight = 2 * screenWidth / 10

        CSAnalytics.mask(leaderBoadCommonItemBinding.lbCommonItemCompeName)
    }
}
