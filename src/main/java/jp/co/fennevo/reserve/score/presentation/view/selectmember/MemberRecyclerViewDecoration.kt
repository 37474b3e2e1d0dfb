/*
 * Reports through stickyEvent whether the list has scrolled far enough that the Navigate header
 * row is at or above the top. Each draw pass reads the adapter position of the top visible child.
 * When that child is the Navigate row, its position and view are remembered, and the event fires
 * true once a header has been seen and the top position is at or past it. header and headerIndex
 * persist across passes, and dataList is fixed when the decoration is constructed.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.viewmodel.selectmember.MemberRecyclerViewData
import jp.co.fennevo.reserve.score.viewmodel.selectmember.ViewHolderType

/**
 * タイトル部分がRecycler Viewスクロール時も残るDecoration
 */
class MemberRecyclerViewDecoration(
    private val stickyEvent: (Boolean)-> Unit,
    private val dataList: List<MemberRecyclerViewData>
): RecyclerView.ItemDecoration() {

    /**
     * Stays null until a Navigate row has been the top child, and while it is null the event
     * always gets false.
     */
    var header: View? = null
    var headerIndex: Int = -1

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // 一番上からの要素のviewを取得する
        val firstView = parent.getChildAt(0)

        // 一番上からの要素のviewのindexを取得する
        val firstViewAdapterPosition = parent.getChildAdapterPosition(firstView)
        // Skips the pass when the top child has no valid adapter position or lies outside
        // dataList.
        if (firstViewAdapterPosition < 0 || dataList.size <= firstViewAdapterPosition) {
            return
        }

        // タイトル部分のViewのとき
        if (dataList[firstViewAdapterPosition].type == ViewHolderType.Navigate){
            // Example: the header is at 1, so a top position of 3 gives 3 >= 1, which is true, and
            // a top position of 0 gives false.
            headerIndex = firstViewAdapterPosition
            header = firstView
        }

        // タイトル以下の位置にいる場合(カードリストのところでスクロールしているとき)
        stickyEvent.invoke(header != null && firstViewAdapterPosition >= headerIndex)
    }
}
