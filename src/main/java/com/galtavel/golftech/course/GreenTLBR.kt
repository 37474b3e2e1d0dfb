/*
 * Describes one hole's green as a latitude/longitude box given by its top-left and bottom-right
 * corners; Gson reads it from JSON and it is parcelled as one int plus four doubles.
 */
package com.galtavel.golftech.course

import android.os.Parcel
import android.os.Parcelable
import app.parcel.GreenTLBRCreator
import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

/**
 * 根据JSON 创建新类 相关
 * 序列化名称和类里的字段建立关系
 * 字段建立关系后会自动填充到类里面
 *
 */
data class GreenTLBR(
    @SerializedName("Hole") val Hole: Int, // 球洞
    @SerializedName("TopLeftLat") val topLeftLat: Double,
    @SerializedName("TopLeftLon") val topLeftLon: Double,
    @SerializedName("BottomRightLat") val bottomRightLat: Double,
    @SerializedName("BottomRightLon") val bottomRightLon: Double
) : GolfModel, Parcelable {

    /**
     * The layout is fixed: hole number, then top-left lat and lon, then bottom-right lat and lon;
     * GreenTLBRCreator must read the values in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(Hole)
        out.writeDouble(topLeftLat)
        out.writeDouble(topLeftLon)
        out.writeDouble(bottomRightLat)
        out.writeDouble(bottomRightLon)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenTLBR> = GreenTLBRCreator()
    }
}
