/*
 * Three Gson-mapped integers are written to a Parcel in declaration order. ScoreCardInfo writes
 * each instance inline in its hole list, so ScoreCardHoleInfoCreator must read hl, p and h back in
 * this same order.
 */
package com.galtavel.golftech.model

import android.os.Parcel
import android.os.Parcelable
import app.golf.model.ScoreCardHoleInfoCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class ScoreCardHoleInfo(
    @SerializedName("hl")
    val hl: Int,
    @SerializedName("p")
    val p: Int,
    @SerializedName("h")
    val h: Int
): GolfModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreCardHoleInfo> = ScoreCardHoleInfoCreator
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hl)
        out.writeInt(p)
        out.writeInt(h)
    }
}
