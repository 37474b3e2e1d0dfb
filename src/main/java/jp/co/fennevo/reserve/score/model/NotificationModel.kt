/*
 * Merges lists of gear sales, gear news and news from the server with the rows already stored,
 * then filters news for the current user. Each incoming item takes its read/new state or
 * badge_flag from a stored row with the same key: linkUrl for gear items, or getUniqueId for news.
 * The merged items are then written back. loadNews replaces every stored row of a type and passes
 * the stored rows to getTargetNewsList. getFilterNotificationList filters stored rows without
 * writing. Both filters use gdon targeting through checkGdoIdForNotification, login state, the app
 * version range and the start/end window.
 */
package jp.co.fennevo.reserve.score.model

import android.content.Context
import android.database.SQLException

import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.entity.dto.GearSale
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.repository.GearNewsModel
import jp.co.fennevo.reserve.score.repository.GearSaleModel
import jp.co.fennevo.reserve.score.repository.NotificationRepository
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PackageUtils
import jp.co.fennevo.reserve.score.utils.Utilities

class NotificationModel {

    /**
     * These type codes are passed in as type and stored as badge_type; nothing in this class
     * branches on them.
     */
    companion object {
        const val TYPE_NOTIFICATION = 0
        const val TYPE_TOP_NOTIFICATION = 1
        const val TYPE_PRESENT = 2
        const val TYPE_GEAR_NEWS = 3
        const val TYPE_GEAR_SALE = 4
    }

    fun loadGearSales(
        context: Context?,
        mListAppInfo: List<GearSale>?,
        type: Int
    ): List<GearSale> {
        // Null or empty input returns an empty list without touching storage, so stored rows stay
        // as they are.
        if (mListAppInfo.isNullOrEmpty()) return emptyList()
        val gearSaleModel = GearSaleModel()
        val notificationList = ArrayList<GearSale>()
        // Stored rows are read once, before the loop, so rows inserted during the loop are not
        // seen: two input items with the same linkUrl both miss and are both inserted.
        val listDB = gearSaleModel.getGearSalesList(context)
        for (gearSale in mListAppInfo) {
            // exist is reset because the objects belong to the caller and may carry a flag from an
            // earlier load; the update-or-insert choice below must rest only on this lookup.
            gearSale.exist = false
            gearSale.badge_type = type
            if (!listDB.isNullOrEmpty()) {
                // Only the first stored row with an equal linkUrl is used.
                val itemDB = listDB.firstOrNull { it.linkUrl == gearSale.linkUrl }
                itemDB?.let { // exist in db
                    val isRead = it.isRead
                    val isNew = it.isNew
                    gearSale.isRead = isRead
                    gearSale.isNew = isNew
                    gearSale.exist = true
                }
            }
            // The caller's own objects are modified and returned, not copies.
            notificationList.add(gearSale)
            if (gearSale.exist) { // exist in db
                gearSaleModel.updateGearSale(context, gearSale)
            } else { // not exist in db
                gearSaleModel.insertGearSale(context, gearSale)
            }
        }
        return notificationList
    }

    fun loadGearNews(
        context: Context?,
        mListAppInfo: List<GearNews>?,
        type: Int
    ): List<GearNews> {
        if (mListAppInfo.isNullOrEmpty()) return emptyList()
        val gearNewsModel = GearNewsModel()
        val notificationList = ArrayList<GearNews>()
        // Unlike loadGearSales, the stored list is read for the given type only.
        val listDB = gearNewsModel.getGearNewsList(context, type)
        for (gearNews in mListAppInfo) {
            gearNews.exist = false
            gearNews.badge_type = type
            listDB?.let {
                val itemDB = it.firstOrNull { t -> gearNews.linkUrl == t.linkUrl }
                itemDB?.let { // exist in db
                    gearNews.isRead = it.isRead
                    gearNews.isNew = it.isNew
                    gearNews.exist = true
                }
            }
            notificationList.add(gearNews)
            if (gearNews.exist) { // exist in db
                gearNewsModel.updateNotification(context, gearNews)
            } else { // not exist in db
                gearNewsModel.insertNotification(context, gearNews)
            }
        }
        return notificationList
    }

    /**
     * Each banner item becomes a News with the same fields and isBunner set, in the same order.
     */
    fun convertItemListToNewsList(itemList: List<BannerInfo.Item>): List<News> {
        return itemList.map { item ->
            News().apply {
                id = item.id
                priority = item.priority
                url = item.url
                img = item.img
                start_time = item.start_time
                end_time = item.end_time
                android_max = item.android_max
                android_min = item.android_min
                login_required = item.login_required
                gdon = item.gdon
                gdon_list = item.gdon_list
                isBunner = true
            }
        }
    }

