/*
 * Fills one history row with the ball's maker as the title and its name as the content, and wires
 * the row click to the callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemBallHistoryBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball

class BallHistoryViewHolder(private val itemBallHistoryBinding: ItemBallHistoryBinding) : RecyclerView.ViewHolder(itemBallHistoryBinding.root) {
    fun bind(ball: Ball, click: ((ball: Ball) -> Unit)) {
        itemBallHistoryBinding.setTitle(ball.makerName)
        itemBallHistoryBinding.setContent(ball.ballName)
        // A fresh listener is set on each bind, so a recycled row reports the ball it currently
        // shows.
        itemBallHistoryBinding.setOnClick(View.OnClickListener {
            click.invoke(ball)
        })
    }
}
