/*
 * Shows the members of a competition and lets its owner select other members and delete them after
 * a confirmation dialog. onCreate reads the competition code and owner id from the intent and
 * takes the current user from the login session, or from the guest session when there is no access
 * token. It then observes the view model's fellows and calls fetch. Each non-empty emission
 * rebuilds the adapter over mCompeMembers, whose isSelected flags are flipped by onItemClick and
 * passed to the delete call. Going back returns RESULT_OK with the current member count.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCompeMemberBinding
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.create.CompeMembersViewModel

class CompeMembersActivity : BaseActivity(), OnItemClickListener {

    override val csScreenName: String = CSAnalytics.Screen.CompeMemberScreen.japanese

    companion object {
        const val COMPE_MEMBER_LEAVE = 1
        const val COMPE_MEMBER_OWNER_LEAVE = 3
        /**
         * Extra key under which the back handler returns the member count to the caller.
         */
        const val COMPE_MEMBER_TOTAL = "COMPE_MEMBER_TOTAL"
    }

    private val binding by lazy { ActivityCompeMemberBinding.inflate(layoutInflater) }
    /**
     * Created lazily through the factory and bound to this activity, so the first use must happen
     * while the activity is alive.
     */
    private val viewModel by lazy {
        GeneralAndroidViewModelFactory({ CompeMembersViewModel() }, CompeMembersViewModel::class)
            .provide(this)
    }
    /**
     * These two are set only from the intent extras in onCreate, so the activity must be started
     * with extras before onCreate reads them.
     */
    private lateinit var mCompeCode: String
    private lateinit var mCompeOwnerId: String
    private lateinit var mUserId: String
    /**
     * Set to 0 for a logged-in user and to 1 for a guest in onCreate.
     */
    private var mLoginType = 0


    private var mCompeMemberAdapter: CompeMemberAdapter? = null

    /**
     * Shared by the observer, the click handler, the delete dialog and the back handler. It starts
     * empty, so going back before the first load returns a count of 0.
     */
    private var mCompeMembers: List<CompeMember> = emptyList()
    private var mDialogDeleteCompeMember: Dialog? = null

    /**
     * Mode value from CompeUtils. Any value other than 2 sets mIsViewMode for the adapter and
     * allows onItemClick to change selections.
     */
    private var mViewMode = 0
    private var mIsViewMode = false
    /**
     * A single loading dialog shared by fetch and the delete flow. The fellows observer dismisses
     * it on every emission.
     */
    private val mLoading by lazy { LoadingDialogFragment.newInstance(true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initHeader(resources.getString(R.string.compe_member_title), true, false)
        binding.headerView.setLeftButtonOnClick { onBackPressed() }
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)
        binding.pickPlayerLlDelete.setOnClickListener {
            if (Utilities.isNetworkAvailable(this)) {
                showDialogDeleteCompeMember()
            } else {
                showErrorNetwork()
            }
        }
        val extras = intent.extras
        if (extras != null) {
            // A missing key becomes an empty string, which keeps the lateinit fields initialized.
            mCompeCode = extras.getString("SCORE_BANK_COMPE_CODE") ?: ""
            mCompeOwnerId = extras.getString("SCORE_BANK_COMPE_OWNER") ?: ""
        }

        // Computed only after the extras are read, because it depends on both the code and the
        // owner id.
        mViewMode = CompeUtils.getInstance(). getCompeMode(mCompeCode, mCompeOwnerId)
        mUserId = LoginSession.getInstance().userId
        this.mLoginType = 0
        // No access token means a guest session. The guest id replaces the user id, so the owner
        // comparisons below also work for guests.
        if (LoginSession.getInstance().accessToken == null) {
            mUserId = CompeGuestSession.getInstance().guestId
            this.mLoginType = 1
        }
        binding.pickPlayerTvTitleOnTop.text = resources.getString(
            if (mCompeOwnerId.equals(mUserId, ignoreCase = true))
                R.string.compe_member_owner_note else R.string.compe_member_note
        )

        // Hidden until onItemClick finds at least one selected member.
        binding.pickPlayerLlDelete.visibility = View.GONE

        // The loading dialog is dismissed even for an empty list. An empty emission keeps the
        // previous members and adapter unchanged.
        viewModel.fellows.observe(this) {
            mLoading.dismiss()
            if (it.isNotEmpty()) {
                mCompeMembers = it
                binding.pickPlayerTvTotal.text = mCompeMembers.size.toString()
                if (mViewMode != 2) {
                    mIsViewMode = true
                }
                mCompeMemberAdapter = CompeMemberAdapter(
                    this,
                    mCompeMembers,
                    mIsViewMode,
                    mCompeOwnerId, this
                )
                binding.compeMemberRv.layoutManager = LinearLayoutManager(this)
                binding.compeMemberRv.adapter = mCompeMemberAdapter
                mCompeMemberAdapter?.notifyDataSetChanged()
            }
        }

        fetch()

        // Registered as enabled, so it replaces the default back behaviour. The header's left
        // button goes through the same dispatcher via onBackPressed.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent()
                intent.putExtra(COMPE_MEMBER_TOTAL, mCompeMembers.size)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * Only the owner can change a selection, and never on their own row. For example, if the owner
     * taps their own row nothing changes; a tap on any other row flips its flag. The delete
     * button's visibility is recomputed after every tap, in any mode.
     */
    override fun onItemClick(position: Int) {
        if (mViewMode != 2) {
            if (mUserId.equals(mCompeOwnerId, ignoreCase = true) && !mCompeMembers[position].id.equals(
                    mUserId, ignoreCase = true
                )
            ) {
                if (mCompeMembers[position].isSelected) {
                    mCompeMembers[position].setIsSelected(false)
                } else {
                    mCompeMembers[position].setIsSelected(true)
                }
                mCompeMemberAdapter?.notifyDataSetChanged()
            }
        }

        // The delete button is shown only while at least one member is selected
        binding.pickPlayerLlDelete.apply {
            val anyGuestSelected = mCompeMembers.any { it.isSelected == true }
            visibility = if (anyGuestSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Skipped while the activity is finishing. showNow adds the dialog synchronously.
     */
    internal fun showProgressDialog() {
        if (!isFinishing)
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
    }

    //fetch data from server
    internal fun fetch() {
        showProgressDialog()
        viewModel.fetchCompetitionFellows(mCompeCode)
    }

    private fun showDialogDeleteCompeMember() {
        // A second tap while the dialog is open does not stack another dialog.
        if (mDialogDeleteCompeMember?.isShowing == true) return

        mDialogDeleteCompeMember = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_ok_cancel)
            setCanceledOnTouchOutside(false)

            findViewById<TextView>(R.id.dl_ok_cancel_title).text = getString(R.string.common_confirmation)
            findViewById<TextView>(R.id.dl_ok_cancel_content).text = getString(R.string.text_compe_member_content_dialog)

            // Cancel hides the delete button. When offline it clears every selection locally; when
            // online it refetches, which rebuilds the list and adapter from the server.
            with(findViewById<Button>(R.id.dl_ok_cancel_cancel_btn)) {
                text = getString(R.string.common_no_jp)
                setOnClickListener {
                    mDialogDeleteCompeMember?.dismiss()
                    binding.pickPlayerLlDelete.visibility = View.GONE
                    if (!Utilities.isNetworkAvailable(this@CompeMembersActivity)) {
                        mCompeMembers.forEach { it.setIsSelected(false) }
                        mCompeMemberAdapter?.notifyDataSetChanged()
                    } else fetch()
                }
            }

            with(findViewById<Button>(R.id.dl_ok_cancel_ok_btn)) {
                text = getString(R.string.common_yes_jp)
                setOnClickListener {
                    mDialogDeleteCompeMember?.dismiss()
                    // Work runs through launch with a success block and an error block, and both
                    // dismiss the loading dialog. A success status hides the delete button and
                    // refetches. Any other status shows a generic error popup, and the selections
                    // are kept.
                    if (Utilities.isNetworkAvailable(this@CompeMembersActivity)) launch({
                        showProgressDialog()
                        // The whole member list is passed along with the code and current user, so
                        // the selection flags travel with it.
                        val status = viewModel.deleteCompeMember(mCompeCode, mUserId, mCompeMembers)
                        if (status == CompeModel.ApiStatusCode.Success.statusCode) {
                            binding.pickPlayerLlDelete.visibility = View.GONE
                            fetch()
                        } else {
                            val errorPopup = ErrorDialogFragment.newInstance(
                                getString(R.string.common_error),
                                getString(R.string.common_occurrence_error)
                            )
                            errorPopup.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
                        }
                        mLoading.dismiss()
                    }, {
                        mLoading.dismiss()
                    }) else showErrorNetwork()
                }
            }
            show()
        }
    }

    private fun showErrorNetwork() {
        // Returns early without showing anything when there is no application context.
        if (applicationContext == null) return
        val errorPopup = ErrorDialogFragment.newInstance(
            getString(R.string.common_notice),
            getString(R.string.cm_no_internet_connection)
        )
        errorPopup.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
    }

    /**
     * This screen only reacts to the position-only click. The other listener overloads have empty
     * bodies.
     */
    override fun onItemClick(time: String, position: Int) {
    }

    override fun onItemClick(golfCourse: GolfCourseSorted, position: Int) {
    }
}
