/*
 * Rebuilds a HoleExtraData from a hole number, five nested layers of doubles and a list of tree
 * points, read in that fixed order. Unlike HoleCreator, none of these parts has a presence flag.
 * Each part starts straight with its count, so every layer comes back as a list, empty rather than
 * null when the count is zero. Each of the five layers is three levels deep, with an int count at
 * every level before its elements and doubles at the innermost level.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.HoleExtraData
import app.golf.model.GLTreePointCreator
import com.galtavel.golftech.model.GLTreePoint

class HoleExtraDataCreator : Parcelable.Creator<HoleExtraData> {
    override fun createFromParcel(parcel: Parcel): HoleExtraData {
        val holeNumber = parcel.readInt()

        // Read fairways
        val fairwaysCount = parcel.readInt()
        // Worked example: the values 2, 1, 2, 1.5, 2.5, 0 give two fairways. The first has one
        // line [1.5, 2.5] and the second has none, so the result is [[[1.5, 2.5]], []].
        val fairways = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until fairwaysCount) {
            val subdivisionLinesCount = parcel.readInt()
            val subdivisionLines = mutableListOf<MutableList<Double>>()
            for (j in 0 until subdivisionLinesCount) {
                val valuesCount = parcel.readInt()
                val values = mutableListOf<Double>()
                for (k in 0 until valuesCount) {
                    values.add(parcel.readDouble())
                }
                subdivisionLines.add(values)
            }
            fairways.add(subdivisionLines)
        }

        // Read waterAreas
        val waterAreasCount = parcel.readInt()
        // waterAreas starts right after the last fairway double and uses the same
        // count-then-elements layout. A wrong count in fairways would leave this loop reading from
        // the middle of fairway data.
        val waterAreas = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until waterAreasCount) {
            val subdivisionLinesCount = parcel.readInt()
            val subdivisionLines = mutableListOf<MutableList<Double>>()
            for (j in 0 until subdivisionLinesCount) {
                val valuesCount = parcel.readInt()
                val values = mutableListOf<Double>()
                for (k in 0 until valuesCount) {
                    values.add(parcel.readDouble())
                }
                subdivisionLines.add(values)
            }
            waterAreas.add(subdivisionLines)
        }

        // Read bunkers
        val bunkersCount = parcel.readInt()
        // Same layout as fairways.
        val bunkers = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until bunkersCount) {
            val subdivisionLinesCount = parcel.readInt()
            val subdivisionLines = mutableListOf<MutableList<Double>>()
            for (j in 0 until subdivisionLinesCount) {
                val valuesCount = parcel.readInt()
                val values = mutableListOf<Double>()
                for (k in 0 until valuesCount) {
                    values.add(parcel.readDouble())
                }
                subdivisionLines.add(values)
            }
            bunkers.add(subdivisionLines)
        }

        // Read bridges
        val bridgesCount = parcel.readInt()
        // Same layout as fairways.
        val bridges = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until bridgesCount) {
            val subdivisionLinesCount = parcel.readInt()
            val subdivisionLines = mutableListOf<MutableList<Double>>()
            for (j in 0 until subdivisionLinesCount) {
                val valuesCount = parcel.readInt()
                val values = mutableListOf<Double>()
                for (k in 0 until valuesCount) {
                    values.add(parcel.readDouble())
                }
                subdivisionLines.add(values)
            }
            bridges.add(subdivisionLines)
        }

        // Read paths
        val pathsCount = parcel.readInt()
        // Same layout as fairways.
        val paths = mutableListOf<MutableList<MutableList<Double>>>()
        // paths is the last of the five double layers, and everything after it is read as tree
        // data.
        for (i in 0 until pathsCount) {
            val subdivisionLinesCount = parcel.readInt()
            val subdivisionLines = mutableListOf<MutableList<Double>>()
            for (j in 0 until subdivisionLinesCount) {
                val valuesCount = parcel.readInt()
                val values = mutableListOf<Double>()
                for (k in 0 until valuesCount) {
                    values.add(parcel.readDouble())
                }
                subdivisionLines.add(values)
            }
            paths.add(subdivisionLines)
        }

        // Read trees
        val treesCount = parcel.readInt()
        // A new GLTreePointCreator is built for every tree. Each call reads one tree's fields and
        // leaves the parcel at the start of the next tree.
        val trees = mutableListOf<GLTreePoint>()
        for (i in 0 until treesCount) {
            trees.add(GLTreePointCreator().createFromParcel(parcel))
        }

        // The lists are passed exactly as built, so HoleExtraData receives the same nesting that
        // was read above.
        return HoleExtraData(
            holeNumber, fairways, waterAreas, bunkers, bridges, paths, trees
        )
    }

    override fun newArray(size: Int): Array<HoleExtraData?> {
        return arrayOfNulls(size)
    }
}
