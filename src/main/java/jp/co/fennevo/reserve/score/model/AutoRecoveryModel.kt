/*
 * Repairs locally stored score data. It restores hole scores from a leftover round file into a
 * pending temp round, moves the score banks of listed golf courses from one idx to the next when
 * their rows match per-course conditions, and re-derives score, member and local score ids. Most
 * methods wrap their work in withContext(Dispatchers.IO) and forward to a same-named top-level
 * function in this package, handing this instance to doPatch, updateLocalScoreId and getFile. The
 * internal methods (lookups, relation-table updates, XML parsing) are entry points for those
 * top-level functions. correctScoreBankIdx runs its patches only while a shared preference flag is
 * unset, and sets that flag after the last patch.
 */
package jp.co.fennevo.reserve.score.model

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMemberTemp
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.XMLReader
import org.xml.sax.helpers.DefaultHandler

/**
 * Holds no fields, so any instance behaves the same; the only constant lives in the companion
 * object.
 */
class AutoRecoveryModel {

    /**
     * Saves the holes read from the round file into the current temp round
     * (or, if there is none, into the free-hole temp round) after deleting the file.
     */
    suspend fun roundTxtCommitToScoreTemp(context: Context) {
        withContext(Dispatchers.IO) {
            // The file content arrives as a list of lists of ScoreInputEntity, one inner list per
            // group of inputs as the top-level getFile builds them.
            val readScore = getFile(context)
            // A null or empty result means there is nothing to restore, so both temp rounds and
            // the file are left untouched.
            if (readScore.isNullOrEmpty()) return@withContext

            // The as? casts turn a missing temp, or one of another class, into null, so each
            // branch below only sees the expected type.
            val scoreTemp = AbstractScoreBankModel.getExistedTemp(context, 1) as? ScoreBankTemp
            val freeTemp = AbstractScoreBankModel.getExistedTemp(
                context,
                5
            ) as? ScoreBankFreeTemp
            // A round temp of type 1 takes precedence. The free temp is used only when no round
            // temp exists. When neither exists, the file is kept and nothing is saved.
            when {
                scoreTemp == null && freeTemp != null -> {
                    // Deleting before saving means a later call to this method will not find the
                    // same file and replay these holes a second time.
                    deleteFile(context)
                    Input3SaveScoreUtils(
                        context,
                        5,
                        freeTemp.score_no.toString()
                    ).saveScoreForFreeHoles(readScore)
                }
                scoreTemp != null -> {
                    deleteFile(context)
                    Input3SaveScoreUtils(
                        context,
                        1,
                        scoreTemp.local_id
                    ).saveScoreHoles(readScore)
                }
            }
        }
    }

