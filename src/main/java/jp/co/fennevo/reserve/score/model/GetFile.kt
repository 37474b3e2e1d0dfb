/*
 * Reads round.txt from the private score directory as UTF-8 text, has the model parse it into a
 * GetDataInput3Handler, and returns the nested score list the handler collected.
 */
package jp.co.fennevo.reserve.score.model

import android.content.Context

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.repository.localfile.GetDataInput3Handler

suspend fun getFile(context: Context, model: AutoRecoveryModel): List<List<ScoreInputEntity?>?>? {
    var list: List<List<ScoreInputEntity?>?>? = null
    try {
        val dir: File = context.getDir("score", Context.MODE_PRIVATE)
        val input: FileInputStream =
            FileInputStream(dir.absolutePath.toString() + "/round.txt")
        val sb = StringBuilder()
        BufferedReader(
            InputStreamReader(input, "UTF8")
        ).use { reader ->
            var c: Int
            // Reads one character at a time until read returns -1 at the end of the stream.
            while ((reader.read().also { c = it }) > -1) {
                sb.append(c.toChar())
            }
        }
        val getHandler = GetDataInput3Handler()
        model.parser(sb.toString(), getHandler)
        // This line is reached only after reading and parsing succeed, so a missing file or any
        // thrown exception leaves the result null.
        list = getHandler.getScoreList()
    } catch (e: Exception) {
        // Missing or unreadable file: nothing to recover
    }
    return list
}
