/*
 * Carries a named mark with an optional altitude and coordinate list, read from the JSON keys alt,
 * n and pt and written to a Parcel for PlaceMarkCreator to rebuild.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.PlaceMarkCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class PlaceMark(
	@SerializedName(value = "alt") val alt: Double?,
	@SerializedName(value = "n") val n: String?,
	@SerializedName(value = "pt")val latLang: List<Double>?,
) : GolfModel, Parcelable {


	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each nullable number or list starts with a 1/0 presence flag. A null altitude writes
		// only 0, and a present one writes 1 and then the double.
		if (alt == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(alt)
		}

		out.writeString(n)

		if (latLang == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(latLang.size)
			for (i in latLang) { out.writeDouble(i)}
		}

	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<PlaceMark> = PlaceMarkCreator()
	}

}
