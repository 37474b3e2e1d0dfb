package app.parcel

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.Hole
import com.galtavel.golftech.course.PlaceMark
import com.galtavel.golftech.course.TlBrLoc

import java.util.ArrayList

/**
 * FILE: HoleCreator.kt
 * -------------------------
 * Parcel Для Hole
 */
class HoleCreator : Parcelable.Creator<Hole> {

    /**
     * This read order is the wire format. Reordering or dropping any read shifts every value after
     * it.
     */
    override fun createFromParcel(parcel: Parcel): Hole {
        val number = parcel.readInt()
        val par = parcel.readInt()
        val length = parcel.readDouble()
        val handicap = parcel.readInt()
        val pfdev = parcel.readInt()
        // Each optional section starts with a presence int. Zero means null and no payload
        // follows.
        val tlBrLocPresent = parcel.readInt()
        val tlBrLoc = if (tlBrLocPresent != 0) TlBrLoc.CREATOR.createFromParcel(parcel) else null

        var marks: ArrayList<PlaceMark>? = null
        val placemarksPresent = parcel.readInt()
        if (placemarksPresent != 0) {
            // The size is read only when the flag is set. An absent list costs one int, and a
            // present empty list costs two.
            val placemarksSize = parcel.readInt()
            marks = ArrayList()
            for (i in 0 until placemarksSize) {
                marks.add(PlaceMark.CREATOR.createFromParcel(parcel))
            }
        }

        // Three-level list with a count before each level. One entry holding two points arrives as
        // 1 (flag), 1, 2, 2, x1, y1, 2, x2, y2.
        val overviewPresent = parcel.readInt()
        val overview = if (overviewPresent != 0) {
            val outerSize = parcel.readInt()
            val outerList = mutableListOf<MutableList<MutableList<Double>>>()
            for (i in 0 until outerSize) {
                val middleSize = parcel.readInt()
                val middleList = mutableListOf<MutableList<Double>>()
                for (j in 0 until middleSize) {
                    val innerSize = parcel.readInt()
                    val innerList = mutableListOf<Double>()
                    for (k in 0 until innerSize) {
                        val value = parcel.readDouble()
                        innerList.add(value)
                    }
                    middleList.add(innerList)
                }
                outerList.add(middleList)
            }
            outerList
        } else {
            null
        }

        // Same layout as overview.
        val shapesPresent = parcel.readInt()
        val shapes = if (shapesPresent != 0) {
            val outerSize = parcel.readInt()
            val outerList = mutableListOf<MutableList<MutableList<Double>>>()
            for (i in 0 until outerSize) {
                val middleSize = parcel.readInt()
                val middleList = mutableListOf<MutableList<Double>>()
                for (j in 0 until middleSize) {
                    val innerSize = parcel.readInt()
                    val innerList = mutableListOf<Double>()
                    for (k in 0 until innerSize) {
                        val value = parcel.readDouble()
                        innerList.add(value)
                    }
                    middleList.add(innerList)
                }
                outerList.add(middleList)
            }
            outerList
        } else {
            null
        }
        // Despite the name, this is a presence flag; the neighbour count is the next int.
        val neiHolesCount = parcel.readInt()
        val neiHoles = if (neiHolesCount != 0) {
            val neighborsSize = parcel.readInt()
            val neighbors = ArrayList<Rect>()
            for (i in 0 until neighborsSize) {
                // readParcelable expects a class-name header before each hole and may return null,
                // unlike the direct CREATOR reads used elsewhere.
                neighbors.add(parcel.readParcelable<Rect>(Rect::class.java.classLoader)!!)
            }
            neighbors
        } else {
            null
        }

        // Read GreenTLBR of Hole
        val greenTLBRPresent = parcel.readInt()
        // Two-level list: a row count, then each row's own count of doubles.
        val greenTLBR = if (greenTLBRPresent != 0) {
            val greenTLBRSize = parcel.readInt()
            val greenTLBR = mutableListOf<MutableList<Double>>()
            for (i in 0 until greenTLBRSize) {
                val innerSize = parcel.readInt()
                val innerList = mutableListOf<Double>()
                for (j in 0 until innerSize) {
                    val value = parcel.readDouble()
                    innerList.add(value)
                }
                greenTLBR.add(innerList)
            }
            greenTLBR
        } else {
            null
        }

        // Read linkedHoles
        val linkedHolesCount = parcel.readInt()
        val linkedHoles = if (linkedHolesCount != 0) {
            val linkedHolesSize = parcel.readInt()
            val linkedHoles = ArrayList<Point>()
            for (i in 0 until linkedHolesSize) {
                linkedHoles.add(parcel.readParcelable<Point>(Point::class.java.classLoader)!!)
            }
            linkedHoles
        } else {
            null
        }

        return Hole(number, par, length, handicap, pfdev, tlBrLoc, marks, overview, shapes, neiHoles, greenTLBR, linkedHoles)
    }

    override fun newArray(size: Int): Array<Hole?> {
        return arrayOfNulls(size)
    }
}
