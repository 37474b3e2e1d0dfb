/*
 * Drives the competition screens under Robolectric. Each test signs in as its own member and
 * creates a competition through CompeModel. It then starts the screens with the extras they read,
 * and checks both what they show and what the server reports back through CompeWebService and
 * CompeHandlerModel. start() builds a screen from an intent, and started() takes the intent a
 * screen sent so the next screen is built from exactly that intent. newCompe and members act as
 * whoever is signed in when they are called, so the order of SignIn calls decides whose view they
 * give.
 */
package jp.co.fennevo.reserve.score.compe

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole
import jp.co.fennevo.reserve.score.entity.urlscheme.CompeSchemeInfo
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.compe.ConnectionChangeReceiver
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeDetailActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeLoginActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMembersActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.ShowInviteActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.hidden.CompeHiddenHolesActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListAdapter
import jp.co.fennevo.reserve.score.presentation.view.compe.selectmember.SelectCompeMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity
import jp.co.fennevo.reserve.score.repository.RetrofitRequest
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListDataRowData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The competition screens against the stand-in. */
class CompeScreensTest : AppTest() {

    /**
     * Midnight at the start of today in Asia/Tokyo, in epoch milliseconds, so play_date does not
     * depend on the hour the test runs or on the host's time zone; for example, a run at 15:00
     * Tokyo time still gives 00:00 of that Tokyo day.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Tokyo")).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()

    /** A competition at さくらヒルズ (OUT and IN) made through the create screen's model, owned by the member signed in. */
    private fun newCompe(name: String) = CompeDetailInfo().apply {
        // gc_id and idx tie the competition to the course whose pars Rounds.PARS holds, which the
        // hidden-hole and leaderboard tests index into.
        compe_name = name; play_date = today; gc_id = Rounds.SAKURA; idx = 1; gc_name = "さくらヒルズカントリークラブ"
        // The owner is whoever is signed in now, so callers sign in first and the owner-only
        // controls (delete, handicap, member removal) appear for that member.
        compe_owner = LoginSession.getInstance().userId
        // Course 1 is the front nine and course 2 the back; course_id_no later selects the nine's
        // block of nine entries in Rounds.PARS.
        mCourseHiddenHoles = listOf(1 to "1", 2 to "2").map { (id, inout) ->
            CourseHiddenHole().apply { course_id_no = id; inout_type = inout; course_name = if (id == 1) "OUT" else "IN" }
        }
        // runBlocking waits for the create call on the IO dispatcher before apply returns;
        // this@apply is the CompeDetailInfo being built, and callers read its compe_code right
        // after.
        runBlocking(Dispatchers.IO) { CompeModel().createCompe(app, this@apply, CreateCompeDataModel.CreateCompeMode.Create) }
    }

    /**
     * Fetches the member list as the member signed in at call time, so a check made after
     * SignIn.as(guest) sees the competition as that guest.
     */
    private fun members(code: String) = CompeHandlerModel.getInstance()
        .getCompeMembersHandler(CompeWebService.getInstance().getCompeMembersXmlResult(code, LoginSession.getInstance().userId)).compeMembers

    /**
     * setClass makes the intent explicit for the requested screen even when it came from another
     * screen, and setup() takes it through create, start and resume so its views exist.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * Each call consumes one intent: the plain start queue is tried first, then the for-result
     * queue when the plain one is empty.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity ?: shadowOf(a).nextStartedActivityForResult?.intent

    /** Waits until the screen has started the given one and answers the intent it sent. */
    private fun started(a: Activity, cls: Class<*>): Intent {
        // Intents for other screens are read and dropped while searching, so a screen that starts
        // several activities can only be matched once per intent.
        var found: Intent? = null
        // The inner loop drains every queued intent until one targets cls or none are left; the
        // condition then reports whether a match has been seen, and a later pass picks up intents
        // sent since.
        until { while (found == null) { val i = next(a) ?: break; if (i.component?.className == cls.name) found = i }; found != null }
        return found!!
    }

    /**
     * Clicks the OK button of the dialog shown last; the cast or findViewById throws when no
     * dialog with that layout is showing.
     */
    private fun okOnLatestDialog() = (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.dl_ok_cancel_ok_btn).performClick()

