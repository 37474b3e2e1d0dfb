/*
 * Shows a fixed list of News items as present-coupon rows. Each bind creates a new
 * HomePresentCouponItemViewModel. Its click action sends a rank-specific tracking event and then
 * hands the News to onClickItem. The row count is always the size of the list given at
 * construction.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.databinding.ItemPresentCouponBinding
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.home.HomePresentCouponItemViewModel

class HomePresentCouponRecyclerAdapter(
    private val presentCouponList: List<News>,
    private val onClickItem: (News) -> Unit
) : RecyclerView.Adapter<HomePresentCouponRecyclerAdapter.PresentCouponViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentCouponViewHolder {
        val binding = ItemPresentCouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PresentCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PresentCouponViewHolder, position: Int) {
        // position indexes the list directly, so it must stay below getItemCount.
        val coupon = presentCouponList[position]

        holder.setViewModel(
            HomePresentCouponItemViewModel(
                coupon.text,
                coupon.date + " | " + coupon.category,
                coupon.img
            ) {
                // The position is captured when the row is bound. Positions 0 to 9 send their own
                // event; from 10 on, nothing is sent, but onClickItem still runs.
                when (position) {
                    0 -> Tracking.TopPresentCoupon1st.send()
                    1 -> Tracking.TopPresentCoupon2nd.send()
                    2 -> Tracking.TopPresentCoupon3rd.send()
                    3 -> Tracking.TopPresentCoupon4th.send()
                    4 -> Tracking.TopPresentCoupon5th.send()
                    5 -> Tracking.TopPresentCoupon6th.send()
                    6 -> Tracking.TopPresentCoupon7th.send()
                    7 -> Tracking.TopPresentCoupon8th.send()
                    8 -> Tracking.TopPresentCoupon9th.send()
                    9 -> Tracking.TopPresentCoupon10th.send()
                }
                onClickItem(coupon)
            }
        )
    }

    override fun getItemCount(): Int {
        return presentCouponList.size
    }

    class PresentCouponViewHolder(
        private val itemPresentCouponBinding: ItemPresentCouponBinding
    ) : RecyclerView.ViewHolder(itemPresentCouponBinding.root) {
        /**
         * executePendingBindings applies the new view model at once, so a recycled row does not
         * briefly keep the previous coupon's content.
         */
        fun setViewModel(viewModel: HomePresentCouponItemViewModel) {
            itemPresentCouponBinding.vm = viewModel
            itemPresentCouponBinding.executePendingBindings()
        }
    }
}
