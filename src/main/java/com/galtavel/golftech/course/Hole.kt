package com.galtavel.golftech.course

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import app.parcel.HoleCreator
import app.parcel.ParcelListWriter
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the short serialized keys to these properties; teeRects, teeLocations and teePoints
 * carry no annotation, so Gson uses their property names. All twelve properties are also written
 * to a Parcel below.
 */
data class Hole(
    @SerializedName("gw") var greenWidth: Int = 0,
    @SerializedName("h") var handicap: Int = 0,
    @SerializedName("ha") var headingAngle: Double = 0.0,
    @SerializedName("hl") var holeNumber: Int = 0,
    @SerializedName("p") val par: Int = 0,
    @SerializedName("tlbr") var tlBrLoc: TlBrLoc? = null,
    @SerializedName("pl") var placeMarkList: List<PlaceMark>? = null,
    @SerializedName("gPts") var gPts: List<List<List<Double>>>? = null,
    @SerializedName("tPts") var tPts: List<List<List<Double>>>? = null,
    var teeRects: List<Rect>? = null,
    var teeLocations: List<List<Double>>? = null,
    var teePoints: List<Point>? = null
) : GolfModel, Parcelable {
    /**
     * The order of writes here is the parcel format, so the CREATOR's reader must consume the same
     * fields in exactly this sequence or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(greenWidth)
        parcel.writeInt(handicap)
        parcel.writeDouble(headingAngle)
        parcel.writeInt(holeNumber)
        parcel.writeInt(par)

        // Each nullable property gets an int marker: 0 means null, 1 means a value follows. This
        // keeps an empty list (marker 1, size 0) distinct from a null one.
        if (tlBrLoc == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            tlBrLoc!!.writeToParcel(parcel, flags)
        }

        if (placeMarkList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(placeMarkList!!.size)

            for (placeMark in placeMarkList!!)
                // PlaceMarks are written inline with no class name, unlike the Rects and Points
                // below, so the reader must already know the element type.
                placeMark.writeToParcel(parcel, flags)
        }

        // Nested lists: each level's size is written before its items
        if (gPts == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(gPts!!.size)

            // There are three levels: one list per shape, each holding points, each holding
            // coordinate doubles. Only the innermost doubles are written directly here.
            for (list in gPts!!)
                for (point in ParcelListWriter.write(list, parcel))
                    for (coordinate in ParcelListWriter.write(point, parcel))
                        parcel.writeDouble(coordinate)
        }

        if (tPts == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tPts!!.size)

            // Same layout as gPts, so the two are decoded the same way.
            for (list in tPts!!)
                for (point in ParcelListWriter.write(list, parcel))
                    for (coordinate in ParcelListWriter.write(point, parcel))
                        parcel.writeDouble(coordinate)
        }

        if (teeRects == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(teeRects!!.size)

            for (rect in teeRects!!)
                // writeParcelable puts the class name before each Rect's fields, so the reader has
                // to read them back with readParcelable.
                parcel.writeParcelable(rect, flags)
        }

        if (teeLocations == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(teeLocations!!.size)

            for (list in teeLocations!!)
                for (item in ParcelListWriter.write(list, parcel))
                    parcel.writeDouble(item)
        }

        if (teePoints == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(teePoints!!.size)

            for (point in teePoints!!)
                parcel.writeParcelable(point, flags)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hole> = HoleCreator()
    }
}
