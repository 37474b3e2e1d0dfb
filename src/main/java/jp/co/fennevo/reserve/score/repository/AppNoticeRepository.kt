/*
 * Brings the local app-notice table into line with a list of notices by querying through
 * DatabaseManager and writing through the Executor the caller passes in. The update path keeps
 * each stored show_count, deleteAppNoticeExceptArgument drops rows missing from the list, and
 * deleteAllAppNotice empties the table.
 */
package jp.co.fennevo.reserve.score.repository

import android.content.Context

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import jp.co.fennevo.reserve.score.entity.dto.AppNotice
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.database.Executor

object AppNoticeRepository {

    /**
     * アプリお知らせテーブル初期化
     *
     * @param executor [Executor]
     */
    fun deleteAllAppNotice(context: Context, executor: Executor) {
        // Every filter argument is null; each returned row is deleted one at a time, and a null
        // result deletes nothing.
        val list = DatabaseManager.getSelectionList(context, AppNotice::class.java, null, null, null)
        list?.forEach {
            executor.delete(it as AppNotice)
        }
    }

    /**
     * アプリお知らせテーブル：更新or挿入
     *
     * @param executor [Executor]
     */
    fun insertOrUpdateAppNotice(
        context: Context,
        executor: Executor,
        appNoticeList: List<AppNotice>
    ) {
        appNoticeList.forEach {
            // Only the first row matching the id is read, and whether a match exists decides
            // between update and insert.
            val list = DatabaseManager.getSelectionList(
                context,
                AppNotice::class.java,
                "app_notice_id=?",
                arrayOf(it.app_notice_id),
                null
            )
            if (list != null && list.isNotEmpty() == true) {
                val item: AppNotice = (list.first() as AppNotice)
                // This carries the stored counter over, so the update keeps it instead of the
                // value the incoming object holds.
                it.show_count = item.show_count
                executor.update(it)
            } else {
                // An insert failure is logged to Crashlytics and swallowed, so the remaining
                // notices are still processed.
                try {
                    executor.insert(it)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * アプリお知らせ：パラメータに含まれていないお知らせは不要情報のため削除
     *
     * @param executor [Executor]
     */
    fun deleteAppNoticeExceptArgument(
        context: Context,
        executor: Executor,
        appNoticeList: List<AppNotice>
    ) {
        val appNoticeIdList: MutableList<String> = ArrayList(appNoticeList.size)
        appNoticeList.forEach {
            appNoticeIdList.add(it.app_notice_id)
        }
        // There is one placeholder per id, so ids ["a","b"] give "app_notice_id NOT IN (?,?)" with
        // both ids bound.
        val list = DatabaseManager.getSelectionList(
            context,
            AppNotice::class.java,
            "app_notice_id NOT IN (${appNoticeIdList.toTypedArray().joinToString(",") { "?" }})",
            appNoticeIdList.toTypedArray(),
            null
        )
        list?.forEach {
            executor.delete(it as AppNotice)
        }
    }


    /**
     * Writes the object as given, without the show_count carry-over.
     */
    fun updateAppNotice(executor: Executor, appNotice: AppNotice) {
        executor.update(appNotice)
    }

}
