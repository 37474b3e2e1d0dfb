/*
 * Adapts a fixed list of Ball entries to RecyclerView rows. Each row gets its view holder together
 * with the activity's click callback, so a row tap passes its Ball back unchanged.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemBallSelectBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball

class BallSelectAdapter(private val ballDataList: List<Ball>, private val onClick: (ball: Ball) -> Unit )
    : RecyclerView.Adapter<BallSelectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BallSelectViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout params resolve.
        val itemBallSelectBinding = ItemBallSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BallSelectViewHolder(itemBallSelectBinding)
    }

    override fun getItemCount(): Int {
        return ballDataList.size
    }

    override fun onBindViewHolder(holder: BallSelectViewHolder, position: Int) {
        holder.bind(ballDataList[position], onClick)
    }
}
