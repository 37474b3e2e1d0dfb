/*
 * Wraps a list of green bounding boxes and parcels it as a size followed by each GreenTLBR's own
 * fields.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.GreenDataCreator
import app.parcel.ParcelListWriter
import com.galtavel.golftech.core.GolfModel

/**
 * 根据JSON 创建新类 相关
 * 序列化名称和类里的字段建立关系
 * 字段建立关系后会自动填充到类里面
 *
 */
data class GreenData(
    val greenList: MutableList<GreenTLBR>
) : GolfModel, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        ParcelListWriter.writeSizeAndIterator(greenList, out).forEach {
            // No null flag is written here, so every element must be a non-null GreenTLBR or this
            // cast throws.
            val item = it as GreenTLBR
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenData> = GreenDataCreator()
    }


}
