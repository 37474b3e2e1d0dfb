package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.ElevationData

class ElevationDataCreator : Parcelable.Creator<ElevationData> {
	override fun createFromParcel(parcel: Parcel): ElevationData {
		val coordinates: ArrayList<ArrayList<Double>>? =
			if (parcel.readInt() == 0) null else parcel.readInt().let { listSize1 ->
				ArrayList<ArrayList<Double>>(listSize1).also {
					for (i in 0 until listSize1) {
						it.add(parcel.readInt().let { listSize2 ->
							ArrayList<Double>(listSize2).also { inner ->
								for (j in 0 until listSize2) {
									inner.add(parcel.readDouble())
								}
							}
						})
					}
				}
			}
		return ElevationData(coordinates)
	}

	override fun newArray(size: Int): Array<ElevationData?> {
		return arrayOfNulls(size)
	}
}