    /**
     * Moves the score banks (and the current temp round) of certain golf courses
     * whose data matches a broken pattern from their idx to idx + 1.
     * Runs until the done flag IS_CORRECTED_SCOREBANK_IDX has been saved.
     */
    suspend fun correctScoreBankIdx() {
        withContext(Dispatchers.IO) {
            val sharedPreferences = AppSharedPreferences()
            // If anything before the flag assignment at the end throws, the flag stays false and
            // the whole sequence runs again on the next call.
            if (!sharedPreferences.IS_CORRECTED_SCOREBANK_IDX) {

                // Matches when any of the three inout types is the string "0". The option value is
                // null when a pair has no sub row, and null never equals "0". Example: front "1",
                // back "0", option null gives true.
                fun predicate(front: String, back: String?, option: String?): Boolean {
                    return front == "0" || back == "0" || option == "0"
                }

                /**
                 * correct the scoreBank
                 */
                val pairs = scoreBankPairList(445309, 171)
                // Each element pairs a main ScoreBank with its optional ScoreBankSub; every pair
                // passing the check is moved from idx 171 to 172.
                pairs.filter {
                    predicate(it.first.front_inout_type, it.first.back_inout_type, it.second?.inout_type)
                }
                    .forEach { doPatch(it, 172) }

                /**
                 * correct the scoreBankTemp
                 */
                scoreBankTempPair(445309, 171)
                    ?.let {
                        // The temp side holds at most one pair, so it is checked once with the
                        // same predicate and patched to the same new idx.
                        if (predicate(it.first.front_inout_type, it.first.back_inout_type, it.second?.inout_type)) {
                            doPatchTemp(it, 172)
                        }
                    }

                // An Int-typed overload of the local predicate. Because && binds tighter than ||,
                // a missing sub green is simply skipped. Example: main green 3 and sub green 9
                // with targets 8 and 9 gives true.
                fun predicate(front: Int, back: Int?, vararg targetGreens: Int): Boolean {
                    return (targetGreens.contains(front) || back != null && targetGreens.contains(back))
                }
                // Rows at idx 82 move to correctIdx + 1, which is 83.
                val correctIdx = 82
                val greenList = intArrayOf(8, 9)
                /**
                 * correct the scoreBank
                 */
                scoreBankPairList(352502, correctIdx) // idx 82
                    .filter { predicate(it.first.green_no, it.second?.green_no, *greenList) }
                    .forEach { doPatch(it, correctIdx + 1) }
                /**
                 * correct the scoreBankTemp
                 */
                scoreBankTempPair(352502, correctIdx)
                    ?.let {
                        if (predicate(it.first.green_no, it.second?.green_no, *greenList)) {
                            doPatchTemp(it, correctIdx + 1)
                        }
                    }

                // Another local overload. The array passed in as greens lands in targetTees, so 11
                // and 12 are compared with tee numbers, while the green is compared only with 109.
                fun predicate(green: Int?, teeNo: Int?, targetTees: IntArray): Boolean {
                    return (green == 109 || teeNo != null && targetTees.contains(teeNo))
                }
                /**
                 * correct the scoreBank
                 */
                val greens = intArrayOf(11, 12)
                scoreBankPairList(610503, 190) // idx 190
                    .filter {
                        // A pair matches on its main row or its sub row. A missing sub passes null
                        // for both green and tee, which is false. Example: main green 5 with tee
                        // 12 gives true.
                        predicate(it.first.green_no, it.first.tee_no, greens) ||
                                predicate(
                                    it.second?.green_no,
                                    it.second?.tee_no,
                                    greens
                                )
                    }
                    .forEach { doPatch(it, 191) } // idx 191
                /**
                 * correct the scoreBankTemp
                 */
                scoreBankTempPair(610503, 190) // idx 190
                    ?.let {
                        if (predicate(it.first.green_no, it.first.tee_no, greens) ||
                            predicate(it.second?.green_no, it.second?.tee_no, greens)
                        ) {
                            doPatchTemp(it, 191) // idx 191
                        }
                    }

                // move the rows with the given tee numbers of these courses to the next idx
                patchWhereTeeNo(210101, 5, intArrayOf(11))
                // For each course, the stored banks and the current temp are patched with the same
                // gcId, idx and tee list, so both move to the same idx + 1.
                patchTempWhereTeeNo(210101, 5, intArrayOf(11))
                patchWhereTeeNo(231301, 133, intArrayOf(11))
                patchTempWhereTeeNo(231301, 133, intArrayOf(11))
                patchWhereTeeNo(240104, 97, intArrayOf(1))
                patchTempWhereTeeNo(240104, 97, intArrayOf(1))
                patchWhereTeeNo(268501, 127, intArrayOf(1))
                patchTempWhereTeeNo(268501, 127, intArrayOf(1))
                patchWhereTeeNo(311301, 160, intArrayOf(11))
                patchTempWhereTeeNo(311301, 160, intArrayOf(11))
                patchWhereTeeNo(325205, 147, intArrayOf(12))
                patchTempWhereTeeNo(325205, 147, intArrayOf(12))
                patchWhereTeeNo(353204, 185, intArrayOf(15))
                patchTempWhereTeeNo(353204, 185, intArrayOf(15))
                // Two tees are listed here, so a pair matches when its main or sub tee is either 1
                // or 15, and it moves from 178 to 179.
                patchWhereTeeNo(440103, 178, intArrayOf(1, 15))
                patchTempWhereTeeNo(440103, 178, intArrayOf(1, 15))
                patchWhereTeeNo(524202, 174, intArrayOf(12))
                patchTempWhereTeeNo(524202, 174, intArrayOf(12))
                patchWhereTeeNo(527101, 184, intArrayOf(14, 15))
                patchTempWhereTeeNo(527101, 184, intArrayOf(14, 15))
                patchWhereTeeNo(646206, 168, intArrayOf(12))
                patchTempWhereTeeNo(646206, 168, intArrayOf(12))
                patchWhereTeeNo(731101, 141, intArrayOf(12))
                patchTempWhereTeeNo(731101, 141, intArrayOf(12))
                patchWhereTeeNo(735101, 156, intArrayOf(11))
                patchTempWhereTeeNo(735101, 156, intArrayOf(11))
                patchWhereTeeNo(743201, 200, intArrayOf(12))
                patchTempWhereTeeNo(743201, 200, intArrayOf(12))
                patchWhereTeeNo(821501, 145, intArrayOf(12))
                patchTempWhereTeeNo(821501, 145, intArrayOf(12))
                patchWhereTeeNo(836106, 160, intArrayOf(12))
                patchTempWhereTeeNo(836106, 160, intArrayOf(12))
                patchWhereTeeNo(915302, 190, intArrayOf(11))
                patchTempWhereTeeNo(915302, 190, intArrayOf(11))
                patchWhereTeeNo(919102, 187, intArrayOf(1))
                patchTempWhereTeeNo(919102, 187, intArrayOf(1))
                patchWhereTeeNo(929101, 170, intArrayOf(12))
                patchTempWhereTeeNo(929101, 170, intArrayOf(12))
                patchWhereTeeNo(955402, 181, intArrayOf(11))
                patchTempWhereTeeNo(955402, 181, intArrayOf(11))

                // course id 1 on any side and tee 12 on the main or sub course
                fun predicate(
                    front: Int,
                    back: Int?,
                    option: Int?,
                    teeNo: Int,
                    subTeeNo: Int?,
                ): Boolean {
                    // The course ids form an Array<Int?> and contains ignores nulls. Example:
                    // front 2, back 1, option null, tee 5, sub tee 12 gives true. Front 1 with
                    // both tees 11 gives false.
                    return arrayOf(front, back, option).contains(1) &&
                            arrayOf(teeNo, subTeeNo).contains(12)
                }

                /**
                 * correct the scoreBank
                 */
                scoreBankPairList(980503, 209)
                    .filter {
                        predicate(
                            it.first.front_course_id_no,
                            it.first.back_course_id_no,
                            it.second?.course_id_no,
                            it.first.tee_no,
                            it.second?.tee_no
                        )
                    }
                    .forEach { doPatch(it, 210) }
                /**
                 * correct the scoreBankTemp
                 */
                scoreBankTempPair(980503, 209)
                    ?.let {
                        if (predicate(
                                it.first.front_course_id_no,
                                it.first.back_course_id_no,
                                it.second?.course_id_no,
                                it.first.tee_no,
                                it.second?.tee_no
                            )
                        ) {
                            doPatchTemp(it, 210)
                        }
                    }
                // Rows of this course with tee 1 or 11 move from idx 4 to 5.
                patchWhereTeeNo(984101, 4, intArrayOf(1, 11))
                patchTempWhereTeeNo(984101, 4, intArrayOf(1, 11))
                // Written only after every patch above has finished, which is what stops the
                // corrections from repeating on later calls.
                AppSharedPreferences().IS_CORRECTED_SCOREBANK_IDX = true
            }
        }
    }

