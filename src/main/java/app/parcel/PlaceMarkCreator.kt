/*
 * Reads a PlaceMark as an optional alt, a name string and an optional list of doubles, in that
 * order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.PlaceMark

class PlaceMarkCreator : Parcelable.Creator<PlaceMark> {
    override fun createFromParcel(parcel: Parcel): PlaceMark {
        // alt is a single optional double behind a presence int; zero gives null.
        val altPresent = parcel.readInt()
        val alt = if (altPresent != 0) {
            parcel.readDouble()
        } else {
            null
        }
        // name has no presence flag and is passed on as read, so a null string stays null.
        val name = parcel.readString()
        val latLangPresent = parcel.readInt()
        // latLang has both a flag and a count, so a flag of 0 gives null while a set flag with
        // count 0 gives an empty list.
        val latLang = if (latLangPresent != 0) {
            val latLangSize = parcel.readInt()
            val latLangList = mutableListOf<Double>()
            for (i in 0 until latLangSize) {
                latLangList.add(parcel.readDouble())
            }
            latLangList
        } else {
            null
        }
        return PlaceMark(alt, name, latLang)
    }
    override fun newArray(size: Int): Array<PlaceMark?> {
        return arrayOfNulls(size)
    }
}
