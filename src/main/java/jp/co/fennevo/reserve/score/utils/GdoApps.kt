/*
 * Lists three released companion apps, each with its URL scheme, package name and store link.
 * isInstalledApp looks up the package name through the device's package manager, and the companion
 * object maps menu entries to the matching app.
 */
package jp.co.fennevo.reserve.score.utils

import android.content.Context
import android.content.pm.PackageManager

import jp.co.fennevo.reserve.score.presentation.view.menu.MenuList

/**
 * <pre>
 * GDOリリース済みアプリ情報
 * - スキーム
 * - パッケージ名
 * - ストアリンク
 * </pre>
 * @property scheme スキーム
 * @property packageUrl パッケージ名
 * @property storeLink ストアリンク
 */
enum class GdoApps(
        val scheme: String,
        val packageUrl: String,
        val storeLink: String
) {
    YoyakuApp("gdoapp://reserve.example",
            "jp.co.fennevo.reserve.yoyaku",
            "https://go.onelink.me/wxAh?pid=App&c=Score_app_Android"),
    GolfNewsApp("gdotourapp2://",
            "jp.co.fennevo.tourapp",
            "https://go.onelink.me/RsOf?pid=App&c=Score_app_Android"),
    GolfShopApp("gdoshopapp://",
            "jp.co.fennevo.gdoshopapp",
            "https://go.onelink.me/Mhbd?pid=App&c=Score_app_Android");

    /**
     * パッケージ名からアプリがインストールされているかを確認する
     * @return true: アプリが端末にインストールされている場合、false: アプリがインストールされていない場合
     */
    fun isInstalledApp(context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and that
            // exception is turned into false; the returned package info itself is not used.
            context.packageManager.getPackageInfo(packageUrl, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        fun getGdoAppFromMenuList(menu: MenuList): GdoApps {
            // Only APP_RESERVE, APP_GOLF_NEWS and APP_GOLF_SHOP map to an app; any other MenuList
            // value throws a RuntimeException, so callers must pass one of these three.
            return when (menu) {
                MenuList.APP_RESERVE -> YoyakuApp
                MenuList.APP_GOLF_NEWS -> GolfNewsApp
                MenuList.APP_GOLF_SHOP -> GolfShopApp
                else -> throw RuntimeException("存在しないアプリ情報です")
            }
        }
    }
}
