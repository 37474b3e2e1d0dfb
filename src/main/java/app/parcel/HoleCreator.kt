/*
 * Rebuilds a Hole from a parcel whose fields must appear in exactly the order read here: five
 * scalar fields, then seven optional parts. Each optional part starts with a presence int. Zero
 * means null and nothing more is read for that part, while any other value is followed by the
 * part's own data. Nested lists are stored depth-first, each level as an int count followed by its
 * elements, so one misread width or count shifts every later field.
 */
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

    override fun createFromParcel(parcel: Parcel): Hole {
        val greenWidth = parcel.readInt()
        val handicap = parcel.readInt()
        // headingAngle is the only double among the leading scalars; the other four are ints.
        val headingAngle = parcel.readDouble()
        val holeNumber = parcel.readInt()
        val par = parcel.readInt()
        val tlBrLocPresent = parcel.readInt()
        // When present, TlBrLoc's CREATOR consumes all of its own flags and lists before control
        // returns here.
        val tlBrLoc = if (tlBrLocPresent != 0) TlBrLoc.CREATOR.createFromParcel(parcel) else null

        var placeMarks: ArrayList<PlaceMark>? = null
        val placeMarksPresent = parcel.readInt()
        // Because placeMarks has both a presence flag and a count, an absent list (null) and an
        // empty one (flag set, count 0) stay distinct.
        if (placeMarksPresent != 0) {
            val placeMarksSize = parcel.readInt()
            placeMarks = ArrayList()
            for (i in 0 until placeMarksSize) {
                placeMarks.add(PlaceMark.CREATOR.createFromParcel(parcel))
            }
        }

        val gPtsPresent = parcel.readInt()
        // Worked example: the values 1, 1, 2, 1, 5.0, 0 mean present, one outer entry and two
        // middle entries. The first middle entry holds [5.0] and the second is empty, giving
        // [[[5.0], []]].
        val gPts = if (gPtsPresent != 0) {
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

        // Same layout as gPts.
        val tPtsPresent = parcel.readInt()
        val tPts = if (tPtsPresent != 0) {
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
        val teeRectsPresent = parcel.readInt()
        val teeRects = if (teeRectsPresent != 0) {
            val teeRectsSize = parcel.readInt()
            val rects = ArrayList<Rect>()
            // The !! turns a null result from readParcelable into a NullPointerException instead
            // of storing null in the list.
            for (i in 0 until teeRectsSize) {
                // readParcelable expects a class-name header before each rect and may return null,
                // unlike the direct CREATOR reads used elsewhere.
                rects.add(parcel.readParcelable<Rect>(Rect::class.java.classLoader)!!)
            }
            rects
        } else {
            null
        }

        // Read teeLocations of Hole
        val teeLocationsPresent = parcel.readInt()
        // teeLocations is one level shallower than gPts: a count of inner lists, each of which is
        // an int count followed by its doubles.
        val teeLocations = if (teeLocationsPresent != 0) {
            val teeLocationsSize = parcel.readInt()
            val teeLocations = mutableListOf<MutableList<Double>>()
            for (i in 0 until teeLocationsSize) {
                val innerSize = parcel.readInt()
                val innerList = mutableListOf<Double>()
                for (j in 0 until innerSize) {
                    val value = parcel.readDouble()
                    innerList.add(value)
                }
                teeLocations.add(innerList)
            }
            teeLocations
        } else {
            null
        }

        // Read teePoints
        val teePointsPresent = parcel.readInt()
        // teePoints uses the same readParcelable form as teeRects, with Point's class loader, and
        // the same !! on a null element.
        val teePoints = if (teePointsPresent != 0) {
            val teePointsSize = parcel.readInt()
            val teePoints = ArrayList<Point>()
            for (i in 0 until teePointsSize) {
                teePoints.add(parcel.readParcelable<Point>(Point::class.java.classLoader)!!)
            }
            teePoints
        } else {
            null
        }

        // The twelve values are passed positionally, so their order here must match Hole's
        // constructor parameters as well as the parcel layout.
        return Hole(greenWidth, handicap, headingAngle, holeNumber, par, tlBrLoc, placeMarks, gPts, tPts, teeRects, teeLocations, teePoints)
    }

    override fun newArray(size: Int): Array<Hole?> {
        return arrayOfNulls(size)
    }
}
