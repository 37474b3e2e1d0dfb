/*
 * Loads the ScoreUp tab list from a remote JSON endpoint and exposes it to the screen through
 * LiveData. getData fetches on the IO dispatcher and hands the text to parseData, which turns the
 * JSON array into ScoreUpInfo entries. getData then posts that list to data, or posts null if the
 * content is missing, empty or malformed. getTabPosition maps a stored tab name onto an index in
 * such a list.
 */
package jp.co.fennevo.reserve.score.viewmodel.scoreup

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * ScoreUp画面 ViewModel.
 *
 */
class ScoreUpViewModel(application: Application) : AndroidViewModel(application) {

    data class ScoreUpInfo(
        val key: String,
        val title: String?,
        val url: String?
    )


    val data = MutableLiveData<ArrayList<ScoreUpInfo>?>()

    var loadError = false

    var isShowNetworkErrorDialog = false

    val loadErrorMessage = MutableLiveData<String>()


    /**
     * タブ名称に対応するタブ位置を取得する
     *
     * @param tabName 内部保存のタブ名称
     * @return タブ位置（該当しない場合は0）
     */
    fun getTabPosition(scoreUpInfolist: ArrayList<ScoreUpInfo>?, tabName: String?): Int {
        // An empty or missing list, or a missing name, falls back to the first tab.
        if (scoreUpInfolist.isNullOrEmpty() || tabName == null) {
            return 0
        }

        // A case-insensitive match on key wins first, so "abc" finds a tab keyed "ABC".
        scoreUpInfolist.forEachIndexed { index, scoreUpInfo ->
            if (tabName.equals(scoreUpInfo.key, ignoreCase = true)) {
                return index
            }
        }

        // Otherwise the name is read as a stored index: with three tabs, "2" returns 2, while "5"
        // or a non-numeric name falls through to 0.
        try {
            val index = tabName.toInt()
            if (index < scoreUpInfolist.size) {
                return index
            }
        } catch (e: NumberFormatException) {
        }

        return 0
    }

    /**
     * 非同期でデータを取得する.
     */
    fun getData() {
        viewModelScope.launch(Dispatchers.IO) {
            val maintainContent =
                SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().scoreUpTablistUrl)
            // postValue is used because this runs on a background thread; a JSONException posts
            // null instead of a partial list.
            data.postValue(
                try {
                    parseData(maintainContent)
                } catch (e: JSONException) {
                    null
                }
            )
        }
    }

    /**
     * データをパースする.
     */
    private fun parseData(jsonStr: String?): ArrayList<ScoreUpInfo>? {
        val scoreUpInfoList = ArrayList<ScoreUpInfo>()
        var obj: JSONObject?

        if (jsonStr == null) {
            return null
        }
        // Null input and an empty array both yield null, so observers see no data rather than an
        // empty list.
        val jsonArr = JSONArray(jsonStr)
        if (jsonArr.length() == 0) {
            return null
        }
        for (i in 0 until jsonArr.length()) {
            obj = jsonArr.getJSONObject(i)
            // getString throws JSONException when key, title or url is absent, which makes getData
            // post null for the whole list.
            scoreUpInfoList.add(
                ScoreUpInfo(obj.getString("key"),
                    obj.getString("title"),
                    obj.getString("url"))
            )
        }

        return scoreUpInfoList
    }
}