    @Test
    fun entryLeadsToTheLoginScreenThenToTheList() {
        // A member with no competition, so the first start from the COMPE scheme lands on the
        // introduction screen.
        SignIn.`as`("te-entry")
        val compeScheme = Intent().putExtra("urlSchemeID", URLScheme.Scheme.COMPE.ordinal)
        // GS/getCompeAlert: no competition yet, so the compe login (introduction) screen
        started(start(MainActivity::class.java, compeScheme), CompeLoginActivity::class.java)

        // Once a competition exists, the same scheme intent sends MainActivity to the list
        // instead.
        val compe = newCompe("春の会")
        val list = start(CompeListActivity::class.java, started(start(MainActivity::class.java, compeScheme), CompeListActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.compeList)
        // The adapter mixes row kinds; this waits for at least one competition row to be bound.
        until { (rows.adapter as CompeListAdapter).dataList.any { it is CompeListDataRowData } }
        // Only the competition just created may be listed, which shows the list is scoped to the
        // signed-in member.
        assertEquals(listOf(compe.compe_code), (rows.adapter as CompeListAdapter).dataList
            .filterIsInstance<CompeListDataRowData>().map { it.rowData.compe_code })
    }

    @Test
    fun aMemberJoinsByCodeAndLeaves() {
        SignIn.`as`("te-host")
        // The host creates it, then the session switches so every following call, including
        // members(), runs as the guest.
        val code = newCompe("秋の会").compe_code!!
        SignIn.`as`("te-guest")
        val guest = LoginSession.getInstance().userId

        // the code typed on the list screen joins (GS/joinCompe) and opens the detail
        val list = start(CompeListActivity::class.java, Intent())
        val rows = list.findViewById<RecyclerView>(R.id.compeList)
        // The RecyclerView binds no children until it is measured and laid out, so each poll
        // forces a 1080 by 2000 layout until the code-entry row exists.
        until { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000); rows.findViewById<EditText>(R.id.compeListEtInputCode) != null }
        rows.findViewById<EditText>(R.id.compeListEtInputCode).setText(code)
        rows.findViewById<View>(R.id.compeListJoin).performClick()
        val joined = started(list, CompeDetailActivity::class.java)
        // The detail is told it was opened by a join, which is what separates this path from
        // opening a listed competition.
        assertTrue(joined.getBooleanExtra(CompeDetailActivity.START_FROM_COMPE_JOIN, false))
        assertTrue(members(code).any { it.id == guest })

        // on the detail a member leaves (GS/leaveCompe)
        val detail = start(CompeDetailActivity::class.java, joined)
        // For a member who is not the owner the same control reads as leaving, not deleting.
        assertEquals(app.getString(R.string.compe_detail_leave_this_compe),
            detail.findViewById<TextView>(R.id.compe_detail_ll_delete_compe_textview).text.toString())
        detail.findViewById<View>(R.id.compe_detail_ll_delete_compe).performClick()
        okOnLatestDialog()
        // The detail finishing is the sign the leave call has returned before the server is asked
        // again.
        until { detail.isFinishing }
        assertTrue(members(code).none { it.id == guest })
    }

