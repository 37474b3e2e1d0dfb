/*
 * Holds premium-plan suspension and resumption notices parsed from XML by the Simple XML
 * framework, with one Item per item element. storeSharedPreferences saves the whole object through
 * AppSharedPreferences. premiumPlanOutOfServiceInfo picks the first item that passes both the
 * app-version range check and the time-window check and maps it to a display model. It yields null
 * when no item qualifies.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PackageUtils
import jp.co.fennevo.reserve.score.utils.Utilities

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * 有料プラン停止・再開お知らせ
 */

class PremiumAccessConditions {
    /**
     * With inline = true, each item element is a direct child of the root with no wrapping list
     * element. The list starts empty, so a document without items produces no notice.
     */
    @get:ElementList(inline = true)
    @set:ElementList(inline = true)
    var items: ArrayList<Item> = ArrayList()

    /**
     * With strict = false, unknown child elements and attributes are skipped instead of failing
     * the parse.
     */
    @Root(name = "item", strict = false)
    class Item {
        @get:Attribute
        @set:Attribute
        var id: Long = 0L

        // These required elements are stored in lateinit fields, so reading one that was never set
        // throws UninitializedPropertyAccessException.
        @get:Element(name = "start_time")
        @set:Element(name = "start_time")
        lateinit var startTime: String
        @get:Element(name = "end_time")
        @set:Element(name = "end_time")
        lateinit var endTime: String
        @get:Element
        @set:Element
        lateinit var title: String
        @get:Element
        @set:Element
        lateinit var text: String

        // This optional element and url default to empty strings when absent, so missing values
        // reach the display model as empty strings.
        @get:Element(name = "open_button_text", required = false)
        @set:Element(name = "open_button_text", required = false)
        var openButtonText: String = ""

        @get:Element(required = false)
        @set:Element(required = false)
        var url: String = ""

        @get:Element(name = "android_min")
        @set:Element(name = "android_min")
        lateinit var androidMin: String
        @get:Element(name = "android_max")
        @set:Element(name = "android_max")
        lateinit var androidMax: String
    }

    /**
     * Persists this whole object by assigning it to the PREMIUM_ACCESS_CONDITIONS property of a
     * new AppSharedPreferences instance.
     */
    fun storeSharedPreferences() {
        AppSharedPreferences().PREMIUM_ACCESS_CONDITIONS = this
    }

    data class PremiumPlanOutOfServiceInfo(
        val title: String = "",
        val text: String = "",
        val url: String = "",
        val button: String = ""
    )

    /**
     * バージョンチェックと有効期限チェックを行い、有料サービス停止情報を取得する
     * @return PremiumPlanOutOfServiceInfo 期限内かつアプリバージョンが一致した有料サービス停止情報
     */
    val premiumPlanOutOfServiceInfo: PremiumPlanOutOfServiceInfo? get() {
        val appVersion = Utilities.getInstance().getAppVersion(ScoreApplication.getInstance())

        // アプリバージョンと有効期間が合致する最初の要素を抽出する
        val enableResponse: PremiumAccessConditions.Item? = this.items.find {
            // find returns the first match in document order, so when several items qualify the
            // earlier one wins. Because of &&, the time check runs only for items that pass the
            // version check.
            PackageUtils.compareVersionName(it.androidMin, appVersion, it.androidMax)
            && DateTimeUtils.compareTime(it.startTime, it.endTime)
        }
        /**
         * A null match gives null; open_button_text is mapped to the button field.
         */
        return enableResponse?.let {
            PremiumPlanOutOfServiceInfo(
                title = it.title,
                text = it.text,
                url = it.url,
                button = it.openButtonText
            )
        }
    }
}
