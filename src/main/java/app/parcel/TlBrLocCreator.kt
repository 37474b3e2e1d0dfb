/*
 * Reads a TlBrLoc from four optional lists in the order adjPt, bottomRight, sz, topLeft. Each list
 * is a presence int (zero means null), then an int count and that many elements. Int lists and
 * double lists alternate, so the element width read must follow that order exactly.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.TlBrLoc

import java.util.ArrayList

/**
 * FILE: TlBrLocCreator.kt
 * -------------------------
 * Класс который организует передачу по Parcel для TlBrLoc
 */
class TlBrLocCreator : Parcelable.Creator<TlBrLoc> {
    override fun createFromParcel(parcel: Parcel): TlBrLoc {
        val adjPtPresent = parcel.readInt()
        // These elements are ints, while bottomRight and topLeft hold doubles. Reading the wrong
        // width misaligns every later field.
        val adjPt = if (adjPtPresent != 0) ArrayList<Int>().apply {
            // repeat with a count of zero or less adds nothing, which gives an empty list rather
            // than null.
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        } else null

        val bottomRightPresent = parcel.readInt()
        val bottomRight = if (bottomRightPresent != 0) {
            val bottomRightSize = parcel.readInt()
            val bottomRight = mutableListOf<Double>()
            for (i in 0 until bottomRightSize) {
                val value = parcel.readDouble()
                bottomRight.add(value)
            }
            bottomRight
        } else {
            null
        }

        val szPresent = parcel.readInt()
        // Same int layout as adjPt.
        val sz = if (szPresent != 0) ArrayList<Int>().apply {
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        } else null

        val topLeftPresent = parcel.readInt()
        // Worked example: the values 1, 2, 10.0, 20.0 give topLeft [10.0, 20.0]. This is the last
        // read, so the caller continues from the parcel position left here.
        val topLeft = if (topLeftPresent != 0) {
            val topLeftSize = parcel.readInt()
            val topLeft = mutableListOf<Double>()
            for (i in 0 until topLeftSize) {
                val value = parcel.readDouble()
                topLeft.add(value)
            }
            topLeft
        } else {
            null
        }
        return TlBrLoc(adjPt, bottomRight, sz, topLeft)
    }

    override fun newArray(size: Int): Array<TlBrLoc?> {
        return arrayOfNulls(size)
    }
}
