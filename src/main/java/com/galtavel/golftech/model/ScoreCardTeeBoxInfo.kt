/*
 * Holds one string and four doubles mapped from JSON by Gson and writes them to a Parcel in
 * declaration order. ScoreCardInfo nests these inline in its tee-box list, so
 * ScoreCardTeeBoxInfoCreator must read nm, rt, sl, wrt and wsl in this order.
 */
package com.galtavel.golftech.model

import android.os.Parcel
import android.os.Parcelable
import app.golf.model.ScoreCardTeeBoxInfoCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class ScoreCardTeeBoxInfo(
    @SerializedName("nm")
    val nm: String,
    @SerializedName("rt")
    val rt: Double,
    @SerializedName("sl")
    val sl: Double,
    @SerializedName("wrt")
    val wrt: Double,
    @SerializedName("wsl")
    val wsl: Double
): GolfModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreCardTeeBoxInfo> = ScoreCardTeeBoxInfoCreator
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nm)
        out.writeDouble(rt)
        out.writeDouble(sl)
        out.writeDouble(wrt)
        out.writeDouble(wsl)
    }
}
