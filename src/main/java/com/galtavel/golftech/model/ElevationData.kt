/*
 * Holds a nullable list of coordinate lists that Gson fills from the JSON key "coordinates", and
 * flattens it into a Parcel so it can be passed between Android components.
 */
package com.galtavel.golftech.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName
import app.golf.model.ElevationDataCreator

data class ElevationData(
    @SerializedName("coordinates") val coordinates: List<List<Double>>? = null
):GolfModel, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        val coordinates = this.coordinates
        // Null marker, then outer size, then each inner list as size followed by its values
        if (coordinates == null) {
            // A leading 0 lets the reader tell a null field apart from an empty list, which writes
            // 1 and then 0.
            out.writeInt(0)
        } else {
            // For example, [[1.0, 2.0]] writes 1, 1, 2, 1.0, 2.0, and CREATOR has to read the
            // values back in exactly this order.
            out.writeInt(1)
            out.writeInt(coordinates.size)
            for (list in coordinates) {
                out.writeInt(list.size)
                for (value in list) {
                    out.writeDouble(value)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElevationData> = ElevationDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
