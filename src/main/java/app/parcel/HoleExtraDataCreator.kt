package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.HoleExtraData
import app.golf.model.GLTreePointCreator
import com.galtavel.golftech.model.GLTreePoint

class HoleExtraDataCreator : Parcelable.Creator<HoleExtraData> {
    /**
     * Fields arrive in a fixed order, and none has a presence flag. Each section is therefore
     * always a list, empty when its count is zero.
     */
    override fun createFromParcel(parcel: Parcel): HoleExtraData {
        val holeNumber = parcel.readInt()

        // Read surface
        val surfaceLinesCount = parcel.readInt()
        val surface = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until surfaceLinesCount) {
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
            surface.add(subdivisionLines)
        }

        // Read waterLines
        val waterLinesCount = parcel.readInt()
        val waterLines = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until waterLinesCount) {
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
            waterLines.add(subdivisionLines)
        }

        // Read waterAreas
        val waterAreasCount = parcel.readInt()
        // Same layout as surface.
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

        // Read polylines
        val polylinesCount = parcel.readInt()
        // Same layout as surface.
        val polylines = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until polylinesCount) {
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
            polylines.add(subdivisionLines)
        }

        // Read obstacles
        val obstaclesCount = parcel.readInt()
        // Same layout as surface.
        val obstacles = mutableListOf<MutableList<MutableList<Double>>>()
        for (i in 0 until obstaclesCount) {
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
            obstacles.add(subdivisionLines)
        }

        // Read trees
        val treesCount = parcel.readInt()
        val trees = mutableListOf<GLTreePoint>()
        for (i in 0 until treesCount) {
            trees.add(GLTreePointCreator().createFromParcel(parcel))
        }

        return HoleExtraData(
            holeNumber, surface, waterLines, waterAreas, polylines, obstacles, trees
        )
    }

    override fun newArray(size: Int): Array<HoleExtraData?> {
        return arrayOfNulls(size)
    }
}
