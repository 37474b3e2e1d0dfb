/*
 * Holds one maker row; each bind writes the ball's maker name and a click listener into the row's
 * data binding.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.maker_select

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemBallMakerBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball

class BallMakerViewHolder(private val itemBallMakerBinding: ItemBallMakerBinding) : RecyclerView.ViewHolder(itemBallMakerBinding.root) {

    fun bind(ball: Ball, clickEvent: ((Ball) -> Unit)){
        itemBallMakerBinding.apply {
            title = ball.makerName
            // A new listener capturing this ball is set on every bind, so a recycled row reports
            // the ball it currently shows.
            onClick = View.OnClickListener { clickEvent( ball ) }
        }
    }

}
