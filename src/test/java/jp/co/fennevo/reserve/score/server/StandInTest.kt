/*
 * Drives the competition flow end to end in Robolectric. A signed-in owner creates a competition
 * through CompeCreateActivity, the members web service lists the owner, CompeModel posts a round
 * to the leaderboard, and LeaderBoardTableActivity shows that round ranked first. Between these
 * steps, the signed-in LoginSession and the competition code taken from the detail screen's intent
 * carry the shared state, so the steps must run in this order. Two shorter tests check the menu
 * banner read through MenuListViewModel and that the member-info JSON keeps phone numbers and the
 * postal code as sent.
 */
package jp.co.fennevo.reserve.score.server

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.time.LocalDate
import java.time.ZoneId
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.infrastructure.response.UserInfoResponse
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeCreateActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeDetailActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** With the setting pointed at the stand-in, the app keeps its competitions there and reads its files. */
class StandInTest : AppTest() {

    @Test
    fun compeCreatedInTheAppListsItsMembersAndRanksAPostedScore() {
        // The user id is read right after sign-in because the member list and the leaderboard are
        // checked against this owner's id.
        SignIn.`as`("te-owner")
        val user = LoginSession.getInstance().userId
        // CompeCreateActivity as the compe login screen opens it: a name, a course from the course search, two nines
        val create = Robolectric.buildActivity(CompeCreateActivity::class.java,
            Intent(app, CompeCreateActivity::class.java).putExtra("BACK_TO_COMPE_LIST", true)).setup().get()
        create.findViewById<EditText>(R.id.lb_create_compe_name).setText("月例杯")
        create.findViewById<View>(R.id.lb_create_course_select).performClick()
        // Tapping the course row starts the course search for a result. The test answers that
        // intent itself, so the search screen never runs.
        val search = shadowOf(create).nextStartedActivityForResult
        assertEquals(SelectCourseSearchTypeActivity::class.java.name, search.intent.component!!.className)
        // The result carries the course id Rounds.SAKURA and index 1 under the extra names the
        // create screen reads back.
        shadowOf(create).receiveResult(search.intent, Activity.RESULT_OK,
            Intent().putExtra("SCORE_BANK_GC_ID_EXTRA", Rounds.SAKURA).putExtra("SCORE_BANK_GC_IDX_EXTRA", 1))
        val courses = create.findViewById<RecyclerView>(R.id.lb_create_course_select_listview)
        // The course list fills asynchronously, so the main looper is idled until the adapter
        // holds both nines.
        until { idle(); courses.adapter?.itemCount == 2 }
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null for both rows.
        courses.measure(0, 0); courses.layout(0, 0, 1000, 1000)
        // Clicking both rows picks a front and a back nine, which makes the 18 holes scored later.
        for (i in 0..1) courses.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.courseListItem).performClick()
        create.findViewById<View>(R.id.leader_board_create_btn).performClick()
        // Creating the competition is a server round trip, and the screen finishes only once it
        // has an answer and has started the detail screen.
        until { idle(); create.isFinishing }
        // GS/createCompe answered a code; the detail screen opens with it
        val detail = shadowOf(create).nextStartedActivityForResult.intent
        assertEquals(CompeDetailActivity::class.java.name, detail.component!!.className)
        // The code comes only from this parcel, and every later step (members, posted score,
        // leaderboard) is keyed on it.
        val code = detail.getParcelableExtra<CompeDetailInfo>("COMPE_DETAIL_INFO_EXTRA")!!.compe_code!!

        // GS/getCompeMembers lists the owner
        val members = CompeHandlerModel.getInstance().getCompeMembersHandler(
            CompeWebService.getInstance().getCompeMembersXmlResult(code, user)).compeMembers
        // The creator is expected to be the only member, in a list of exactly one.
        assertEquals(listOf(user), members.map { it.id })

        // a round in play for it (the score input's copy) is posted to the leaderboard (GS/postCompeScore) as Input3 does
        val date = LocalDate.now(ZoneId.of("Asia/Tokyo")).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()
        // Each hole is one over its par, so the expected gross is the sum of the 18 pars plus 18.
        val scores = IntArray(18) { Rounds.PARS[it] + 1 }
        // Rounds.save stores the round, getScoreBank reads it back, and setting compe_code
        // attaches it to the new competition.
        val bank = AbstractScoreBankModel.getScoreBank(Rounds.save(Rounds.SAKURA, date, scores), 0).apply { compe_code = code }
        val playing = ScoreBankTempModel.createScoreBankTemp(app, bank, 1, 0) as AbstractScoreBank
        // The post is a suspend call doing network work, so it runs blocking on the IO dispatcher.
        // The first element of the returned pair is the outcome.
        val posted = runBlocking(Dispatchers.IO) { CompeModel().joinCompeMultiAndPostScore(false, playing) }
        assertEquals(CompeModel.JoinCompeMultiAndPostScoreResult.Success, posted.first)

        // the leaderboard screen reads it ranked (GS/getLeaderBoard)
        val board = Robolectric.buildActivity(LeaderBoardTableActivity::class.java,
            Intent(app, LeaderBoardTableActivity::class.java).putExtra("SCORE_BANK_COMPE_CODE", code)
                .putExtra("SCORE_BANK_COMPE_OWNER", user)).setup().get()
        // The leaderboard loads asynchronously; leaderBoard stays null until the answer arrives.
        until { idle(); board.leaderBoard != null }
        // single() fails if more than one member is listed, so only the owner may have a score.
        val top = board.leaderBoard.leaderBoardMembers.single()
        assertEquals(1, top.ranks)
        // Gross arrives as a string, so the expected sum is compared as text.
        assertEquals(scores.sum().toString(), top.gross)
    }

    @Test
    fun menuBannerIsReadFromTheBannerSettings() {
        SignIn.`as`("suzuki")
        val menu = MenuListViewModel {}
        runBlocking { menu.getBannerInfo() } // bannerSettingInfo.xml through SimpleXML
        // The banner value is set after the request completes, so the test waits for it rather
        // than reading it right after the call.
        until { menu.banner.value != null }
        assertEquals(2L, menu.banner.value!!.id) // area 5 (the menu) shows item 2, to members only
        assertEquals("gdoscoreapp://reserve.example/premiuminfo", menu.banner.value!!.url)
    }

    @Test
    fun memberInfoKeepsThePhoneNumbersAndPostalCodeAsSent() {
        // MM/referMember's JSON as UserInfoRepositoryImpl reads it (Retrofit's Gson converter, a plain Gson)
        val info = Gson().fromJson("""{"error_code":"0","error_text":"","api":{"gdouser_id":"1",
            "dszip":"0600001","dstel":"0312345678","dsmbtel":"09012345678"}}""", UserInfoResponse::class.java).api
        assertEquals("09012345678", info.mobilePhoneNumber)
        assertEquals("0312345678", info.telephoneNumber)
        assertEquals("0600001", info.postCode)
    }
}
