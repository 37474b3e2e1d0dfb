/*
 * Wraps DatabaseManager calls for News rows and returns a fixed result instead of calling the
 * database when the Context is null.
 */
package jp.co.fennevo.reserve.score.repository

import android.content.Context

import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

class NotificationRepository {
    fun updateNotification(context: Context?, mNotification: News?): Long {
        // The result is -1 for a null context; otherwise DatabaseManager.update's Int result is
        // widened to Long.
        return if (context == null) {
            -1L
        } else DatabaseManager.update(context, mNotification).toLong()
    }

    fun getNotificationList(context: Context?, type: Int): ArrayList<News>? {
        if (context == null) return null
        // Selects the News rows whose badge_type equals type, passed as a string argument. The
        // safe cast yields null if the result is not an ArrayList.
        return DatabaseManager.getSelectionList(
            context,
            News::class.java,
            "badge_type=?",
            arrayOf(type.toString()),
            null
        ) as? ArrayList<News>
    }
}
