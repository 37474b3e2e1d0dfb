/*
 * Rebuilds a CourseData by reading a string, a counted list of TeeBox entries, a counted list of
 * Hole entries and a final string, in that order. Each list element is decoded by its type's own
 * CREATOR, which advances the shared parcel before the next read.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.CourseData
import com.galtavel.golftech.course.Hole
import com.galtavel.golftech.course.TeeBox

/**
 * FILE: CourseDataCreator.kt
 * -------------------------
 * Parcel Для CourseData
 */
class CourseDataCreator : Parcelable.Creator<CourseData> {
    override fun createFromParcel(parcel: Parcel): CourseData =
        CourseData(
            parcel.readString()!!,
            parcel.readInt().let { count ->
                ArrayList<TeeBox>(count).apply {
                    repeat(count) { add(TeeBox.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<Hole>(count).apply {
                    repeat(count) { add(Hole.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString()!!
        )
    override fun newArray(size: Int): Array<CourseData?> = arrayOfNulls(size)
}
