/*
 * Holds the balls of one maker loaded from BallRepository, and a display name for that maker in
 * makerName. Call setBallListByMakerId before updateMakerName, because the name is taken from
 * ballList.
 */
package jp.co.fennevo.reserve.score.viewmodel.ball.select

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.repository.BallRepository

class BallSelectViewModel(application: Application) : AndroidViewModel(application) {
    var selectedMakerId: Int = 0
    var ballList: ArrayList<Ball> = ArrayList()
    val makerName = MutableLiveData<String?>()

    fun updateMakerName() {
        makerName.value =
                if ( selectedMakerId > 0) {
                    ballList.firstOrNull() {
                        it.makerId== selectedMakerId
                    }?.makerName
                } else {
                    getApplication<Application>().getString(R.string.ball_maker_name_else)
                }
    }

    fun setBallListByMakerId(makerId: Int) {
        val existData = BallRepository.loadData()
        // With no repository data, ballList keeps its previous contents.
        if (!existData.isNullOrEmpty()) {
            val makerBallList = ArrayList<Ball>()
            existData.forEach { ball ->
                if (ball.makerId == makerId) {
                    makerBallList.add(ball)
                }
            }
            ballList = makerBallList
        }
    }


}
