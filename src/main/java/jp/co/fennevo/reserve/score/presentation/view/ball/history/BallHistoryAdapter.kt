/*
 * Binds a fixed list of Ball entries to rows, one row per entry, and hands every row the same
 * click callback, so the activity receives the tapped Ball itself rather than its position.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemBallHistoryBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball

class BallHistoryAdapter(private val ballDataList: List<Ball>, private val click: ((ball: Ball) -> Unit)) : RecyclerView.Adapter<BallHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BallHistoryViewHolder {
        return BallHistoryViewHolder(ItemBallHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return ballDataList.size
    }

    override fun onBindViewHolder(holder: BallHistoryViewHolder, position: Int) {
        // The position maps straight to the list index.
        holder.bind(ballDataList[position], click)
    }
}
