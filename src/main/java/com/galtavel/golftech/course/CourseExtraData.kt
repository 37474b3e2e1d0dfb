/*
 * Holds per-hole extra data for a course, where the hole list may contain null entries, and
 * flattens it into a Parcel so CourseExtraDataCreator can rebuild it.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CourseExtraDataCreator
import app.parcel.ParcelListWriter
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

/**
 * 保证是data类型的 不然 ==号比较 不出来的
 */
data class CourseExtraData(
    @SerializedName("id") var id: String = "", // id
    @SerializedName("hls")  val holeList: MutableList<HoleExtraData?>, // 洞的列表 也要允许为null
    @SerializedName("ver")  var ver: String = "", // 版本
    @SerializedName("isC") var isC: Boolean = false
) : GolfModel, Parcelable {


    /**
     * The order is id, flagged holes, ver, then isC, and the reader must follow the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        ParcelListWriter.writeSizeAndIterator(holeList, out).forEach {
            val item = it as HoleExtraData?
            if (item == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(ver) // 写入一个字符串类型 字段对象
        out.writeInt(if (isC) 1 else 0) // 写入true为1 false为0 1和0就是整型
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseExtraData> = CourseExtraDataCreator()
    }


}
