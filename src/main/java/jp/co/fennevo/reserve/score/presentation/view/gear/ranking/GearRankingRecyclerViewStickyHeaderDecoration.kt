/*
 * On every draw pass, tells the callback whether the top child's position is at or past the
 * HeaderMenuFooter row, recorded when that row is the first child.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingData
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.RowType

class GearRankingRecyclerViewStickyHeaderDecoration(
    var dataList: List<GearRankingData>,
    private val stickyEvent: (isVisibleStickyView: Boolean) -> Unit
) : RecyclerView.ItemDecoration() {
    private var header: View? = null
    private var headerIndex = -1

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        parent.getChildAt(0)?.let { header ->
            val index = parent.getChildAdapterPosition(header)
            // Position -1 or one past dataList ends the pass without a callback.
            if (index < 0 || dataList.size <= index) {
                return
            }
            if (dataList[index].type == RowType.HeaderMenuFooter) {
                headerIndex = index
                this.header = header
            }
            // With the footer recorded at 2, top row 4 gives true and top row 0 gives false;
            // before any footer is recorded it gives false.
            stickyEvent.invoke((this.header != null) && (index >= headerIndex))
        }
    }
}
