package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.galtavel.golftech.course.TlBrLoc

import java.util.ArrayList

/**
 * FILE: TlBrLocCreator.kt
 * -------------------------
 * Класс который организует передачу по Parcel для TlBrLoc
 */
class TlBrLocCreator : Parcelable.Creator<TlBrLoc> {
    /**
     * Four optional lists in fixed order. Each has a presence int, then, when present, a size and
     * that many values.
     */
    override fun createFromParcel(parcel: Parcel): TlBrLoc {
        val objCacheNosPresent = parcel.readInt()
        // These elements are ints, while mxCache and objCacheId hold doubles. Reading the wrong
        // width misaligns every later field.
        val objCacheNos = if (objCacheNosPresent != 0) ArrayList<Int>().apply {
            // The size is read once, as repeat's argument, before any element. A count of zero or
            // less adds nothing.
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        } else null

        val mxCachePresent = parcel.readInt()
        val mxCache = if (mxCachePresent != 0) {
            val mxCacheSize = parcel.readInt()
            val mxCache = mutableListOf<Double>()
            for (i in 0 until mxCacheSize) {
                val value = parcel.readDouble()
                mxCache.add(value)
            }
            mxCache
        } else {
            null
        }

        val hcnCacheNoPresent = parcel.readInt()
        // Same int layout as objCacheNos.
        val hcnCacheNo = if (hcnCacheNoPresent != 0) ArrayList<Int>().apply {
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        } else null

        val objCacheIdPresent = parcel.readInt()
        val objCacheId = if (objCacheIdPresent != 0) {
            val objCacheIdSize = parcel.readInt()
            val objCacheId = mutableListOf<Double>()
            for (i in 0 until objCacheIdSize) {
                val value = parcel.readDouble()
                objCacheId.add(value)
            }
            objCacheId
        } else {
            null
        }
        return TlBrLoc(objCacheNos, mxCache, hcnCacheNo, objCacheId)
    }

    override fun newArray(size: Int): Array<TlBrLoc?> {
        return arrayOfNulls(size)
    }
}