    @Test
    fun theOwnerManagesMembersSharesTheInviteAndDeletes() {
        SignIn.`as`("te-boss")
        val owner = LoginSession.getInstance().userId
        val compe = newCompe("忘年会")
        val code = compe.compe_code!!
        // Adds two named companions without accounts, so with the owner the competition has three
        // members.
        CompeUtils.getInstance().getJoinMultiMemberId(code, "佐藤", "高橋", null) // companions the score input adds
        // Both keys are read by the members, handicap and picker screens, and copies of this
        // intent are used for each.
        val extras = Intent().putExtra("SCORE_BANK_COMPE_CODE", code).putExtra("SCORE_BANK_COMPE_OWNER", owner)

        // the members screen lists three; the owner removes a companion
        val screen = start(CompeMembersActivity::class.java, Intent(extras))
        until { screen.findViewById<TextView>(R.id.pick_player_tv_total).text == "3" }
        val list = screen.findViewById<RecyclerView>(R.id.compeMemberRv)
        // The row index comes from the server's order, so this relies on the screen listing
        // members in the same order.
        screen.onItemClick(members(code).indexOfFirst { it.name == "佐藤" })
        screen.findViewById<View>(R.id.pickPlayerLlDelete).performClick()
        okOnLatestDialog()
        until { screen.findViewById<TextView>(R.id.pick_player_tv_total).text == "2" }
        // The owner is matched by id and companions by name, since companions have no account id
        // to compare.
        assertEquals(listOf(owner, "高橋"), members(code).map { if (it.id == owner) owner else it.name })
        assertEquals(2, list.adapter!!.itemCount)

        // the handicap screen saves a handicap (GS/updateCompeMembers); the member picker offers the companion
        val hdcp = start(SelectCompeHandicapMemberActivity::class.java, Intent(extras).putExtra("COMPE_VIEW_MODE", 0))
        // runCatching turns a throw while the members are still loading into false, so polling
        // goes on until two are held.
        until { runCatching { hdcp.getCompeMembers().size == 2 }.getOrDefault(false) }
        // The handicap is set on the model object the screen holds, so the save below sends it
        // without typing into a field.
        hdcp.getCompeMembers().first { it.name == "高橋" }.handicap = "12"
        hdcp.handicapSaveBtn.performClick()
        until { members(code).first { it.name == "高橋" }.handicap == "12" }
        // set from the menu, each member's handicap spinner shows the handicap it holds in full
        hdcp.findViewById<View>(R.id.btnRight).performClick()
        // Chooses the last entry of the menu's list, which switches the rows to showing the
        // handicap spinner.
        ShadowAlertDialog.getLatestAlertDialog().listView.let { it.performItemClick(null, it.count - 1, 0) }
        val rows = hdcp.findViewById<RecyclerView>(R.id.select_compe_member_rv)
        until { rows.findViewById<View>(R.id.handicap_input)?.isShown == true }
        // Rows are searched among the laid-out children by name, since the bound order need not
        // match the list above.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.player_tv_name).text == "高橋" }
            .findViewById<Spinner>(R.id.handicap_input).selectedView as TextView
        assertEquals("12", shown.text.toString())
        // The spinner's text area, width minus padding, must be at least as wide as the drawn
        // "12", so a two-digit handicap is not clipped.
        assertTrue(shown.width - shown.totalPaddingLeft - shown.totalPaddingRight >= shown.paint.measureText("12"))
        val picker = start(SelectCompeMemberActivity::class.java, Intent(extras))
        val pick = picker.findViewById<RecyclerView>(R.id.select_compe_member_rv)
        // With the owner excluded the picker is left with one row.
        until { pick.adapter?.itemCount == 1 }

        // the invite shared from the detail: its address redirects to the app's link, which opens the invitation page
        val detail = start(CompeDetailActivity::class.java, Intent().putExtra(CompeDetailActivity.COMPE_DETAIL_INFO_EXTRA, compe))
        // The detail is built from the info object newCompe returned, which still lists only the
        // owner.
        detail.findViewById<View>(R.id.compe_detail_ll_button_top1).performClick() // one member in its info: the add-friend button comes first
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text has several lines; only the one with the redirect address is opened.
        val shared = URL(text.lines().first { it.contains("/MM/inviteRedirectRequest?url=") }).openConnection() as HttpURLConnection
        // Redirects are not followed so the Location header gives the app link itself rather than
        // the page behind it.
        shared.instanceFollowRedirects = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(shared.getHeaderField("Location"))).setClass(app, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) // the running app's task comes to the front
        // SplashActivity is only created; the intent it forwards is what MainActivity is started
        // with, as a tapped link would run.
        val home = start(MainActivity::class.java, shadowOf(Robolectric.buildActivity(SplashActivity::class.java, link).create().get()).nextStartedActivity)
        // The invitation screen receives the scheme info parsed from the link, which must carry
        // the same code and name.
        val invite = started(home, ShowInviteActivity::class.java).getParcelableExtra<CompeSchemeInfo>(ShowInviteActivity.COMPE_INFOR_SCHEME)!!
        assertEquals(listOf(code, "忘年会"), listOf(invite.compeCode, invite.compeName))

