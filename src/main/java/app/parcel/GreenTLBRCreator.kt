package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.GreenTLBR

class GreenTLBRCreator : Parcelable.Creator<GreenTLBR> {
    /**
     * Reads in GreenTLBR's write order: the hole, then top-left and bottom-right lat/lon.
     */
    override fun createFromParcel(parcel: Parcel): GreenTLBR =
        GreenTLBR(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())

    override fun newArray(size: Int): Array<GreenTLBR?> = arrayOfNulls(size)
}
