package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.ScoreCardHoleInfo

object ScoreCardHoleInfoCreator : Parcelable.Creator<ScoreCardHoleInfo> {
    override fun createFromParcel(parcel: Parcel): ScoreCardHoleInfo =
        ScoreCardHoleInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun newArray(size: Int): Array<ScoreCardHoleInfo?> = arrayOfNulls(size)
}