    /**
     * Clears and then recovers the score ids of the score banks of type 0.
     */
    suspend fun recover() {
        withContext(Dispatchers.IO) {
            val scoreList = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 0)
            // Clearing must finish before recovery, and both steps work on the same fetched list.
            // The !! means a null list throws before any id is cleared.
            clearScoreId(scoreList!!)
            recoverScoreId(scoreList!!)
        }
    }

    /**
     * Updates the member ids of the score banks of type 0 and then of type 1.
     */
    suspend fun recoverMemberId() {
        withContext(Dispatchers.IO) {
            // Type 0 banks are updated first, and the type 1 list is only fetched afterwards, so
            // it is read after the first stage's changes.
            val stage1 = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 0)
            memberIdUpdate(stage1)
            val stage2 = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 1)
            memberIdUpdate(stage2)
        }
    }

    /**
     * Updates the local score ids of the score banks of type 0.
     */
    suspend fun recoverLocalScoreId() {
        // Unlike its siblings, this method does not switch dispatchers itself; the list is read on
        // the caller's dispatcher, and only updateLocalScoreId moves to IO.
        val scoreList = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 0)
        updateLocalScoreId(scoreList)
    }

    suspend fun recoverFreeTempHonor() {
        withContext(Dispatchers.IO) {
            // The package-qualified name is required here and in the wrappers below. An
            // unqualified call with the same arguments would resolve to this member and call
            // itself.
            jp.co.fennevo.reserve.score.model.recoverFreeTempHonor()
        }
    }

    private suspend fun memberIdUpdate(scoreList: List<AbstractScoreBank>) {
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.memberIdUpdate(scoreList)
        }
    }

    private suspend fun clearScoreId(scoreList: List<AbstractScoreBank>) {
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.clearScoreId(scoreList)
        }
    }

    private suspend fun recoverScoreId(scoreList: List<AbstractScoreBank>) {
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.recoverScoreId(scoreList)
        }
    }

    private suspend fun patchWhereTeeNo(gcId: Int, idx: Int, teeNoList: IntArray) {
        withContext(Dispatchers.IO) {
            // The lambda destructures each pair. A pair matches when its main tee is listed, or
            // when a sub row exists and its tee is listed. Example: tees 1 and 15 at idx 178 move
            // a pair with main tee 3 and sub tee 15 to 179.
            scoreBankPairList(gcId, idx)
                .filter { (scoreBank, scoreBankSub) ->
                    teeNoList.contains(scoreBank.tee_no) ||
                            scoreBankSub != null && teeNoList.contains(scoreBankSub.tee_no)
                }
                .forEach { doPatch(it, idx + 1) }
        }
    }

    private suspend fun patchTempWhereTeeNo(gcId: Int, idx: Int, teeNoList: IntArray) =
        withContext(Dispatchers.IO) {
            // A null temp pair means there is no temp for this course and idx, so nothing is
            // patched. Otherwise the destructured parts are rebuilt into a pair for doPatchTemp.
            scoreBankTempPair(gcId, idx)?.let { (scoreBankTemp, scoreBankSubTemp) ->
                if (teeNoList.contains(scoreBankTemp.tee_no) ||
                    scoreBankSubTemp != null && teeNoList.contains(scoreBankSubTemp.tee_no)
                ) {
                    doPatchTemp(scoreBankTemp to scoreBankSubTemp, idx + 1)
                }
            }
        }

    private suspend fun scoreBankPairList(gcId: Int, idx: Int): List<Pair<ScoreBank, ScoreBankSub?>> =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.scoreBankPairList(gcId, idx)
        }

    private suspend fun scoreBankTempPair(gcId: Int, idx: Int): Pair<ScoreBankTemp, ScoreBankSubTemp?>? =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.scoreBankTempPair(gcId, idx)
        }

    private suspend fun doPatch(score: Pair<ScoreBank, ScoreBankSub?>, newIdx: Int) {
        withContext(Dispatchers.IO) {
            // This instance is handed over as well, so the top-level doPatch has access to this
            // model's internal helpers.
            jp.co.fennevo.reserve.score.model.doPatch(score, newIdx, this@AutoRecoveryModel)
        }
    }

    private suspend fun doPatchTemp(score: Pair<ScoreBankTemp, ScoreBankSubTemp?>, newIdx: Int) {
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.doPatchTemp(score, newIdx)
        }
    }

    /**
     * An overload that takes a plain ScoreBank instead of a temp pair and moves the related temp
     * data by way of doPatchTempByScoreBank.
     */
    internal suspend fun doPatchTemp(scoreBank: ScoreBank, newIdx: Int) {
        withContext(Dispatchers.IO) {
            doPatchTempByScoreBank(scoreBank, newIdx)
        }
    }

    private suspend fun updateLocalScoreId(scoreList: List<AbstractScoreBank>) =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.updateLocalScoreId(scoreList, this@AutoRecoveryModel)
        }

    internal suspend fun updateRelationTables(db: Executor, score: AbstractScoreBank, uuid: String) {
        withContext(Dispatchers.IO) {
            // The arguments are reordered to (score, uuid, db). That signature differs from this
            // member's (db, score, uuid), so the call resolves to the top-level function and not
            // back to this one.
            updateRelationTables(score, uuid, db)
        }
    }

    internal suspend fun updateAdditionalRoundTables(
        db: Executor,
        score: AbstractScoreBank,
        uuid: String
    ): AbstractScoreBank =
        withContext(Dispatchers.IO) {
            // The top-level update returns nothing used here, so the same score object that was
            // passed in is returned once the tables are updated.
            updateAdditionalRoundTables(score, uuid, db)
            score
        }

    internal suspend fun getScoreBank(gcId: Int, roundDate: Long, type: Int): AbstractScoreBank? =
        withContext(Dispatchers.IO) {
            // The type argument moves to the front to match the top-level function's parameter
            // order; the same reordering applies to the lookups below.
            jp.co.fennevo.reserve.score.model.getScoreBank(type, gcId, roundDate)
        }

    internal suspend fun getScoreBankDetail(
        gcId: Int,
        roundDate: Long,
        roundType: RoundType,
        type: Int
    ): AbstractScoreBankDetail? =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.getScoreBankDetail(type, gcId, roundDate, roundType)
        }

    internal suspend fun getScoreBankDetailMember(
        gcId: Int,
        memberId: Int,
        roundDate: Long,
        roundType: RoundType,
        type: Int
    ): AbstractScoreBankDetailMember? =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.getScoreBankDetailMember(type, gcId, memberId, roundDate, roundType)
        }

    internal suspend fun getScoreFairWay(
        gcId: Int,
        roundDate: Long,
        roundType: RoundType,
        type: Int
    ): AbstractScoreFairWay? =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.getScoreFairWay(type, gcId, roundDate, roundType)
        }

    internal suspend fun getFriendMembers(gcId: Int, roundDate: Long): List<ScoreFriendMember> =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.getFriendMembers(gcId, roundDate)
        }

    internal suspend fun getFriendMembersTemp(gcId: Int, roundDate: Long): List<ScoreFriendMemberTemp> =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.getFriendMembersTemp(gcId, roundDate)
        }

    private suspend fun getFile(context: Context): List<List<ScoreInputEntity>>? =
        withContext(Dispatchers.IO) {
            // Generic element types are erased at runtime, so this cast only checks that the value
            // is a List. A wrong element type would surface later, when callers read the entries.
            @Suppress("UNCHECKED_CAST")
            (jp.co.fennevo.reserve.score.model.getFile(context, this@AutoRecoveryModel) as List<List<ScoreInputEntity>>?)
        }

    @Throws(IOException::class)
    internal suspend fun parser(xmlData: String, handler: DefaultHandler) {
        withContext(Dispatchers.IO) {
            try {
                val reader = getXMLReader()
                // The XML text is encoded to UTF-8 bytes and wrapped in a stream, and use closes
                // that stream even when parsing throws.
                ByteArrayInputStream(xmlData.toByteArray(Charset.forName("UTF-8"))).use { stream ->
                    val source = InputSource(stream)
                    // The handler must be attached before parse. SAX delivers its callbacks to the
                    // handler during parse, so when parse returns the handler holds whatever it
                    // collected.
                    reader.setContentHandler(handler)
                    reader.parse(source)
                }
            } catch (e: UnsupportedEncodingException) {
                // nothing is parsed when the encoding is not available
            }
        }
    }

    @Throws(ParserConfigurationException::class, SAXException::class)
    private fun getXMLReader(): XMLReader {
        // A new factory and parser are created on every call, so no reader is shared between
        // parses.
        val xmlReader = SAXParserFactory.newInstance().newSAXParser().xmlReader!!
        // external entities are not resolved
        try {
            // Turning off external general and parameter entities keeps the parser from loading
            // outside resources named in the document.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false)
            // A parser that does not recognise or support a feature throws a subclass of
            // SAXException, which is caught below, and the reader is then returned with its
            // default settings.
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: SAXException) {
            // the parser does not support switching these features
        }
        return xmlReader
    }

    private suspend fun deleteFile(context: Context): Boolean =
        withContext(Dispatchers.IO) {
            jp.co.fennevo.reserve.score.model.deleteFile(context)
        }

    companion object {
        const val INITIAL_ID = "-1"
    }
}
