/*
 * Drives the partner-selection screen in two cases: a member whose golf-friend groups arrive from
 * the server, and a member with none, whose saved round companion and a picked phone contact
 * become the fellows offered. Each test signs in, builds the screen with selectMember and polls
 * its view model with until before asserting, because the lists fill after loading. The contact
 * case runs in a fixed order: click the contacts button, answer the permission request, take the
 * contact-list request, register a fake contacts provider, build the contact screen from that
 * request's intent, pick a row and hand its result back.
 */
package jp.co.fennevo.reserve.score.friends

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneId
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.contactlist.ContactListActivity
import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity
import jp.co.fennevo.reserve.score.repository.FriendListRepository
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** Playing partners, from golf-friend groups, the backed-up friend list and the phone's contacts. */
class FriendsTest : AppTest() {

    /** What the screen has started for a result since last asked (the permission request is Android's own screen). */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivityForResult }.toList()

    /**
     * setup runs create, start and resume, so the view model is live when the test reads it; each
     * call builds a new instance.
     */
    private fun selectMember() = Robolectric.buildActivity(SelectMemberActivity::class.java, Intent(app, SelectMemberActivity::class.java)).setup().get()

    @Test
    fun golfFriendGroupsComeFromTheServer() {
        SignIn.`as`("yamada") // GS/getGolfBuddyInfo with the member's uid
        val a = selectMember()
        // The group assertions read lists filled only after the fetch, so both the active tab and
        // a non-empty friend list are polled.
        until { a.viewModel.isActiveGolfFriendTab.value == true && !a.viewModel.golfFriendList.value.isNullOrEmpty() }
        // The first group has a null id, and groupMember(null) yields both friends while group 2
        // yields one of them.
        assertEquals(listOf(null, 1, 2), a.viewModel.groupList.value!!.map { it.id })
        assertEquals(listOf("鈴木 花子", "田中 一郎"), a.viewModel.groupMember(null).map { it.name })
        assertEquals(listOf("田中 一郎"), a.viewModel.groupMember(2).map { it.name })
    }

    @Test
    fun companionsBackedUpAsFriendsAndContactsBecomePartners() {
        SignIn.`as`("te-friends")
        // a round's companions go to the friend list (friend_api) when the backup switch is on, as the save does
        FriendListRepository.saveCheckStatus(true)
        // Midnight of that day in Tokyo time as epoch milliseconds, so the round's date does not
        // depend on the machine's zone.
        val day = LocalDate.of(2024, 7, 7).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()
        // Saves a round with the standard pars, reads its score bank back at index 0 and sets its
        // first companion before the backup.
        val bank = AbstractScoreBankModel.getScoreBank(Rounds.save(Rounds.SAKURA, day, Rounds.PARS), 0).apply { member1 = "佐藤 次郎" }
        FriendListRepository.addFriendList(LoginSession.getInstance().userId, bank)

        // no golf friends: the partner screen opens on the fellows, read back from friend_api
        val a = selectMember()
        // A false flag means the fellow list is the one shown; it is polled because it settles
        // after loading.
        until { a.viewModel.isActiveGolfFriendTab.value == false }
        assertEquals(listOf("佐藤 次郎"), a.viewModel.fellowList.value!!.map { it.name })

        // the contacts button asks for READ_CONTACTS; once allowed the contact list opens
        a.findViewById<View>(R.id.friendListContactButton).performClick()
        // The click only requests the permission, and exactly one permission must be in that
        // request.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(a).lastRequestedPermission.requestedPermissions.single())
        // started drains the started-for-result queue, so the later call sees only what starts
        // after this point; nothing may be the contact list yet.
        assertTrue(started(a).none { it.intent.component?.className == ContactListActivity::class.java.name })
        // Granting on the application shadow and then calling onRequestPermissionsResult with the
        // same request code delivers what the system would, after which the screen starts the
        // contact list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        a.onRequestPermissionsResult(shadowOf(a).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // single fails unless the contact list was started exactly once; its request is kept for
        // building the contact screen and for receiveResult.
        val request = started(a).single { it.intent.component?.className == ContactListActivity::class.java.name }

        // the phone's address book, from the contacts provider
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            // Every query on the contacts authority returns the same two rows of id and display
            // name, whatever URI, projection or selection is asked.
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)).apply {
                    addRow(arrayOf(1, "伊藤 三郎")); addRow(arrayOf(2, "渡辺 四郎"))
                }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The provider is registered before this build, so the contact screen's first query
        // already sees the two rows.
        val contacts = Robolectric.buildActivity(ContactListActivity::class.java, request.intent).setup().get()
        val rows = contacts.findViewById<RecyclerView>(R.id.friendListContactListView)
        // The rows are bound after the query, so the count is polled.
        until { rows.adapter?.itemCount == 2 }
        // Measures and lays out the list at 1080 by 2000 so that view holders exist; without a
        // layout findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // Position 1 is the second contact.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        contacts.findViewById<View>(R.id.friendListContactOkButton).performClick()
        // OK must finish the contact screen.
        assertTrue(contacts.isFinishing)

        // the chosen contact joins the fellows offered as partners
        shadowOf(a).receiveResult(request.intent, shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)
        // With RESULT_OK and the result intent handed back through receiveResult, the chosen
        // contact is appended after the backed-up companion.
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).resultCode)
        assertEquals(listOf("佐藤 次郎", "渡辺 四郎"), a.viewModel.fellowList.value!!.map { it.name })
    }
}
