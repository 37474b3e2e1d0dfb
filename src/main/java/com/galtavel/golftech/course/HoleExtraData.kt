/*
 * Holds one hole's geometry: a hole number, five point lists nested three deep as doubles, and a
 * list of GLTreePoint. Gson maps these fields from short JSON keys, and writeToParcel flattens
 * them into an Android Parcel. Fields are written in declaration order, and the CREATOR in the
 * companion rebuilds the object, so the reading side has to take the same sequence.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.HoleExtraDataCreator
import app.parcel.ParcelListWriter
import com.galtavel.golftech.core.GolfModel
import com.galtavel.golftech.model.GLTreePoint
import com.google.gson.annotations.SerializedName

data class HoleExtraData(
	@SerializedName(value = "hl") var holeNumber: Int = 0,
	@SerializedName(value = "fPts") var fPts: List<List<List<Double>>> = listOf(),
	@SerializedName(value = "wPts")var wPts: List<List<List<Double>>> = listOf(),
	@SerializedName(value = "bPts") var bPts: List<List<List<Double>>> = listOf(),
	@SerializedName(value = "brPts") var brPts: List<List<List<Double>>> = listOf(),
	@SerializedName(value = "pPts") var pPts: List<List<List<Double>>> = listOf(),
	@SerializedName(value = "trPts")var trPts: List<GLTreePoint> = listOf(),
) : GolfModel, Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(holeNumber)
		// Each point list is walked level by level through ParcelListWriter.parcel. Innermost
		// values are cast to Number and written as doubles, so an element that Gson parsed as the
		// Int 3 still goes out as 3.0.
		for (i in ParcelListWriter.parcel(fPts, out)) { for (x in ParcelListWriter.parcel(i as List<*>, out)) for (y in ParcelListWriter.parcel(x as List<*>, out)) {out.writeDouble((y as Number).toDouble())} }
		for (i in ParcelListWriter.parcel(wPts, out)) { for (x in ParcelListWriter.parcel(i as List<*>, out)) for (y in ParcelListWriter.parcel(x as List<*>, out)) {out.writeDouble((y as Number).toDouble())} }
		for (i in ParcelListWriter.parcel(bPts, out)) { for (x in ParcelListWriter.parcel(i as List<*>, out)) for (y in ParcelListWriter.parcel(x as List<*>, out)) {out.writeDouble((y as Number).toDouble())} }
		for (i in ParcelListWriter.parcel(brPts, out)) { for (x in ParcelListWriter.parcel(i as List<*>, out)) for (y in ParcelListWriter.parcel(x as List<*>, out)) {out.writeDouble((y as Number).toDouble())} }
		for (i in ParcelListWriter.parcel(pPts, out)) { for (x in ParcelListWriter.parcel(i as List<*>, out)) for (y in ParcelListWriter.parcel(x as List<*>, out)) {out.writeDouble((y as Number).toDouble())} }
		// Tree points are written last, and each delegates to its own writeToParcel with the same
		// flags.
		for (i in ParcelListWriter.parcel(trPts, out)) { (i as GLTreePoint).writeToParcel(out, flags)}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<HoleExtraData> = HoleExtraDataCreator()
	}

}
