/*
 * Builds makerList with one Ball per maker from BallRepository data, sorted by maker name, with
 * any maker whose name contains "その他" moved to the end. The first ball seen for each makerId
 * stands for that maker.
 */
package jp.co.fennevo.reserve.score.viewmodel.ball.maker_select

import androidx.lifecycle.ViewModel
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.repository.BallRepository

class BallMakerSelectViewModel : ViewModel() {
    var makerList : ArrayList<Ball> = ArrayList()

    fun setMakerList() {
        val repositoryData = BallRepository.loadData()
        val makerData = ArrayList<Ball>()
        // With no data, makerList keeps its previous value.
        if (!repositoryData.isNullOrEmpty()) {
            val maker4SortLast = ArrayList<Ball>()
            // A makerId already held in either list is skipped. For example, balls for makers B,
            // A, その他X, A give [B, A], then [A, B, その他X] after the sort and append.
            repositoryData.forEach { ball ->
                var newMaker = makerData.firstOrNull {
                    it.makerId == ball.makerId
                }
                if(newMaker == null) {
                    newMaker = maker4SortLast.firstOrNull {
                        it.makerId == ball.makerId
                    }
                    if(newMaker == null) {
                        if (ball.makerName.contains("その他")) {
                            maker4SortLast.add(ball)
                        } else {
                            makerData.add(ball)
                        }
                    }
                }
            }
            // compareTo orders by character code, and the last group keeps its load order.
            makerData.sortWith { m1, m2 -> m1.makerName.compareTo(m2.makerName) }
            makerData.addAll(maker4SortLast)
            makerList = makerData
        }
    }


}
