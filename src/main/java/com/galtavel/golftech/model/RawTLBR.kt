/*
 * Holds a record mapped from JSON keys by Gson and flattens it into an Android Parcel. Each
 * RawTlbrHole is written inline through its own writeToParcel, and RawTLBRCreator must read the
 * values back in this exact order.
 */
package com.galtavel.golftech.model

import android.os.Parcel
import android.os.Parcelable
import app.golf.model.RawTLBRCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class RawTLBR(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("ver")
    val ver: String = "",
    @SerializedName("isC")
    val isC: Boolean = false,
    @SerializedName("hls")
    val hls: List<RawTlbrHole>? = null
): GolfModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawTLBR> = RawTLBRCreator()
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(ver)
        out.writeInt(if (isC) 1 else 0)
        // Presence flag, then the size and each hole
        if (hls == null) {
            // For example, a null list writes just 0, while two holes write 1, then 2, then both
            // holes' values back to back.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hls.size)
            for (hole in hls) {
                hole.writeToParcel(out, flags)
            }
        }
    }
}
