/*
 * Shows contacts read through the ContentResolver as a checkable list and returns the checked ones
 * to the caller as the activity result. onCreate registers the LiveData observer, sets up the
 * views and starts loading behind a progress dialog. The observer dismisses that dialog, then
 * either attaches a ContactListAdapter or shows a notice when nothing came back. Row taps go
 * through clickEvent to the view model, which holds the checked state, and the OK button reads the
 * checked list back from it. Leaving with the back button may first ask for confirmation,
 * depending on a stored don't-show-again flag.
 */
package jp.co.fennevo.reserve.score.presentation.view.contactlist

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityContactListBinding
import jp.co.fennevo.reserve.score.databinding.FriendListContactItemBinding
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VariousDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.contactlist.ContactListViewModel

class ContactListActivity : BaseActivity(), VerticalButtonDialogClickListener, VariousDialogFragment.CheckDialogListener {

    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }

    private val binding: ActivityContactListBinding by lazy {
        ActivityContactListBinding.inflate(LayoutInflater.from(this))
    }


    private val viewModel: ContactListViewModel by lazy {
        ViewModelProvider(this).get(ContactListViewModel::class.java)
    }

    override val csScreenName: String = CSAnalytics.Screen.RoundInfoFriendAddFromPhoneBookScreen.japanese

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set so that binding expressions observing LiveData in the layout follow this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setUpObserve()
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initView()
        onLoadData()
    }

    /**
     * Serves the no-contacts notice: its only button just closes the dialog, leaving this screen
     * open with no list.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Called when the back-button confirmation is accepted; finishing here sets no result, so the
     * checked contacts are not returned.
     */
    override fun onClickOk() {
        finish()
    }

    /**
     * Stores the confirmation's don't-show-again checkbox; once it is true, the back button
     * finishes without asking.
     */
    override fun onCheck(isChecked: Boolean) {
        AppSharedPreferences().FRIENDLIST_DIALOG_CHECKED = isChecked
    }

    private fun initView() {
        binding.friendListContactListView.layoutManager = LinearLayoutManager(this)
        binding.friendListContactOkButton.setOnClickListener {
            // The result must be set before finish so the caller receives it; with nothing
            // checked, setResultToFriendList sets nothing.
            setResultToFriendList(viewModel.getCheckedList())
            finish()
        }

        // Hidden until the observer receives a non-empty list, and disabled until clickEvent sees
        // at least one checked contact.
        binding.friendListContactOkButton.visibility = View.GONE
        binding.friendListContactOkButton.isEnabled = false

        binding.backButton.setOnClickListener {

            // Asks only when a selection would be lost and the user has not opted out; e.g. flag
            // false with two checked shows the dialog, while flag true or zero checked finishes at
            // once.
            if (!AppSharedPreferences().FRIENDLIST_DIALOG_CHECKED && viewModel.getCheckedList().isNotEmpty()) {
                VariousDialogFragment.newInstanceYesNoCheckBox(
                    VariousDialogFragment.DialogType.CONFIRM_YES_NO_WITH_CHECKBOX,
                    getString(R.string.common_confirmation),
                    getString(R.string.friend_list_content_dialog),
                    getString(R.string.common_not_display_next_time)
                ).showNow(this.supportFragmentManager, VariousDialogFragment.tag)
            } else finish()
        }

        //CSマスク
        CSAnalytics.mask(binding.friendListContactListView)
    }

    /**
     * データ読み込み
     */
    private fun onLoadData() {
        // showNow attaches the dialog synchronously, so it is already added when the observer
        // later calls dismiss.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        viewModel.getContactList(contentResolver)
    }

    private fun setUpObserve() {
        viewModel.contactFriendList.observe(this, { contactFriendInfoList ->
            mLoading.dismiss()
            // A null or empty list takes the notice branch, and the OK button stays hidden there.
            if (contactFriendInfoList != null && contactFriendInfoList.isNotEmpty()) {
                binding.friendListContactOkButton.visibility = View.VISIBLE
                binding.friendListContactListView.adapter = ContactListAdapter(this, contactFriendInfoList, ::clickEvent)
            } else {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.friend_list_content_no_item_contactlist,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                    )
                ).show(supportFragmentManager, "contact_list_nothing_dialog")
            }
        })
    }

    /**
     * Row tap handler passed to the adapter by reference. The view model updates the item first,
     * then the name color and checkbox follow friendListInfo.isChecked, and OK is enabled while
     * the checked list is non-empty.
     */
    fun clickEvent(binding: FriendListContactItemBinding, friendListInfo: FriendListInfo) {
        viewModel.setChecked(friendListInfo)

        if (friendListInfo.isChecked) {
            binding.friendListName.setTextColor(ContextCompat.getColor(this, R.color.setting_friend_list_color_selected))
        } else {
            binding.friendListName.setTextColor(Color.BLACK)
        }
        binding.friendListCheckBox.isChecked = friendListInfo.isChecked
        // The qualified this is needed because the row-binding parameter shadows the activity's
        // binding.
        this@ContactListActivity.binding.friendListContactOkButton.isEnabled = viewModel.getCheckedList().size != 0
    }


    /**
     * Packs a count plus one extra per item; for two items the keys are
     * FRIEND_LIST_CHECKED_SIZE=2, FRIEND_LIST_OBJECT0 and FRIEND_LIST_OBJECT1, so the reader must
     * loop over the count.
     */
    private fun setResultToFriendList(friendInfoList: ArrayList<FriendListInfo>) {
        // With an empty list no result is set, so the caller gets the default cancelled result.
        if (friendInfoList.size == 0) {
            return
        }
        val intent = Intent()
        intent.putExtra("FRIEND_LIST_CHECKED_SIZE", friendInfoList.size)
        for ((pos, item) in friendInfoList.withIndex()) {
            intent.putExtra("FRIEND_LIST_OBJECT$pos", item)
        }
        setResult(RESULT_OK, intent)
    }
}
