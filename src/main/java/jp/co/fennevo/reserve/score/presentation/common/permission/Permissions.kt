/*
 * Maps each permission kind to a numeric id and its Android manifest permission string, and
 * getTypeById turns an id back into its constant.
 */
package jp.co.fennevo.reserve.score.presentation.common.permission

import android.Manifest

/**
 * パーミッション種別.
 */
enum class Permissions(id: Int, permission: String) {
    /** 連絡先. */
    READ_CONTACTS(1, Manifest.permission.READ_CONTACTS),

    /** アカウント取得. */
    GET_ACCOUNTS(2, Manifest.permission.GET_ACCOUNTS),

    /** 位置情報(GPS). */
    ACCESS_FINE_LOCATION(3, Manifest.permission.ACCESS_FINE_LOCATION),

    /** 位置情報(NETWORK). */
    ACCESS_COARSE_LOCATION(4, Manifest.permission.ACCESS_COARSE_LOCATION),

    /** 端末情報. */
    READ_PHONE_STATE(5, Manifest.permission.READ_PHONE_STATE),

    /** 外部ストレージ読み込み. */
    READ_EXTERNAL_STORAGE(6, Manifest.permission.READ_EXTERNAL_STORAGE),

    /** 外部ストレージ書き込み. */
    WRITE_EXTERNAL_STORAGE(7, Manifest.permission.WRITE_EXTERNAL_STORAGE),

    /** 通知. */
    POST_NOTIFICATIONS(9, Manifest.permission.POST_NOTIFICATIONS);

    /** id. */
    val id: Int = id

    /** permission. */
    val permission: String = permission

    companion object {

        /**
         * 対象の定数を取得する.
         *
         * @param id ID
         * @return 対象の定数
         */
        @JvmStatic
        fun getTypeById(id: Int): Permissions {
            // Searches all constants in order. For example, getTypeById(3) gives
            // ACCESS_FINE_LOCATION. The ids skip 8, so getTypeById(8) throws
            // IllegalArgumentException, as any other unknown id does, instead of returning null.
            return Permissions.values().firstOrNull { it.id == id } ?: throw IllegalArgumentException("定義されていないid $id")
        }
    }
}
