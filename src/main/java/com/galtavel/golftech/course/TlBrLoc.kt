/*
 * Holds an optional box given by topLeft and bottomRight coordinates together with the integer
 * lists adjPt and sz. It flattens all four into a Parcel for TlBrLocCreator to rebuild.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.TlBrLocCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class TlBrLoc(
	@SerializedName(value = "adjPt") val adjPt: List<Int>?,
	@SerializedName(value = "br") val bottomRight: List<Double>?,
	@SerializedName(value = "sz") val sz: List<Int>?,
	@SerializedName(value = "tl") val topLeft: List<Double>?
) : GolfModel, Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {

		// Each list is written as a 1/0 presence flag, then its size, then its elements. For
		// example, adjPt of [4, 7] writes 1, 2, 4, 7, while a null adjPt writes only 0.
		if (adjPt == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(adjPt.size)
			for (i in adjPt) { out.writeInt(i)}
		}

		if (bottomRight == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(bottomRight.size)
			for (i in bottomRight) { out.writeDouble(i)}
		}

		if (sz == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(sz.size)
			for (i in sz) { out.writeInt(i) }
		}

		// The write order adjPt, bottomRight, sz, topLeft follows the constructor and is the
		// layout the reading side has to match.
		if (topLeft == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(topLeft.size)
			for (i in topLeft) { out.writeDouble(i)}
		}

	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<TlBrLoc> = TlBrLocCreator()
	}

}
