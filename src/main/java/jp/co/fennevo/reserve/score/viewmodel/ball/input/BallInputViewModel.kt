/*
 * Checks maker and ball name strings against a small set of forbidden characters, and looks up a
 * maker name by ID in BallRepository data.
 */
package jp.co.fennevo.reserve.score.viewmodel.ball.input

import androidx.lifecycle.ViewModel
import jp.co.fennevo.reserve.score.repository.BallRepository

class BallInputViewModel : ViewModel() {

    /**
     * Returns false for null or for any name that contains "<" or ">". For example, "Pro<1>" fails
     * and "Pro 1" passes, and an empty string passes.
     */
    fun checkMakerName(name: String?): Boolean{
        return if(name == null) {
            false
        }  else {
            for(char in PROHIBIT_CHAR_FOR_MAKER_NAME){
                if(name.contains(char)) return false
            }
            true
        }
    }

    fun checkBallName(name: String?): Boolean{
        return if(name == null) {
            false
        }  else {
            for(char in PROHIBIT_CHAR_FOR_BALL_NAME){
                if(name.contains(char)) return false
            }
            true
        }
    }

    /**
     * Returns the name of the first record with this makerId, or null when no record matches or
     * the repository has no data.
     */
    fun getMakerName(makerId: Int): String? {
        val data = BallRepository.loadData()
        return if(!data.isNullOrEmpty()) {
            data.firstOrNull { it.makerId == makerId }?.makerName
        } else{
            null
        }
    }

    companion object{
        private val PROHIBIT_CHAR_FOR_MAKER_NAME = arrayOf("<", ">")
        private val PROHIBIT_CHAR_FOR_BALL_NAME = arrayOf("<", ">")
    }


}
