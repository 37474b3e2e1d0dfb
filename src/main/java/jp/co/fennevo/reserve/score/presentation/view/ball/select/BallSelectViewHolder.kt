/*
 * Holds one ball row's binding and fills in its title and its click handler.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.select

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemBallSelectBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball

class BallSelectViewHolder(private val itemBallSelectBinding: ItemBallSelectBinding)
    : RecyclerView.ViewHolder(itemBallSelectBinding.root) {
    fun bind(ball: Ball, onClick: (ball: Ball) -> Unit) {
        itemBallSelectBinding.title = ball.ballName
        // The listener captures the ball from this bind call, so a recycled holder reports the
        // most recently bound ball, not an earlier one.
        itemBallSelectBinding.onClick = View.OnClickListener {
            onClick(ball)
        }
    }
}
