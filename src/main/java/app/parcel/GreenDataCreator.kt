/*
 * Reads a GreenData as an int count followed by that many GreenTLBR entries, each decoded by
 * GreenTLBR's CREATOR.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.GreenData
import com.galtavel.golftech.course.GreenTLBR

class GreenDataCreator : Parcelable.Creator<GreenData> {
    override fun createFromParcel(parcel: Parcel): GreenData {
        val greens = mutableListOf<GreenTLBR>()
        // There is no presence flag here, so a count of zero or below gives an empty list, never
        // null.
        val greensSize = parcel.readInt()
        for (i in 0 until greensSize) {
            greens.add(GreenTLBR.CREATOR.createFromParcel(parcel))
        }
        return GreenData(greens)
    }

    override fun newArray(size: Int): Array<GreenData?> {
        return arrayOfNulls(size)
    }
}
