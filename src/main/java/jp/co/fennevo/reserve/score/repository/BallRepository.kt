/*
 * Reads the bundled ball.json asset, turns its "balls" array into Ball objects sorted by name, and
 * keeps that list in a process-wide cache until clearCache drops it. loadJson returns an empty
 * array rather than throwing when the asset is missing or malformed, so loadData then caches an
 * empty list.
 */
package jp.co.fennevo.reserve.score.repository

import android.util.Log

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.utils.Utilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BallRepository {
    private var mList: ArrayList<Ball>? = null

    /**
     * ゴルフボールデータ取得(メモリキャッシュ)
     *
     * @return ボールデータ一覧
     */
    @JvmStatic
    fun loadData(): ArrayList<Ball>? {
        // The cached ArrayList itself is returned, so changes a caller makes to it alter the
        // cache.
        if (mList != null) return mList

        val ballJsonArray = loadJson()

        var dataList = ArrayList<Ball>()
        try {
            // A missing key or wrong type in any entry aborts the whole parse.
            for (i in 0 until ballJsonArray.length()) {
                val jsonObject = ballJsonArray.getJSONObject(i)
                val ball = Ball()
                ball.ballId = jsonObject.getInt("ballId")
                ball.ballName = jsonObject.getString("ballName")
                ball.makerId = jsonObject.getInt("makerId")
                ball.makerName = jsonObject.getString("makerName")
                ball.imageUrl = jsonObject.getString("imageUrl")
                ball.link = jsonObject.getString("link")
                dataList.add(ball)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Returning null leaves mList unset, so the next call reads the asset again.
            return null
        }

        //名前順にソートする
        dataList.sortWith { lhs: Ball, rhs: Ball ->
            lhs.ballName.compareTo(rhs.ballName)
        }

        mList = dataList

        return dataList
    }

    /**
     * データキャッシュクリア
     */
    fun clearCache() {
        mList = null
    }

    /**
     * JSONのロード
     */
    private fun loadJson(): JSONArray {

        val buffer = StringBuffer()

        try {
            val stream = Utilities.getContext().assets.open("ball.json")
            // use() closes the reader and its stream even when reading throws.
            BufferedReader(InputStreamReader(stream, "UTF-8")).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    buffer.append(line)
                    buffer.append("\n")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // An empty buffer, from a failed read or an empty file, skips JSON parsing.
        if (buffer.isEmpty()) return JSONArray()

        var jsonObject: JSONArray
        try {
            // The top level must be an object holding "balls"; anything else yields an empty
            // array.
            jsonObject = JSONObject(buffer.toString()).getJSONArray("balls")
        } catch (e: JSONException) {
            e.printStackTrace()
            jsonObject = JSONArray()
        }

        Log.d("gdo", "load from json size=" + jsonObject!!.length())
        return jsonObject
    }
}
