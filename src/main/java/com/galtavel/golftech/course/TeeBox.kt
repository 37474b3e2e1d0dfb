/*
 * Describes one tee box by name, with men's and women's rating and slope, mapped from short JSON
 * keys and written to a Parcel as one string and then four floats.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.TeeBoxCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

data class TeeBox(
	@SerializedName(value = "nm") var name: String = "",
	@SerializedName(value = "rt") var rating: Float = 0.0f,
	@SerializedName(value = "sl")var slope: Float = 0.0f,
	@SerializedName(value = "wrt") var womenRating: Float = 0.0f,
	@SerializedName(value = "wsl") var womenSlope: Float = 0.0f,
) : GolfModel, Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The name is non-null and defaults to an empty string, so no presence flag is written.
		// The reader has to take rating, slope, womenRating and womenSlope in this same order.
		out.writeString(name)
		out.writeFloat(rating)
		out.writeFloat(slope)
		out.writeFloat(womenRating)
		out.writeFloat(womenSlope)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<TeeBox> = TeeBoxCreator()
	}

	}
