/*
 * Reads the stored user id. The preference value is a JSON object, and its uid field is returned;
 * a missing, empty or unparseable value yields an empty string instead.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import org.json.JSONException
import org.json.JSONObject

internal class UserIdStore(
    private val preferencesStore: PreferencesStore,
) {
    private val logger = Logger(tag = "UserId")
    private val defaultUserId = ""
    fun getUserId(): String {
        // Example: a stored {"uid":"u1"} gives u1. A parse failure is logged and, like an empty
        // value, becomes null and ends at orEmpty.
        return try {
            val userIdJson: String? = preferencesStore.getString(
                PreferencesKey.USER_ID,
                defaultUserId,
            )
            if (userIdJson.isNullOrEmpty()) {
                null
            } else {
                JSONObject(userIdJson)
            }
        } catch (e: JSONException) {
            logger.e(e, "Cannot parse the user id.")
            null
        }?.optString("uid", defaultUserId)
            .orEmpty()
    }
}