    /**
     * Returns true only when a user id exists, the service returns text, its first line is "1",
     * and either gdonList is empty or a comma-separated entry of gdonList equals one on the second
     * line. For example, a response of "1\nA,B" with gdonList "C,B" gives true, and a first line
     * of "0" gives false.
     */
    fun checkGdoIdForNotification(gdonList: String?): Boolean {
        val userId = Utilities.getUserId()
        if (!userId.isNullOrEmpty()) {
            //call api check gdo_is in gdon_list
            val getMaintainContent = SyncWebService.getInstance()
                .getMaintainContent(
                    ConfigURL.getInstance().getIsGdonForNotiUrl(userId)
                )
            getMaintainContent?.let {
                val arrayTeacherData = getMaintainContent.split("\n").toTypedArray()

                if (arrayTeacherData[0] == "1") { // target
                    if (!gdonList.isNullOrEmpty()) {
                        val listGdoId = arrayTeacherData[1].split(",").toTypedArray()
                        listGdoId.forEach { id ->
                            gdonList.split(",").forEach { r ->
                                if (r == id) { // found target
                                    return true
                                }
                            }
                        }
                        //not found
                    } else {
                        return true //for all
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks run in this order: gdon, login, version, time. The input order is kept. Here gdon
     * values other than 1 and login_required values other than 1 or 2 pass, unlike in
     * getFilterNotificationList.
     */
    fun getTargetNewsList(
        context: Context?,
        newsList: List<News>
    ): List<News> {
        var dto: News
        val resultList: MutableList<News> = ArrayList()

        val appVersion = Utilities.getInstance().getAppVersion(context)
        for (i in newsList.indices) {
            dto = newsList[i]
            // check by gdon
            if (dto.gdon == 1) {
                // The web service is called once for each item with gdon 1, even if a later check
                // would drop that item.
                if (checkGdoIdForNotification(dto.gdon_list).not()) {
                    continue
                }
            }
            // check by login_required
            if (dto.login_required == 1 && Utilities.isLogin().not()) { //not login
                continue
            }
            if (dto.login_required == 2 && Utilities.isLogin()) {
                continue
            }

            // check by version
            if (!PackageUtils.compareVersionName(dto.android_min, appVersion, dto.android_max)) {
                continue
            }

            val start = dto.start_time
            val end = dto.end_time
            // Only items whose start/end window passes compareTime are kept.
            if (DateTimeUtils.compareTime(start, end)) {
                resultList.add(dto)
            }
        }
        return resultList
    }

    private val notificationRepository: NotificationRepository = NotificationRepository()

    fun loadNews(
        context: Context,
        listAppInfo: List<News>?,
        type: Int
    ): List<News> {
        if (listAppInfo.isNullOrEmpty()) return emptyList()

        // Every stored row of this type is read, deleted and the incoming list re-inserted in one
        // transaction, so rows the server no longer sends disappear, and two loads at once (home's
        // coupons and the presents screen) take turns instead of both inserting the list. The list
        // read here is the only copy of the old rows, which is why badge_flag can still be taken
        // from it.
        DataBaseTransactionManager.execute(context) {
            val list: List<News>? = notificationRepository.getNotificationList(context, type)
            list?.forEach { async -> it.delete(async) }

            for (news in listAppInfo) {
                news.exist = false
                news.badge_type = type
                // Matching uses badge_id, or text plus url when badge_id is empty, so an edited
                // text or url counts as a new item.
                val uniqueId = getUniqueId(news)
                list?.let {
                    val itemDB: News? = it.firstOrNull { t -> uniqueId == getUniqueId(t) }
                    itemDB?.let { // exist in db
                        news.exist = true
                        // Carrying over badge_flag keeps a badge the user has already dismissed
                        // from reappearing after the rows are replaced.
                        news.badge_flag = itemDB.badge_flag
                    }
                }

                // An item whose insert throws SQLException is skipped and the rest are still
                // inserted, so it will not appear in the result.
                try {
                    it.insert(news)
                } catch (e: SQLException) {
                    continue
                }
            }
        }

        // return news.db
        val newsList = notificationRepository.getNotificationList(context, type)!!
        newsList.reverse()
        return getTargetNewsList(context, newsList)
    }

    fun getFilterNotificationList(
        context: Context?,
        type: Int
    ): List<News> {
        // If the repository returns null, the result is an empty list.
        val listDB =
            notificationRepository.getNotificationList(context, type) ?: return emptyList()
        var dto: News
        val appVersion = Utilities.getInstance().getAppVersion(context)
        val notificationResult: MutableList<News> = ArrayList()
        listDB.reverse()
        val list: List<News> = listDB
        for (i in list.indices) {
            dto = list[i]
            val start = dto.start_time
            val end = dto.end_time
            val isValidTime = DateTimeUtils.compareTime(start, end)
            val isValidVersion =
                PackageUtils.compareVersionName(dto.android_min, appVersion, dto.android_max)
            // check by gdon, 0 targets all users
            var isValidGdon = true
            if (dto.gdon != 0) {
                // Any gdon other than 0 or 1 always fails.
                isValidGdon = dto.gdon == 1 && checkGdoIdForNotification(dto.gdon_list)
            }
            // Any login_required other than 0, 1 or 2 rejects the row.
            val isValidLogin = when (dto.login_required) {
                0 -> true
                1 -> Utilities.isLogin()
                2 -> Utilities.isLogin().not()
                else -> false
            }
            // Rows are scanned in reversed order, so only the first row seen for each unique id is
            // kept.
            val isExistItem = notificationResult.any { getUniqueId(it) == getUniqueId(dto) }
            if (isValidVersion && isValidTime && !isExistItem && isValidGdon && isValidLogin) {
                // exist is set on kept rows because they come from storage.
                dto.exist = true
                notificationResult.add(dto)
            }
        }
        return notificationResult
    }

    /**
     * With badge_id empty, text "Sale" and url "/x" give the key "Sale/x"; a null text or url
     * becomes "null" in the string.
     */
    private fun getUniqueId(news: News): String {
        return if (!news.badge_id.isNullOrEmpty()) news.badge_id!!
        else news.text + news.url
    }
}
