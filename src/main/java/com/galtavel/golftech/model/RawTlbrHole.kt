/*
 * Written to a Parcel as fixed fields followed by two length-prefixed lists of doubles. Because
 * the lists are non-null, they need no presence flag, and RawTlbrHoleCreator must read the values
 * in this order.
 */
package com.galtavel.golftech.model

import android.os.Parcel
import android.os.Parcelable
import app.golf.model.RawTlbrHoleCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class RawTlbrHole(
    @SerializedName("hole")
    val hole: Int,
    @SerializedName("angle")
    val angle: Double,
    @SerializedName("tl")
    val tl: List<Double> = emptyList(),
    @SerializedName("br")
    val br: List<Double> = emptyList()
): GolfModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawTlbrHole> = RawTlbrHoleCreator()
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hole)
        out.writeDouble(angle)
        // Each list is written as its size followed by the values
        out.writeInt(tl.size)
        // The size prefix is what lets a reader know where tl ends and br starts; for example, a
        // tl of [1.0, 2.0] writes 2, 1.0, 2.0.
        for (value in tl) {
            out.writeDouble(value)
        }
        out.writeInt(br.size)
        for (value in br) {
            out.writeDouble(value)
        }
    }
}
