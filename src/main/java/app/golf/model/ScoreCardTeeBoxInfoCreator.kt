/*
 * Rebuilds a ScoreCardTeeBoxInfo from a Parcel by reading one string, then four doubles, in that
 * order.
 */
package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.ScoreCardTeeBoxInfo

object ScoreCardTeeBoxInfoCreator : Parcelable.Creator<ScoreCardTeeBoxInfo> {
    /**
     * A null string in the parcel throws at the !!.
     */
    override fun createFromParcel(parcel: Parcel): ScoreCardTeeBoxInfo =
        ScoreCardTeeBoxInfo(parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())

    override fun newArray(size: Int): Array<ScoreCardTeeBoxInfo?> = arrayOfNulls(size)
}
