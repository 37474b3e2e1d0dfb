package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.SelectDateDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import java.util.Date

class Input2Activity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener, OnSpinnerEventsListener,
    VerticalButtonDialogClickListener, Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener, CourseMapDownload {

    companion object {

    }

    /**
     * Result codes are passed to the vertical-button dialog so its click callback can tell which
     * dialog was answered.
     */
    enum class DialogResultType(val resultCode: Int) {
        SetFriendLimit(2001),
        NetworkOff(2002)
    }

    /**
     * Notify data for the spinner
     */
    private fun notifySpinnerDataSetChanged() {

        //Wind
        if (viewModel.mListWind == null) {
            // A null wind list returns before any spinner is set up, so the tee, green and course
            // spinners keep their current adapters too.
            return
        }
        val adapterWind = CustomSpinnerAdapter(
            this,
            viewModel.mListWind?.toList() ?: emptyList()
        )
        binding.buttonInput2WindChange.setAdapter(adapterWind)

        //tee
        val adapterTee = CustomSpinnerAdapter(
            this,
            listOf(NO_SELECT)
        )
        // The tee spinner only ever holds the single NO_SELECT entry, which is why index 0 is
        // selected below.
        binding.buttonInput2TeeChange.setAdapter(adapterTee)

        //Green
        if (!viewModel.mListGreen.isEmpty()) {
            val adapterGreen = CustomSpinnerAdapter(this, viewModel.mListGreen, true)
            binding.buttonInput2GreenChange.setAdapter(adapterGreen)
        }
        binding.buttonInput2WindChange.setSelection(viewModel.mWind)

        Utilities.getInstance().setCurrentWeather(
            viewModel.mWeather, this
        )
        binding.buttonInput2TeeChange.setSelection(0)
        val adapterIndex =
            binding.buttonInput2TeeChange.getAdapter() as CustomSpinnerAdapter
        adapterIndex.notifySelectionPosition(0)
        // The cast needs a CustomSpinnerAdapter already attached. When mListGreen is empty, no new
        // adapter was set above, so this reads whatever adapter the spinner already had.
        binding.buttonInput2GreenChange.setSelection(0)
        val adapterIndex1 =
            binding.buttonInput2GreenChange.getAdapter() as CustomSpinnerAdapter
        adapterIndex1.notifySelectionPosition(0)
        //前半
        intent.getSerializableExtra("PARAM_FRONT_COURSE_INFO").let{ info ->
            viewModel.mFrontCourseIndexExisted =
                setSelectedCourseSpinner(
                    binding.button9HoleFrontChange,
                    CustomSpinnerAdapter(this, viewModel.mList9HoleFront, true),
                    viewModel.mList9HoleFront,
                    viewModel.getHoleIndex(if(info is CourseMapMainViewModel.SelectedCourseInfo) info else null)
                )
        }

        //後半
        intent.getSerializableExtra("PARAM_BACK_COURSE_INFO").let{ info ->
            viewModel.mBackCourseIndexExisted =
                setSelectedCourseSpinner(
                    binding.button9HoleBackChange,
                    CustomSpinnerAdapter(this, viewModel.mList9HoleBack, true),
                    viewModel.mList9HoleBack,
                    viewModel.getHoleIndex(if(info is CourseMapMainViewModel.SelectedCourseInfo) info else null)
                )
        }

        //追加
        intent.getSerializableExtra("PARAM_EXTRA_COURSE_INFO").let{ info ->
            viewModel.mSubCourseIndexExisted =
                setSelectedCourseSpinner(
                    binding.button9HoleAdded,
                    CustomSpinnerAdapter(this, viewModel.mList9HoleSub, true),
                    viewModel.mList9HoleSub,
                    viewModel.getHoleIndex(if(info is CourseMapMainViewModel.SelectedCourseInfo) info else null)
                )
        }
    }


    /**
     * Attaches the adapter and picks the initial entry, returning the chosen index. If holeIndex
     * is -1 (no matching course), the last entry is used: with three courses, index 2.
     */
    private fun setSelectedCourseSpinner(
        spinner: CustomSpinner,
        adapter: CustomSpinnerAdapter,
        courseList: List<String>,
        holeIndex: Int,
    ): Int {
        spinner.adapter = adapter
        if (holeIndex != -1) {
            spinner.setSelection(holeIndex)
            adapter.notifySelectionPosition(holeIndex)
            return holeIndex
        } else {
            // Unlike the matched branch, this fallback does not call notifySelectionPosition on
            // the adapter.
            var defaultIndex: Int = courseList.size - 1
            spinner.setSelection(defaultIndex)
            return defaultIndex
        }
    }

    private fun initialViews() {
        // onGlobalLayout runs on every layout pass of the root view from here on.
        binding.activityRoot.viewTreeObserver
            ?.addOnGlobalLayoutListener(this)
        //Header
        intent.extras?.let{ extra ->
            if(extra.getBoolean("FROM_COURSE_MAP_OR_SCORE_INPUT", false)){
                initHeader(
                    resources.getString(R.string.sc_input_2_header),
                    false,
                    true
                )
                binding.headerView.setRightBackGround(R.drawable.btn_cancel_selector)
                binding.headerView.setRightButtonOnClick { onBackPressed() }
            }else{
                initHeader(resources.getString(R.string.sc_input_2_header), true, false)
            }
        }?:run{
            // No extras at all gives the same header as the flag being false.
            initHeader(resources.getString(R.string.sc_input_2_header), true, false)
        }

        //Golf course set click
        binding.input2DetailBtn.setOnClickListener{
            // The course detail opens in a browser, so it is only attempted with a network
            // connection.
            if (Utilities.isNetworkAvailable()) {
                openGolfCourseDetailToBrowser()
            } else {
                showNetworkErrorDialog()
            }
        }
        binding.includeMemberLayout.imvTutorial.visibility = View.INVISIBLE
        // Mode 0, or a finished round, shows the start label. Any other mode on an unfinished
        // round shows the edit label.
        if (viewModel.mInputMode == 0 || viewModel.mIsRoundComplete) {
            binding.buttonInput2RoundStartTextview
                .setText(R.string.sc_input_2_start_round)
        } else {
            binding.buttonInput2RoundStartTextview.setText(R.string.sc_input_2_edit_round)
        }
        binding.buttonInput2RoundStart.setOnClickListener {
            launch({
                moveToScoreInput()
            }, { })
        }

        binding.buttonInput2PlayedDateChange.setOnClickListener {
            SelectDateDialogFragment.newInstance(Date(viewModel.mRoundDate)).show(supportFragmentManager, SelectDateDialogFragment.getTag())
        }
        binding.textViewInput2GolfCourseName.setText(viewModel.mGcName)

        binding.includeMemberLayout.friendListInput2Button.setOnClickListener(View.OnClickListener {
            Utilities.getInstance().hideSoftKeyBoard(this)
            if (viewModel.mCompeCode == null) {
                // The friend list opens while any of members 1 to 3 is empty; member 0 is not
                // checked. With all three filled, the limit dialog is shown instead.
                if (binding.includeMemberLayout.editTextMember1.getText() == null || binding.includeMemberLayout.editTextMember1.getText().length == 0 || binding.includeMemberLayout.editTextMember2.getText() == null || binding.includeMemberLayout.editTextMember2.getText().length == 0 || binding.includeMemberLayout.editTextMember3.getText() == null || binding.includeMemberLayout.editTextMember3.getText().length == 0) {
                    startFriendListActivity()
                } else {
                    val notice = VerticalButtonDialogFragment.newInstance(
                        R.string.sc_input_2_set_friend_limit_dialog_title,
                        R.string.sc_input_2_set_friend_limit_dialog_body,
                        VerticalButtonDialogItem.IdButton(R.string.common_ok,
                            DialogResultType.SetFriendLimit.resultCode))
                    notice.show(supportFragmentManager, "SetFriendLimit")
                    Tracking.AndroidDialogRoundInfoCompetitoeDone.send()
                }
            } else {
                onMemberCompeButtonClick()
            }
        })

        binding.personalSetting.input2SetClubLink.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, SettingClubActivity::class.java)
            // If SettingClubActivity is already in the task, the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(SettingClubActivity::clubLinkProperty, "Input2Activity")
            startActivity(intent)
        })

        setFilterTextViewMember()
        initIconXView()
        binding.editTextComment
            .setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(1023)))

        binding.linearBtnHandicap.setOnClickListener(View.OnClickListener { onHdcpButtonClick() })
        initialSpinner()
        initMemberNameView()
        viewModel.mCompeCode?.let{ compe_code ->
            if(
                compe_code.trim { it <= ' ' }.length > 0
            ){
                binding.input2BackIcon.setImageResource(R.drawable.icn_08back_h)
            }
        }
        //pop up premium
        binding.personalSetting.buttonInput2PremiumPlan.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, PremiumPlanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The result comes back through onActivityResult with request code 100.
            startActivityForResult(intent, 100)
            Tracking.RoundInfoPremiumInfo.send()
        })
    }

    private fun setFilterTextViewMember() {
        // One filter instance is shared by all four name fields, capping each at 25 characters.
        val filter = InputFilter.LengthFilter(25)
        binding.includeMemberLayout.editTextMember0.setFilters(arrayOf(filter))
        binding.includeMemberLayout.editTextMember1.setFilters(arrayOf(filter))
        binding.includeMemberLayout.editTextMember2.setFilters(arrayOf(filter))
        binding.includeMemberLayout.editTextMember3.setFilters(arrayOf(filter))
    }

    private fun resetIconX() {
        // Member 0 is left focused if it had focus.
        binding.includeMemberLayout.editTextMember1.clearFocus()
        binding.includeMemberLayout.editTextMember2.clearFocus()
        binding.includeMemberLayout.editTextMember3.clearFocus()
    }
}
