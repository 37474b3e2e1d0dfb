package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.RawTLBR
import com.galtavel.golftech.model.RawTlbrHole

class RawTLBRCreator : Parcelable.Creator<RawTLBR> {
	override fun createFromParcel(parcel: Parcel): RawTLBR {
		return RawTLBR(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt().let { listSize ->
			ArrayList<RawTlbrHole>(listSize).also {
				for (i in 0 until listSize) {
					it.add(RawTlbrHole.CREATOR.createFromParcel(parcel))
				}
			}
		})
	}

	override fun newArray(size: Int): Array<RawTLBR?> {
		return arrayOfNulls(size)
	}
}
