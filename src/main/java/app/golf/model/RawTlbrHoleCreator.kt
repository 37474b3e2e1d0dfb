package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.RawTlbrHole

class RawTlbrHoleCreator : Parcelable.Creator<RawTlbrHole> {
	override fun createFromParcel(parcel: Parcel): RawTlbrHole {

		return RawTlbrHole(parcel.readInt(), parcel.readDouble(), parcel.readInt().let { listSize ->
			ArrayList<Double>(listSize).also {
				for (i in 0 until listSize) {
					it.add(parcel.readDouble())
				}
			}
		}, parcel.readInt().let { listSize ->
			ArrayList<Double>(listSize).also {
				for (i in 0 until listSize) {
					it.add(parcel.readDouble())
				}
			}
		})
	}

	override fun newArray(size: Int): Array<RawTlbrHole?> {
		return arrayOfNulls(size)
	}
}
