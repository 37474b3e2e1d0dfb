/*
 * Holds banner settings read from XML by Simple XML: display areas that list the item ids they
 * show as a comma-separated string, and items with a priority, version range, time window and
 * login or gdon limits. getTargetItemList turns one DisplayArea into its items, highest priority
 * first, and getConditionTargetItemList narrows that list using the app version, the login state,
 * the gdon_list check and the time window. Both lateinit lists must be filled by deserialization
 * before either method runs, or reading them throws UninitializedPropertyAccessException.
 */
package jp.co.fennevo.reserve.score.infrastructure

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PackageUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

class BannerInfo {

    @field:ElementList(name = "areas", entry = "area")
    lateinit var areas: ArrayList<Area>

    @field:ElementList(name = "items", entry = "item")
    lateinit var items: ArrayList<Item>

    fun getTargetItemList(target: Area.DisplayArea): ArrayList<Item> {
        // If more than one area maps to the same target, only the first one in the list is used.
        val targetArea = this.areas.firstOrNull {
            // Area ids are 1-based positions in DisplayArea, so id 1 maps to NotificationTop and
            // id 6 to HomeGraphBottom; any id outside 1..6 matches no area.
            Area.DisplayArea.values().getOrNull(it.id - 1) == target
        }
        // Null when no area matched; in that case, and when the area has no item_id, the result is
        // empty.
        val targetId = targetArea?.splitItemId
        val targetItemList: ArrayList<Item> = ArrayList()
        // The result follows the order of items, not the order of ids in the area, and the break
        // adds each item at most once even if its id is listed twice.
        this.items.forEach { item ->
            if (targetId?.isNotEmpty() == true) {
                for (id in targetId) {
                    // Each split entry must parse as a Long, so an entry with a space, such as "
                    // 2" from "1, 2", throws NumberFormatException.
                    if (id.toLong() == item.id) {
                        targetItemList.add(item)
                        break
                    }
                }
            }
        }

        // Sorts by descending priority, and the sort is stable, so priorities 1, 3, 3 come out as
        // 3, 3, 1 with the two 3s kept in their item order.
        targetItemList.sortWith { item1, item2 ->
            item2.priority.compareTo(item1.priority)
        }
        return targetItemList
    }

    fun getConditionTargetItemList(targetArea: Area.DisplayArea): List<Item> {
        // 優先順に取得
        val targetItemList = getTargetItemList(targetArea)

        if (targetItemList.isEmpty())
            return listOf()

        val context = ScoreApplication.getInstance() as Context
        // The app version is read once and used to check every item.
        val curAppVer = Utilities.getInstance().getAppVersion(context)
        val conditionList: ArrayList<Item> = ArrayList()

        targetItemList.forEach { item ->
            // 対象のgdoIdが通知対象から除外されていないか（GDON限定）
            if (item.gdon == Item.gdonRestrict) {
                if (!NotificationModel().checkGdoIdForNotification(item.gdon_list)) {
                    // 通知対象除外の場合
                    return@forEach
                }
            }

            // ログイン時のみ表示(会員限定)
            if (item.login_required == Item.loginRequiredRestrict) {
                if (!Utilities.isLogin())
                    return@forEach
            }

            // 非ログイン時のみ表示(非会員限定)
            if (item.login_required == 2) {
                if (Utilities.isLogin())
                    return@forEach
            }

            // バージョン比較
            if (!PackageUtils.compareVersionName(item.android_min, curAppVer, item.android_max)) {
                return@forEach
            }

            // 期間比較
            if (!DateTimeUtils.compareTime(item.start_time, item.end_time)) {
                return@forEach
            }

            // Items that pass keep the priority order from getTargetItemList.
            conditionList.add(item)
        }
        return conditionList
    }

    class Area {

        @get:Attribute
        @set:Attribute
        var id: Int = 0

        @get:Element(required = false)
        @set:Element(required = false)
        var item_id: String? = null

        /**
         * Builds a new list on each read: null gives an empty list, "3,5" gives ["3", "5"], and ""
         * gives [""].
         */
        val splitItemId: ArrayList<String>
            get() {
                val itemList: ArrayList<String> = ArrayList()
                item_id?.let {
                    itemList.addAll(it.split(","))
                }

                return itemList
            }

        /**
         * The order of these constants fixes which Area.id means which area, so reordering them
         * changes every mapping.
         */
        enum class DisplayArea {
            NotificationTop,
            NotificationBottom,
            Analytics,
            HomeFooter,
            Menu,
            HomeGraphBottom
        }


    }

    class Item {

        @get:Attribute
        @set:Attribute
        var id: Long = 0

        @get:Attribute
        @set:Attribute
        var priority: Int = 0

        @get:Element
        @set:Element
        lateinit var url: String

        @get:Element
        @set:Element
        lateinit var img: String

        @get:Element
        @set:Element
        lateinit var android_min: String

        @get:Element
        @set:Element
        lateinit var ios_min: String

        @get:Element
        @set:Element
        lateinit var android_max: String

        @get:Element
        @set:Element
        lateinit var ios_max: String

        @get:Element
        @set:Element
        lateinit var start_time: String

        @get:Element
        @set:Element
        lateinit var end_time: String

        @get:Element
        @set:Element
        var login_required: Int = loginRequiredNoRestrict

        @get:Element
        @set:Element
        var gdon: Int = gdonNoRestrict

        /**
         * Optional in the XML, so an item without it keeps the empty default.
         */
        @get:Element(required = false)
        @set:Element(required = false)
        var gdon_list: String = ""

        companion object {
            const val loginRequiredNoRestrict = 0
            const val loginRequiredRestrict = 1

            const val gdonNoRestrict = 0
            const val gdonRestrict = 1
        }
    }
}
