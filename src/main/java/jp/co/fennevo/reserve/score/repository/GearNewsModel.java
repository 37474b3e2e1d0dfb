/*
 * Data-access wrapper that stores, reads and deletes GearNews records through DatabaseManager.
 * Each method first checks the Context: with a null Context it returns -1 or null and skips the
 * database; otherwise it passes DatabaseManager's result straight back.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.dto.GearNews;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;

public class GearNewsModel {

    public GearNewsModel() {
    }

    public long insertNotification(Context context, GearNews notice) {

        if (context != null) {
            return DatabaseManager.insert(context, notice);
        } else {
            return -1;
        }
    }

    public long updateNotification(Context context, GearNews notice) {

        if (context != null) {
            return DatabaseManager.update(context, notice);
        } else {
            return -1;
        }
    }

    public ArrayList<GearNews> getGearNewsList(Context context, int badgeType) {

        if (context != null) {
            // Selects the rows whose badge_type column equals badgeType, passed as a bound
            // argument. The result is cast to ArrayList.
            return (ArrayList<GearNews>) DatabaseManager.getSelectionList(context,
                    GearNews.class,
                    "badge_type=?",
                    new String[]{String.valueOf(badgeType)}, null);
        }
        return null;
    }

    public GearNews getNotification(Context context, String badgeId) {

        // A null badgeId returns null before the query, as a null Context does.
        if (context == null
                || badgeId == null) {
            return null;
        }
        // Looks up one record by badge_id and casts it to GearNews.
        return (GearNews) DatabaseManager.getSelectionItem(context, GearNews.class,
                "badge_id=?", new String[] {badgeId}, null);
    }

    public long deleteGearNews(Context context, GearNews notification) {

        if (context != null) {
            return DatabaseManager.delete(context, notification);
        } else {
            return -1;
        }
    }
}
