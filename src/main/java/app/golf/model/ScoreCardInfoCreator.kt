package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.ScoreCardHoleInfo
import com.galtavel.golftech.model.ScoreCardInfo
import com.galtavel.golftech.model.ScoreCardTeeBoxInfo

object ScoreCardInfoCreator : Parcelable.Creator<ScoreCardInfo> {
    override fun createFromParcel(parcel: Parcel): ScoreCardInfo {
        val id = parcel.readString()
        val ver = parcel.readString()
        val isC = parcel.readInt() != 0
        val holeCount = parcel.readInt()
        val holes = ArrayList<ScoreCardHoleInfo>(holeCount)
        for (index in 0 until holeCount) {
            holes.add(ScoreCardHoleInfo.CREATOR.createFromParcel(parcel))
        }

        val teeBoxCount = parcel.readInt()
        val teeBoxes = ArrayList<ScoreCardTeeBoxInfo>(teeBoxCount)
        for (index in 0 until teeBoxCount) {
            teeBoxes.add(ScoreCardTeeBoxInfo.CREATOR.createFromParcel(parcel))
        }

        return ScoreCardInfo(id!!, ver!!, isC, holes, teeBoxes)
    }

    override fun newArray(size: Int): Array<ScoreCardInfo?> {
        return arrayOfNulls(size)
    }
}
