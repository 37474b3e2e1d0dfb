/*
 * Backs the gear ranking screen by fetching ranked products from a web API, filtered by genre,
 * sex, age and score values kept in AppSharedPreferences. It also keeps a list of hearted products
 * as a JSONArray stored in a private JSON file. Ranking data and heart data are each turned into
 * row lists. Each list starts with HeaderMenuData and HeaderMenuFooterData and ends with
 * DummyData, or with EmptyData when there are no items. Loading and saving run on Dispatchers.IO
 * and report through LiveData via postValue. heartAdapterData and isAlreadyBookmark see no hearts
 * until loadHeartList has posted a value.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class GearRankingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Genre codes: the selected one is stored in GEAR_RANKING_PREF_LAST_SELECTED_GENRE and sent as
     * the genre query value, while GENRE_HEART (-1) marks heart mode, where isRankingMode returns
     * false.
     */
    companion object {
        const val GENRE_ALL = 0
        const val GENRE_DRIVER = 1
        const val GENRE_FAIRWAY = 2
        const val GENRE_UTILITY = 3
        const val GENRE_IRON = 4
        const val GENRE_WEDGE = 5
        const val GENRE_PUTTER = 6
        const val GENRE_BALL = 7
        const val GENRE_HEART = -1
    }

    /**
     * Being lateinit, it must be assigned before it is invoked, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteHeartDialogPositiveEvent: () -> Unit
    /**
     * Set on the IO thread from the created field of the first ranking entry; as a plain field it
     * is not observable and keeps its old value when a load fails or returns no entries.
     */
    var updateDate: String? = null
    val gearRankingData = MutableLiveData<List<GearRankingData>>()
    /**
     * Hearted products as raw JSON objects with productName, makerName, imageUrl and productUrl;
     * null until loadHeartList posts a value.
     */
    val heartList = MutableLiveData<JSONArray>()
    val saveHeartResult = MutableLiveData<Boolean>()
    /**
     * Posted true only when reading the heart file fails and
     * GEAR_RANKING_PREF_ALREADY_SPLASH_HEART is set.
     */
    val isLoadErrorHeartList = MutableLiveData<Boolean>()

    /**
     * ハートモードの時にRecyclerViewにつなげるデータ作成
     */
    fun heartAdapterData(): List<GearRankingData> {
        // Rebuilds items from heartList.value; if an entry lacks a field, the JSONException ends
        // the loop but entries parsed before it are still shown, and rank and status stay unset on
        // these items.
        val list = mutableListOf<GearRankingRankItem>()
        try {
            heartList.value?.let {
                for (i in 0 until it.length()) {
                    val heartItem = it.getJSONObject(i)
                    val gearRankingRankItem = GearRankingRankItem()
                    gearRankingRankItem.productName = heartItem.getString("productName")
                    gearRankingRankItem.makerName = heartItem.getString("makerName")
                    gearRankingRankItem.imageUrl = heartItem.getString("imageUrl")
                    gearRankingRankItem.productUrl = heartItem.getString("productUrl")
                    list.add(gearRankingRankItem)
                }
            }
        } catch (e: JSONException) {

        }

        // Row order: header, header footer, one HeartItemData per heart, then DummyData as the
        // last row.
        if (list.isNotEmpty()) {
            val newList = mutableListOf<GearRankingData>()
            newList.add(HeaderMenuData)
            newList.add(HeaderMenuFooterData)
            newList.addAll(list.map { HeartItemData(it) })
            newList.add(DummyData)
            return newList
        } else {
            // いいねしたデータがない場合はEmptyDataを表示
            return listOf(HeaderMenuData, HeaderMenuFooterData, EmptyData)
        }
    }

    /**
     * Only ranks 1 to 3 have a medal icon; any other rank gets 0, which is not a drawable id.
     */
    fun getRankIcon(item: GearRankingRankItem): Int {
        return when (item.rank) {
            1 -> R.drawable.icon_no1
            2 -> R.drawable.icon_no2
            3 -> R.drawable.icon_no3
            else -> 0
        }
    }

    fun getRankStatusBackgroundResource(item: GearRankingRankItem): Int {
        return when (item.rank) {
            1 -> R.drawable.bk_no_gold
            2 -> R.drawable.bk_no_silver
            3 -> R.drawable.bk_no_bronze
            else -> R.drawable.bk_no_black
        }
    }

    /**
     * Black text for ranks 1-3 sits on the gold, silver and bronze backgrounds from
     * getRankStatusBackgroundResource, and white text on the black background used for the rest.
     */
    fun getRankTextColor(item: GearRankingRankItem): Int {
        return when (item.rank) {
            1, 2, 3 -> Color.BLACK
            else -> Color.WHITE
        }
    }

    /**
     * rankStatus indexes this list directly, so it must be 0 to 3; any other value throws
     * IndexOutOfBoundsException.
     */
    fun getStatusIcon(item: GearRankingRankItem): Int {
        val iconUrlList = listOf(R.drawable.icon_stay, R.drawable.icon_new, R.drawable.icon_up, R.drawable.icon_down)
        return iconUrlList[item.rankStatus]
    }

    fun isRankingMode() : Boolean {
        return AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE != GENRE_HEART
    }

    /**
     * Matches by productUrl only, scanning the whole heart list; returns false while heartList is
     * still null.
     */
    fun isAlreadyBookmark(item: GearRankingRankItem) : Boolean {
        heartList.value?.let {
            try {
                for (i in 0 until it.length()) {
                    val heartItem = it.getJSONObject(i)
                    if (item.productUrl == heartItem.getString("productUrl")) {
                        return true
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * ハートしたデータの読み込み
     */
    fun loadHeartList() {
        // The file is read line by line and rejoined with newlines; a missing or unreadable file
        // leaves the buffer empty.
        viewModelScope.launch(Dispatchers.IO) {
            val jsonString = StringBuffer()
            try {
                with (getApplication<Application>().openFileInput("gear_ranking_heart_list.json")){
                    val reader = BufferedReader(InputStreamReader(this, "UTF-8"))
                    var line = reader.readLine()
                    while (line != null) {
                        jsonString.append(line).append("\n")
                        line = reader.readLine()
                    }
                    reader.close()
                }
            } catch (e: IOException) {
                // A read failure is reported only once GEAR_RANKING_PREF_ALREADY_SPLASH_HEART is
                // set; otherwise a missing file is treated as having no hearts yet.
                if (AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SPLASH_HEART) isLoadErrorHeartList.postValue(true)
            }
            // With empty content the parse below also fails and posts another empty array, so
            // observers end with an empty list either way.
            if (jsonString.isEmpty()) heartList.postValue(JSONArray())
            try {
                heartList.postValue(JSONArray(jsonString.toString()))
            } catch (e: JSONException) {
                e.printStackTrace()
                heartList.postValue(JSONArray())
            }
        }
    }

    /**
     * ハートしたデータの保存
     */
    fun saveHeartList() {
        // Writes heartList.value with three-space indentation, replacing the whole file; when
        // heartList is null nothing is written and the result is still true.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                heartList.value?.let {
                    val fos = getApplication<Application>().openFileOutput("gear_ranking_heart_list.json", Context.MODE_PRIVATE)
                    PrintWriter(OutputStreamWriter(fos, "UTF-8")).apply {
                        append(it.toString(3))
                        close()
                    }
                }
            } catch (e: IOException) {
                // Both failure paths post false and return, so true is posted only after the
                // writer has been closed.
                saveHeartResult.postValue(false)
                return@launch
            } catch (e: JSONException) {
                e.printStackTrace()
                saveHeartResult.postValue(false)
                return@launch
            }
            saveHeartResult.postValue(true)
        }
    }

    /**
     * 初回起動時設定をデフォルトデータの作成
     */
    fun setDefaultData() {
        // Defaults are applied only while GEAR_RANKING_PREF_ALREADY_SETTING is false.
        if (!AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SETTING) {
            // A logged-in user gets sex from the session and either a score band or an age band,
            // never both; the other preference keeps whatever value it had.
            if (LoginSession.getInstance().accessToken != null) {
                // ログイン時のデフォルトデータ
                AppSharedPreferences().GEAR_RANKING_PREF_SEX = LoginSession.getInstance().gender
                // Loads every ScoreBankAnalysis row with no selection; each element must be
                // non-null because of the !! below.
                val db = DatabaseManager.getSelectionList(getApplication<Application>(), ScoreBankAnalysis::class.java, null, null, null) as ArrayList<ScoreBankAnalysis?>
                if (db.isNotEmpty()) {
                    // 平均スコアを計算
                    var total = 0F
                    for (i in db.indices) {
                        total += db[i]!!.total_score.toFloat()
                    }
                    // Example: scores 90 and 101 average 95.5, truncated to 95, which getGearType
                    // maps to band 3, stored as the string "3".
                    val avg = (total / db.size).toInt()
                    AppSharedPreferences().GEAR_RANKING_PREF_SCORE = getGearType(avg).toString()
                } else {
                    // スコア登録をしていないユーザーは年齢をデフォルトにする
                    AppSharedPreferences().GEAR_RANKING_PREF_AGE = convertAge(LoginSession.getInstance().birthday).toString()
                }
            } else {
                // 非ログイン時デフォルトデータ
                AppSharedPreferences().GEAR_RANKING_PREF_SEX = 0
                // These zeros are what loadGearRankingData sends for a user who is not logged in,
                // unless the preferences change later.
                AppSharedPreferences().GEAR_RANKING_PREF_SCORE = "0"
                AppSharedPreferences().GEAR_RANKING_PREF_AGE = "0"
            }
        }
    }

    /**
     * Web APIからランキングデータを取得
     */
    fun loadGearRankingData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Builds a query such as genre=1&sex=0&age=0&averageScore=0 from the four preferences
            // and appends it after ? to the configured ranking URL.
            val strRequest = StringBuilder("genre=")
            strRequest.append(AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE)
            strRequest.append("&sex=").append(AppSharedPreferences().GEAR_RANKING_PREF_SEX)
            strRequest.append("&age=").append(AppSharedPreferences().GEAR_RANKING_PREF_AGE)
            strRequest.append("&averageScore=").append(AppSharedPreferences().GEAR_RANKING_PREF_SCORE)
            val url = ConfigURL.getInstance().gearRankingUrl + "?" + strRequest
            val list = mutableListOf<GearRankingRankItem>()
            try {
                // The response must be a JSON array whose first element is the array of entries,
                // each wrapping its fields in a Ranking object.
                val jsonArray = JSONArray(loadUrl(url)).getJSONArray(0)
                for (i in 0 until jsonArray.length()) {
                    val ranking = jsonArray.getJSONObject(i).getJSONObject("Ranking")
                    val gearRankingRankItem = GearRankingRankItem()
                    gearRankingRankItem.productName = ranking.getString("productName")
                    gearRankingRankItem.makerName = ranking.getString("makerName")
                    gearRankingRankItem.imageUrl = ranking.getString("imageUrl")
                    gearRankingRankItem.productUrl = ranking.getString("productUrl")
                    gearRankingRankItem.rankStatus = ranking.getInt("status")
                    gearRankingRankItem.rank = ranking.getInt("rank")
                    list.add(gearRankingRankItem)
                    // Only the first entry's created value is kept as updateDate.
                    if (i == 0) {
                        updateDate = ranking.getString("created")
                    }
                }
            } catch (e: Exception) {

            }
            // Any exception above, whether network, HTTP or JSON, is swallowed; entries parsed
            // before it are kept, and with none the list falls back to EmptyData.
            gearRankingData.postValue(
                    if (list.isNotEmpty()) {
                        val newList = mutableListOf<GearRankingData>()
                        newList.add(HeaderMenuData)
                        newList.add(HeaderMenuFooterData)
                        newList.addAll(list.map { ItemData(it) })
                        newList.add(DummyData)
                        newList
                    } else {
                        // ランキングデータがない場合はEmptyDataを表示
                        listOf(HeaderMenuData, HeaderMenuFooterData, EmptyData)
                    }
            )
        }
    }

    /**
     * URLのデータをStringで返す
     */
    private fun loadUrl(url: String) : String {
        // Nothing is written to the request body, so the parameters travel only in the URL's query
        // string.
        val connection = (URL(url).openConnection() as HttpURLConnection)
        connection.apply {
            requestMethod = "POST"
            setRequestProperty("Content-Type", "application/json")
            useCaches = false
            doInput = true
            doOutput = true
            // Only the connect timeout is set, at 30 seconds; no read timeout is set here.
            connectTimeout = 30000
        }
        // Connection and read exceptions propagate to loadGearRankingData's catch; lines are
        // joined with '\r', which JSON parsing treats as whitespace.
        val reader = BufferedReader(InputStreamReader(connection.inputStream, Charset.defaultCharset()))
        val jsonStr = StringBuffer()
        var line = reader.readLine()
        while (line != null) {
            jsonStr.append(line)
            jsonStr.append('\r')
            line = reader.readLine()
        }
        reader.close()
        connection.disconnect()
        return jsonStr.toString()
    }

    /**
     * スコアからギアランキングの属性を取得
     */
    private fun getGearType(avg: Int): Int {

        // スコアから判断
        val score: Int
        // Band 1 covers 106 and above, negative averages and any call without a login; 96-105 is
        // band 2, 86-95 is 3 and 0-85 is 4, so for example 100 gives 2 and 85 gives 4.
        if (LoginSession.getInstance().accessToken != null) {
            val inputAverageScore = avg
            score = when {
                inputAverageScore >= 106 || inputAverageScore < 0 -> {
                    1
                }
                96 <= inputAverageScore && inputAverageScore < 106 -> {
                    2
                }
                86 <= inputAverageScore && inputAverageScore < 96 -> {
                    3
                }
                else -> {
                    4
                }
            }
        } else {
            score = 1
        }
        return score
    }

    /**
     * 誕生日 → 年齢 に変換して10歳刻みで返す
     */
    private fun convertAge(strBirthday: String?): Int {
        if (strBirthday == null) return 0

        // A blank string returns 0 rather than a band, the same as null.
        if (strBirthday.trim { it <= ' ' }.isEmpty()) {
            return 0
        }

        val nowDate = GregorianCalendar()
        val birthDate = GregorianCalendar()

        // Unparsable text also gives 0; DateTimeUtils.dateYYYYMMDDHHMMSS2 decides which format is
        // accepted.
        val dateTime = tryParseBirthday(strBirthday) ?: return 0
        birthDate.time = dateTime

        // 年齢判断
        var age = nowDate.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR) // 一旦現在の年数から誕生年を引く

        // (年度単位ではなく)月日単位で誕生日をまだ迎えていなければ−１
        //  同月の場合は日付で判定（誕生日当日は迎えたものとする）
        //  月単位の場合はその大小で判定
        if (if (nowDate.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)) {
                    nowDate.get(Calendar.DATE) < birthDate.get(Calendar.DATE)
                } else {
                    nowDate.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                }) {
            // Example: when the birthday falls later this month or in a later month, 34 calendar
            // years counts as age 33.
            age--
        }

        // Integer division gives the decade, which is then clamped to 1-6, so ages 5, 33 and 72
        // become 1, 3 and 6.
        age /= 10
        if (age < 1) { // 0-9歳
            age = 1
        } else if (age > 6) { // 60-69歳
            age = 6
        }

        return age
    }

    /**
     * Returns null instead of throwing, so convertAge can fall back to 0 with the elvis operator.
     */
    private fun tryParseBirthday(value: String): Date? {
        try {
            return DateTimeUtils.dateYYYYMMDDHHMMSS2(value)
        } catch (_: ParseException) { }

        return null
    }
}
