/*
 * A Gson-mapped record whose Parcel form is its scalar fields followed by two size-prefixed lists.
 * Each element is written inline by its own class's writeToParcel without a class name, so
 * ScoreCardInfoCreator must rebuild the elements in that order.
 */
package com.galtavel.golftech.model

import android.os.Parcel
import android.os.Parcelable
import app.golf.model.ScoreCardInfoCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class ScoreCardInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("ver")
    val ver: String,
    @SerializedName("isC")
    val isC: Boolean,
    @SerializedName("hls")
    val hls: List<ScoreCardHoleInfo>,
    @SerializedName("TeeBox")
    val teeBox: List<ScoreCardTeeBoxInfo>
): GolfModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreCardInfo> = ScoreCardInfoCreator
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(ver)
        out.writeInt(if (isC) 1 else 0)
        // Each list is written as its size followed by the elements
        out.writeInt(hls.size)
        for (holeInfo in hls) {
            holeInfo.writeToParcel(out, flags)
        }
        // An empty list writes only 0 and no elements; unlike RawTLBR there is no presence flag,
        // because both lists are non-null.
        out.writeInt(teeBox.size)
        for (teeBoxInfo in teeBox) {
            teeBoxInfo.writeToParcel(out, flags)
        }
    }
}
