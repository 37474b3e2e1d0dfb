package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.TeeBox

class TeeBoxCreator : Parcelable.Creator<TeeBox> {
    /**
     * Reads in TeeBox's write order: name, rating, slope, womenRating, womenSlope.
     */
    override fun createFromParcel(parcel: Parcel): TeeBox =
        TeeBox(parcel.readString()!!, parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())

    override fun newArray(size: Int): Array<TeeBox?> = arrayOfNulls(size)
}
