/*
 * Holds the JSON reply of a user-information call as Gson reads it: an error code and text, plus
 * an api object with the user's profile fields.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("error_code")
    val errorCode: String,

    @SerializedName("error_text")
    val errorText: String,

    @SerializedName("api")
    val api: Api
) {
    /**
     * Only gdoUserId is non-null here; every other profile field is nullable and stays null when
     * its key is missing or null in the JSON. gender and gdoPoint are read as numbers, hdcp as a
     * string.
     */
    data class Api(
        @SerializedName("gdouser_id")
        val gdoUserId: String,

        @SerializedName("dsmail")
        val eMailAddress: String?,

        @SerializedName("dsmbmail")
        val phoneMailAddress: String?,

        @SerializedName("dsname")
        val firstName: String?,

        @SerializedName("dsname2")
        val lastName: String?,

        @SerializedName("dskana")
        val firstNameKana: String?,

        @SerializedName("dskana2")
        val lastNameKana: String?,

        @SerializedName("dsseibetsu")
        val gender: Int?,

        @SerializedName("dsbirthday")
        val birthDay: String?,

        @SerializedName("dszip")
        val postCode: String?,

        @SerializedName("dspref")
        val prefecture: String?,

        @SerializedName("dscity")
        val city: String?,

        @SerializedName("dsaddr")
        val address: String?,

        @SerializedName("dstatemono")
        val building: String?,

        @SerializedName("dstel")
        val telephoneNumber: String?,

        @SerializedName("dsmbtel")
        val mobilePhoneNumber: String?,

        @SerializedName("dipoint")
        val gdoPoint: Int?,

        @SerializedName("dsdat6")
        val hdcp: String?,

        @SerializedName("dsdat70")
        val playerName: String?
    )
}
