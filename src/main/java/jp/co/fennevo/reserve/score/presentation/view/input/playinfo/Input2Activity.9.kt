package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerHdcpAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel

class Input2Activity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener, VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener, CourseMapDownload {

    private lateinit var mHandle: Handler

    private var roundInfo: Input2ViewModel.RoundInfo? = null


    private fun setScoreHoleInformation(scoreBankTemp: AbstractScoreBank) {
        viewModel.mFrontCourseIndexExisted = GolfCourseInout.getCoursePosition(
            viewModel.mListGolfCourseInouts, scoreBankTemp.front_course_id_no, scoreBankTemp.front_inout_type
        )
        // Each setSelection is paired with notifySelectionPosition on the adapter. The adapter is
        // told the position separately, and the two must be kept in step.
        binding.button9HoleFrontChange.setSelection(viewModel.mFrontCourseIndexExisted)
        (binding.button9HoleFrontChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mFrontCourseIndexExisted)

        viewModel.mBackCourseIndexExisted = GolfCourseInout.getCoursePosition(
            viewModel.mListGolfCourseInouts, scoreBankTemp.back_course_id_no, scoreBankTemp.back_inout_type
        )
        // The course lookup returns -1 when no course in the list matches. Only the back and
        // sub-course results are checked for this. The front index is applied as it is returned.
        if (viewModel.mBackCourseIndexExisted > -1) {
            binding.button9HoleBackChange.setSelection(viewModel.mBackCourseIndexExisted)
            (binding.button9HoleBackChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mBackCourseIndexExisted)
        } else {
            // If the stored back course is not found, the position two before the end of the back
            // list is used instead. For example, a list of size 5 selects position 3.
            binding.button9HoleBackChange.setSelection(viewModel.mList9HoleBack.size - 2)
            (binding.button9HoleBackChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mList9HoleBack.size - 2)
        }

        val mScoreBankSubTemp = viewModel.mScoreBankSubTemp
        // A non-null sub score means nine extra holes were played, so the added-holes spinner is
        // shown and enabled.
        mScoreBankSubTemp?.let {
            viewModel.mIsAdded9MoreHole = true
            binding.button9HoleAdded.isEnabled = true
            binding.button9HoleAdded.visibility = View.VISIBLE
            viewModel.mIsAdded9MoreHole = true
            viewModel.mSubCourseIndexExisted = GolfCourseInout.getCoursePosition(
                viewModel.mListGolfCourseInouts, it.course_id_no, it.inout_type
            )
            // If the sub-course is not found, the added-holes spinner keeps whatever position it
            // already had.
            if (viewModel.mSubCourseIndexExisted > -1) {
                binding.button9HoleAdded.setSelection(viewModel.mSubCourseIndexExisted)
                (binding.button9HoleAdded.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(viewModel.mSubCourseIndexExisted)
            }
        }
    }

    private fun setScoreGeneralInformation(scoreBankTemp: AbstractScoreBank) {
        binding.textViewInput2GolfCourseName.text = viewModel.mGcName
        Utilities.getInstance().setCurrentWeather(scoreBankTemp.weather_type, this)
        for (i in viewModel.mListGreenNo.indices) {
            // The first green whose number matches is selected. If none matches, the green spinner
            // is left unchanged.
            if (viewModel.mListGreenNo[i] == scoreBankTemp.green_no) {
                binding.buttonInput2GreenChange.setSelection(i)
                (binding.buttonInput2GreenChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(i)
                break
            }
        }
        val i = Utilities.getInstance().getWindByPosition(scoreBankTemp.wind_type)
        binding.buttonInput2WindChange.setSelection(i)
        (binding.buttonInput2WindChange.getAdapter() as CustomSpinnerAdapter).notifySelectionPosition(i)

        // Only a pat_flag of exactly 1 checks the putting box.
        binding.personalSetting.checkBoxDataPatting.isChecked = scoreBankTemp.pat_flag == 1
        // Both a real null and the literal text "null" are shown as an empty comment. The score
        // object itself is updated as well.
        if (scoreBankTemp.comment == null || scoreBankTemp.comment == "null") {
            scoreBankTemp.comment = ""
        }
        binding.editTextComment.setText(scoreBankTemp.comment)

        // The round info user name, when present, takes priority over the name stored with the
        // score.
        binding.includeMemberLayout.editTextMember0.setText(
            if (roundInfo?.getUserName() != null) roundInfo?.getUserName()
            else scoreBankTemp.user_name
        )
        // The handicaps are only stored here. The spinners show them once
        // updateNormalScoreHdcpSpinner runs.
        viewModel.mUserHDCP = scoreBankTemp.user_hdcp
        viewModel.mMember1Hdcp = scoreBankTemp.member1_hdcp
        viewModel.mMember2Hdcp = scoreBankTemp.member2_hdcp
        viewModel.mMember3Hdcp = scoreBankTemp.member3_hdcp
    }

    /**
     * Show Hdcp field for normal live score mode
     */
    private fun updateNormalScoreHdcpSpinner() {
        // A stored handicap of v maps to position v + 1 (for example, 12 maps to 13). Values of 0
        // or below are skipped, so the spinner keeps its current position.
        if (viewModel.mUserHDCP > 0) {
            binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(viewModel.mUserHDCP + 1)
            (binding.includeMemberLayout.spinnerUserHdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mUserHDCP + 1)
        }
        if (viewModel.mMember1Hdcp > 0) {
            binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(viewModel.mMember1Hdcp + 1)
            (binding.includeMemberLayout.spinnerMember1HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mMember1Hdcp + 1)
        }
        if (viewModel.mMember2Hdcp > 0) {
            binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(viewModel.mMember2Hdcp + 1)
            (binding.includeMemberLayout.spinnerMember2HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mMember2Hdcp + 1)
        }
        if (viewModel.mMember3Hdcp > 0) {
            binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(viewModel.mMember3Hdcp + 1)
            (binding.includeMemberLayout.spinnerMember3HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(viewModel.mMember3Hdcp + 1)
        }
    }

    private fun canShowAlert(spinner: Int): Boolean {
        // There is no alert if the preference flag is set or the screen was not reached from
        // Input3.
        if (AppSharedPreferences().PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE || !viewModel.mStartFromInput3) {
            return false
        }

        var result = false
        // If the stored front course was not found in the course list, there is nothing to compare
        // against, so there is no alert.
        if (viewModel.mFrontCourseIndexExisted == -1) {
            return false
        } else {
            result = if (spinner == 0) {
                binding.button9HoleFrontChange.getSelectedItemPosition() != viewModel.mFrontCourseIndexExisted
            } else if (spinner == 1) {
                // A stored index of -1 (not found in the course list) counts as changed, so it
                // suppresses the alert.
                binding.button9HoleBackChange.getSelectedItemPosition() != viewModel.mBackCourseIndexExisted
                        || viewModel.mBackCourseIndexExisted == -1
            } else if (spinner == 2) {
                binding.button9HoleAdded.getSelectedItemPosition() != viewModel.mSubCourseIndexExisted
                        || viewModel.mSubCourseIndexExisted == -1
            } else {
                !viewModel.mIsAdded9MoreHole
                        || binding.button9HoleAdded.getSelectedItemPosition() != viewModel.mSubCourseIndexExisted
                        || viewModel.mSubCourseIndexExisted == -1
            }
        }
        // The result is inverted. The alert is shown only when the chosen spinner still points at
        // the course already stored for this score.
        return !result
    }

    private fun afterConfirmChangeCourseLayout(isCanShow: Boolean) {
        if (isCanShow) {
            // While this flag is true, only spinners that had been opened are reopened by a
            // simulated click.
            viewModel.mIsClickOk = true

            if (binding.button9HoleFrontChange.hasBeenOpened()) {
                binding.button9HoleFrontChange.setIsCanShow(true)
                binding.button9HoleFrontChange.performClick()
            }
            if (binding.button9HoleBackChange.hasBeenOpened()) {
                binding.button9HoleBackChange.setIsCanShow(true)
                binding.button9HoleBackChange.performClick()
            }
            if (binding.button9HoleAdded.hasBeenOpened()) {
                binding.button9HoleAdded.setIsCanShow(true)
                binding.button9HoleAdded.performClick()
            }
        }
        // The flag is cleared whether or not the change was confirmed. The closed event is then
        // sent to every course spinner. The added-holes spinner gets it only when extra nine holes
        // exist.
        viewModel.mIsClickOk = false
        binding.button9HoleFrontChange.performClosedEvent()
        binding.button9HoleBackChange.performClosedEvent()
        if (viewModel.mIsAdded9MoreHole) {
            binding.button9HoleAdded.performClosedEvent()
        }
    }

    private fun showLoginMode() {
        binding.includeMemberLayout.spinnerUserHdcpSelector.setVisibility(View.VISIBLE)
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setVisibility(View.VISIBLE)
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setVisibility(View.VISIBLE)
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setVisibility(View.VISIBLE)
        binding.tvTitleHdcp.setVisibility(View.VISIBLE)
        binding.linearBtnHandicap.setVisibility(View.GONE)

        // mHandle is lateinit, so it must be assigned before the login layout is shown. Otherwise
        // this access throws.
        mHandle.sendEmptyMessage(0)
    }

    private fun showNoLoginMode() {
        binding.includeMemberLayout.spinnerUserHdcpSelector.setVisibility(View.GONE)
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setVisibility(View.GONE)
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setVisibility(View.GONE)
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setVisibility(View.GONE)
        binding.tvTitleHdcp.setVisibility(View.GONE)
        binding.linearBtnHandicap.setVisibility(View.VISIBLE)
    }

    private fun updateFellowAndHdcpView() {
        if (Utilities.isLogin()) {
            showLoginMode()
        } else {
            showNoLoginMode()
        }
        // A null competition code means normal (non-competition) play.
        if (viewModel.mCompeCode == null) {
            updateNormalScoreFellowView()
        } else {
            updateCompeScoreFellowView()
        }
    }

    private fun updateNormalScoreFellowView() {
        viewModel.mListHdcp.add(getString(R.string.common_none_double))
        // Index 0 holds the "none" label and index 1..100 hold "0".."99", so a handicap value v
        // sits at position v + 1. All four handicap spinners share this one list, and entries are
        // appended on every call.
        for (i in 0..99) {
            viewModel.mListHdcp.add("" + i)
        }
        binding.includeMemberLayout.friendListInput2Button.text = getString(R.string.sc_input_2_normal_friend_button)
        binding.includeMemberLayout.spinnerUserHdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setAdapter(
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin, viewModel.mListHdcp
            )
        )

        binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(0)
        binding.includeMemberLayout.spinnerUserHdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 1 is the entry "0". Choosing it moves the spinner back to "none" at
                // position 0, so a zero handicap can't stay selected. This matches the v > 0 check
                // used when restoring.
                if (position == 1) {
                    binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerUserHdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerUserHdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerUserHdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.includeMemberLayout.spinnerMember1HdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerMember1HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerMember1HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.includeMemberLayout.spinnerMember2HdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerMember2HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerMember2HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        binding.includeMemberLayout.spinnerMember3HdcpSelector.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 1) {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(0)
                    (binding.includeMemberLayout.spinnerMember3HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        0
                    )
                } else {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(position)
                    (binding.includeMemberLayout.spinnerMember3HdcpSelector.getAdapter() as CustomSpinnerHdcpAdapter).notifySelectionPosition(
                        position
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

}
