/*
 * Reads a CourseExtraData as a name, a counted list of holes that may contain nulls, a format
 * string and an int flag, in that order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.CourseExtraData
import com.galtavel.golftech.course.HoleExtraData

class CourseExtraDataCreator : Parcelable.Creator<CourseExtraData> {
    override fun createFromParcel(parcel: Parcel): CourseExtraData {
        val courseName = parcel.readString()
        val holeCount = parcel.readInt()
        val holes = mutableListOf<HoleExtraData?>()
        for (i in 0 until holeCount) {
            // Each hole slot starts with its own flag int. Zero stores a null placeholder and
            // reads nothing more, so the list size still equals holeCount. Any nonzero value, not
            // only 1, reads a HoleExtraData.
            val hasHole = parcel.readInt() != 0
            if (hasHole) {
                holes.add(HoleExtraData.CREATOR.createFromParcel(parcel))
            } else {
                holes.add(null)
            }
        }
        val format = parcel.readString()
        // Any nonzero int becomes true.
        val flip = parcel.readInt() != 0
        return CourseExtraData(courseName!!, holes, format!!, flip)
    }

    override fun newArray(size: Int): Array<CourseExtraData?> {
        return arrayOfNulls(size)
    }
}
