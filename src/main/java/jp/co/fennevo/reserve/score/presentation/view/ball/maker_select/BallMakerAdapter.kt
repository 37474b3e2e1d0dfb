/*
 * Shows a list of Ball entries as maker rows. Each row is bound through BallMakerViewHolder.bind,
 * which attaches the shared click callback with that row's Ball.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.maker_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemBallMakerBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball

class BallMakerAdapter(private val ballDataList: List<Ball>, private val clickEvent: (Ball) -> Unit): RecyclerView.Adapter<BallMakerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BallMakerViewHolder {
        val itemBinding = ItemBallMakerBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return BallMakerViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return ballDataList.size
    }

    override fun onBindViewHolder(holder: BallMakerViewHolder, position: Int) {
        // The position indexes straight into the list, so the list must not change size without
        // the adapter being told.
        holder.bind(ballDataList[position], clickEvent)
    }

}
