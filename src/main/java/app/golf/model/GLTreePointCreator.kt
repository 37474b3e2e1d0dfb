package app.golf.model

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.model.GLTreePoint

class GLTreePointCreator : Parcelable.Creator<GLTreePoint> {
	override fun createFromParcel(parcel: Parcel): GLTreePoint {

		return GLTreePoint(parcel.readInt(), parcel.readInt().let { listSize ->
			ArrayList<Double>(listSize).also {
				for (i in 0 until listSize) {
					it.add(parcel.readDouble())
				}
			}
		})
	}

	override fun newArray(size: Int): Array<GLTreePoint?> {
		return arrayOfNulls(size)
	}
}