        // the owner deletes it (GS/deleteCompe); the server then answers 115 for it
        detail.findViewById<View>(R.id.compe_detail_ll_delete_compe).performClick()
        okOnLatestDialog()
        until { detail.isFinishing }
        // Reading the detail again as the owner shows the deletion reached the server and not only
        // the screen.
        assertEquals("115", CompeHandlerModel.getInstance().getCompeDetailHandler(
            CompeWebService.getInstance().getCompeDetailXmlResult(owner, code)).statusCode)
    }

    @Test
    fun hiddenHolesArePickedForThePeoriaRule() {
        SignIn.`as`("te-peoria")
        val compe = newCompe("ペリア杯")
        val holes = start(CompeHiddenHolesActivity::class.java, Intent().putExtra("COMPE_DETAIL_INFO_EXTRA", compe))
        // The screen picks holes on its own as soon as it loads, so the adapter appearing means a
        // first pick exists.
        until { holes.findViewById<RecyclerView>(R.id.setting_hidden_hole_rv).adapter != null } // holes of the nines, picked at random
        holes.findViewById<View>(R.id.setting_hidden_hole_bt_random).performClick() // and picked again
        // The random pick and the save both run through posted work, so the main looper is drained
        // between them.
        idle()
        holes.findViewById<View>(R.id.btnRight).performClick() // save
        // The cast to List is unchecked; each element is used as a CourseHiddenHole below.
        val result = shadowOf(holes).resultIntent.getSerializableExtra(CompeHiddenHolesActivity.COMPE_COURSES_HIDDEN_HOLES) as List<*>
        assertEquals(Activity.RESULT_OK, shadowOf(holes).resultCode)
        // each nine hides one par 3, one par 5 and four par 4s
        (result as List<CourseHiddenHole>).forEach { course ->
            val pars = course.hidden_holes.split(",").map { Rounds.PARS[(course.course_id_no - 1) * 9 + it.trim().toInt() - 1] }
            // Sorting makes the check independent of which holes were chosen, so a random pick
            // passes whenever its mix of pars is right.
            assertEquals(listOf(3, 4, 4, 4, 4, 5), pars.sorted())
        }
    }

    @Test
    fun hiddenHolesKeepTheirCoursesWhenTheScreenTurns() {
        SignIn.`as`("te-turn")
        val compe = newCompe("回転杯")
        // The controller is kept, not just the activity, so the screen can be recreated on it.
        val screen = Robolectric.buildActivity(CompeHiddenHolesActivity::class.java,
            Intent(app, CompeHiddenHolesActivity::class.java).putExtra("COMPE_DETAIL_INFO_EXTRA", compe)).setup()
        until { screen.get().findViewById<RecyclerView>(R.id.setting_hidden_hole_rv).adapter != null }
        // After recreate the controller holds a new activity; views of the old one must not be
        // used.
        screen.recreate() // the phone is turned: a new screen on the same view model
        val holes = screen.get()
        until { holes.findViewById<RecyclerView>(R.id.setting_hidden_hole_rv).adapter != null }
        holes.findViewById<View>(R.id.setting_hidden_hole_bt_random).performClick()
        idle()
        holes.findViewById<View>(R.id.btnRight).performClick() // save
        val result = shadowOf(holes).resultIntent.getSerializableExtra(CompeHiddenHolesActivity.COMPE_COURSES_HIDDEN_HOLES) as List<*>
        // The course names and their OUT, IN order must survive the rebuild.
        assertEquals(listOf("OUT", "IN"), (result as List<CourseHiddenHole>).map { it.course_name })
    }

    @Test
    fun aLeaderboardPostKeptOfflineIsSentOnReconnect() {
        SignIn.`as`("te-offline")
        val user = LoginSession.getInstance().userId
        val code = newCompe("雨天杯").compe_code!!
        // Eighteen holes each scored at par are saved as a round and its score bank is loaded, so
        // the gross the leaderboard reports is the course's par total.
        val bank = AbstractScoreBankModel.getScoreBank(Rounds.save(Rounds.SAKURA, today, IntArray(18) { Rounds.PARS[it] }), 0)
        bank.compe_code = code
        // The bank must carry the competition code in the database for the rollback to post it to
        // that competition.
        DatabaseManager.update(app, bank)

        // offline, the post made when an edit is rolled back stays in LEADER_BOARD_BODY
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is saved so it can be restored after simulating no connection.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        CompeUtils.getInstance().onRollBackLeaderBoard(app, code)
        // The unsent post is kept in preferences, keyed to this competition's code.
        assertTrue(AppSharedPreferences().LEADER_BOARD_BODY!!.contains(code))

        // back online, ConnectionChangeReceiver sends it (GS/postCompeScore) and forgets it
        cm.setActiveNetworkInfo(online)
        // Runs the reconnect handling directly rather than through a broadcast.
        ConnectionChangeReceiver.execute(app)
        // Preferences being cleared means the held post was sent and forgotten.
        until { AppSharedPreferences().LEADER_BOARD_BODY == null }
        val board = CompeHandlerModel.getInstance().getLeaderBoardTableHandler(
            CompeWebService.getInstance().getLeaderBoardTableXmlResult(code, user, 0)).leaderBoard
        // single() also checks that the offline post produced exactly one board entry.
        assertEquals("72", board.leaderBoardMembers.single().gross)
    }

    @Test
    fun backOnTheNoticeOfADeletedCompetitionClosesItsLeaderboard() {
        SignIn.`as`("te-gone")
        val owner = LoginSession.getInstance().userId
        val code = newCompe("解散会").compe_code!!
        // Deleted directly through the API so the leaderboard screen is opened on a competition
        // the server no longer has.
        RetrofitRequest.getInstance().deleteCompe(app, owner, code)
        until { CompeHandlerModel.getInstance().getCompeDetailHandler(
            CompeWebService.getInstance().getCompeDetailXmlResult(owner, code)).statusCode == "115" }

        // the leaderboard says the competition was deleted; back on that notice closes it, as its OK does
        val board = start(LeaderBoardTableActivity::class.java, Intent().putExtra("SCORE_BANK_COMPE_CODE", code).putExtra("SCORE_BANK_COMPE_OWNER", owner))
        // The error dialog is found by its tag, which joins the fragment's tag with the error kind
        // for missing data.
        val tag = ErrorDialogFragment.tag + ErrorDialogFragment.ERROR_DATA_NULL
        until { board.supportFragmentManager.findFragmentByTag(tag) != null }
        (board.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().onBackPressed()
        until { board.isFinishing }
        // The board returns this code to its caller, the same as pressing OK on the dialog.
        assertEquals(1001, shadowOf(board).resultCode)
    }

    @Test
    fun theLeaderboardOpenedFromTheDetailBringsBackItsMemberTotal() {
        SignIn.`as`("te-count")
        val compe = newCompe("新年会")
        val detail = start(CompeDetailActivity::class.java, Intent().putExtra(CompeDetailActivity.COMPE_DETAIL_INFO_EXTRA, compe))
        // Members join after the detail has built its view from the one-member info, so its count
        // is stale until the board reports back.
        CompeUtils.getInstance().getJoinMultiMemberId(compe.compe_code, "佐藤", "高橋", null) // two join while the detail is open

        // one member in its info: the leaderboard button is the third; the board counts three, and back closes it
        detail.findViewById<View>(R.id.compe_detail_ll_button_top3).performClick()
        val request = started(detail, LeaderBoardTableActivity::class.java)
        val board = start(LeaderBoardTableActivity::class.java, request)
        until { board.leaderBoard != null }
        board.onBackPressed()
        // Robolectric does not deliver results itself; the board's code and intent are passed to
        // the detail by hand.
        shadowOf(detail).receiveResult(request, shadowOf(board).resultCode, shadowOf(board).resultIntent)
        idle()
        // The count shown must be the board's three, not the one in the detail's original info.
        assertEquals("3" + app.getString(R.string.compe_list_people), detail.findViewById<TextView>(R.id.compeDetailBtPickFriend).text.toString())
    }
}
