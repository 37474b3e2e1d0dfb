package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.PlaceMark

class PlaceMarkCreator : Parcelable.Creator<PlaceMark> {
    override fun createFromParcel(parcel: Parcel): PlaceMark {
        // params is a single optional double behind a presence int; zero gives null.
        val paramsPresent = parcel.readInt()
        val params = if (paramsPresent != 0) {
            parcel.readDouble()
        } else {
            null
        }
        val objName = parcel.readString()
        val pointsPresent = parcel.readInt()
        // The size is read only after a non-zero flag. An absent list stays null rather than
        // becoming empty.
        val points = if (pointsPresent != 0) {
            val pointsSize = parcel.readInt()
            val pointsList = mutableListOf<Double>()
            for (i in 0 until pointsSize) {
                pointsList.add(parcel.readDouble())
            }
            pointsList
        } else {
            null
        }
        return PlaceMark(params, objName, points)
    }
    override fun newArray(size: Int): Array<PlaceMark?> {
        return arrayOfNulls(size)
    }
}
