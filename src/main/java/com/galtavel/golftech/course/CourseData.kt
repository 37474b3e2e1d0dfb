/*
 * Holds one course's tee boxes, holes and version, filled by Gson from the annotated JSON keys and
 * flattened into a Parcel by writeToParcel so CourseDataCreator can rebuild it.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CourseDataCreator
import app.parcel.ParcelListWriter
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

/**
 * 根据JSON 创建新类 相关
 * 序列化名称和类里的字段建立关系
 * 字段建立关系后会自动填充到类里面
 *
 */
data class CourseData(
    @SerializedName("id") val id: String,
    @SerializedName("TeeBox") val teeBoxList: MutableList<TeeBox>, // 发球盒
    @SerializedName("hls") val holeList: MutableList<Hole>, // 洞的列表
    @SerializedName("ver") val version: String
) : GolfModel, Parcelable {

    /**
     * Writes id, then each list in its size-and-items form, then version; anything reading this
     * Parcel must consume the fields in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        ParcelListWriter.writeSizeAndIterator(teeBoxList, out).forEach {
            val item = it as TeeBox
            item.writeToParcel(out, flags)
        }
        ParcelListWriter.writeSizeAndIterator(holeList, out).forEach {
            val item = it as Hole
            item.writeToParcel(out, flags)
        }
        out.writeString(version) // 写入一个字符串类型 字段对象
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseData> = CourseDataCreator()
    }


}
