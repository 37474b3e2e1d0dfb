package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.GCGreenMaster
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.Constant

class Input2Activity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener, OnSpinnerEventsListener, VerticalButtonDialogClickListener, Downloading.AbortDownloadListener, YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener, DatePickerDialog.OnDateSetListener, CourseMapDownload {

    private fun getInfo(savedInstanceState: Bundle) {
        getViewModel().mGcId = savedInstanceState.getInt("SCORE_BANK_GC_ID_EXTRA", 0)
        getViewModel().mIdx = savedInstanceState.getInt("SCORE_BANK_GC_IDX_EXTRA", 0)
        getViewModel().mGcName = savedInstanceState.getString("EXTRAS_GOLF_COURSE_NAME")
        getViewModel().mEventId = savedInstanceState.getString("ROUND_PLUS_EVENT_ID")
        getViewModel().mGdoUserId = savedInstanceState.getString("ROUND_PLUS_GDO_USER_ID")
        // With no default given, a missing input mode reads as 0.
        getViewModel().mInputMode = savedInstanceState.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
        getViewModel().mRoundDate =
            savedInstanceState.getLong("SCORE_BANK_ROUND_DATE_EXTRA", -1L)
        getViewModel().mUserName =
            savedInstanceState.getString("SCORE_BANK_USER_NAME_EXTRA")
        getViewModel().mIsHistory =
            savedInstanceState.getBoolean("SCORE_BANK_HISTORY", false)
        getViewModel().mIsRoundComplete =
            savedInstanceState.getBoolean("SCORE_BANK_ROUNND_COMPLETE", true)
        getViewModel().mIsRollBack =
            savedInstanceState.getBoolean("EXTRAS_ROLLBACK", true)
        getViewModel().fromCourseMapUnusedInputScore =
            savedInstanceState.getBoolean("PARAM_IS_FROM_COURSE_MAP_UN_USED_INPUT_SCORE")
        // A value of another type, or a missing one, is passed on as null.
        setCurrentCompeDetail(savedInstanceState.getParcelable<Parcelable>("currentCompeDetail") as? CompeDetailInfo)
        setCompeMemberHdcpData(savedInstanceState.getSerializable("compeMemberHdcpData") as? CompeMemberData)
        // This is only written when memberGroups is a MutableLiveData. The list always holds three
        // slots numbered 1 to 3, with null for any name not saved.
        getViewModel().memberGroups.let { liveData ->
            if (liveData is MutableLiveData) {
                liveData.value = listOf(
                    savedInstanceState.getString("EXTRAS_MEMBER1")?.run {
                        FreeInputMember(this, 1)
                    },
                    savedInstanceState.getString("EXTRAS_MEMBER2")?.run {
                        FreeInputMember(this, 2)
                    },
                    savedInstanceState.getString("EXTRAS_MEMBER3")?.run {
                        FreeInputMember(this, 3)
                    }
                )
            }
        }
    }


    private fun initialSpinner() {
        this.getBinding().button9HoleAdded.isEnabled = false
        this.getBinding().button9HoleBackChange.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val isNotNoSelect =
                        !(getViewModel().mList9HoleBack[position] as String).equals(BaseActivity.NO_SELECT, true)
                    val isNotNasi =
                        !(getViewModel().mList9HoleBack[position] as String).equals("\u306a\u3057", true)
                    if (isNotNoSelect && isNotNasi) {
                        // A white row marks the added-nine section as usable, and grey (229) marks
                        // it as unavailable.
                        this@Input2Activity.getBinding().input2HoleAddLayout.setBackgroundColor(
                            Color.rgb(255, 255, 255)
                        )
                    } else {
                        getViewModel().mIsAdded9MoreHole = false
                        this@Input2Activity.getBinding().button9HoleAdded.setSelection(
                            getViewModel().mList9HoleSub.size - 1)
                        (this@Input2Activity.getBinding().button9HoleAdded.adapter as? CustomSpinnerAdapter)?.resetSelectedItem()
                        this@Input2Activity.getBinding().input2HoleAddLayout.setBackgroundColor(
                            Color.rgb(229, 229, 229)
                        )
                    }
                    // The added-nine spinner stays disabled until a real back course is chosen; it
                    // also starts disabled in this method.
                    this@Input2Activity.getBinding().button9HoleAdded.isEnabled = isNotNoSelect && isNotNasi
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        this.getBinding().button9HoleFrontChange.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (!(getViewModel().mList9HoleFront[position] as String).equals(
                            getResources().getString(R.string.sc_input_2_select_promt),
                            true
                        )
                    ) {
                        val selectedItemPosition =
                            this@Input2Activity.getBinding().button9HoleBackChange.selectedItemPosition
                        if ((getViewModel().mList9HoleBack[selectedItemPosition] as String).equals(
                                BaseActivity.NO_SELECT,
                                true
                            ) && (getViewModel().mList9HoleBack.contains("\u306a\u3057") && getViewModel().mList9HoleBack.size == 4 || !getViewModel().mList9HoleBack.contains(
                                "\u306a\u3057"
                            ) && getViewModel().mList9HoleBack.size == 3)
                        ) {
                            this@Input2Activity.getBinding().button9HoleBackChange.setSelection(0)
                            (this@Input2Activity.getBinding().button9HoleBackChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(
                                0
                            )
                            // For example, front position 0 first sets back to 0, and this call
                            // then moves back to 1.
                            setCourseIndex(position)
                        }
                        // The prompt sits after all courses, so position matches the index in
                        // listInout. Choosing a course loads its tees and unlocks the back and tee
                        // spinners that start disabled.
                        getViewModel().teeLoad(
                            getViewModel().listInout[position] as GolfCourseInout,
                            getViewModel().mIdx
                        )
                        this@Input2Activity.getBinding().buttonInput2TeeChange.isEnabled = true
                        this@Input2Activity.getBinding().button9HoleBackChange.isEnabled = true
                        this@Input2Activity.getBinding().input2BackCourseLayout.setBackgroundColor(
                            Color.rgb(255, 255, 255)
                        )
                        this@Input2Activity.getBinding().input2TeeLayout.setBackgroundColor(
                            Color.rgb(255, 255, 255)
                        )
                    }else{
                        // When the prompt is still chosen, its text is recolored to flag that a
                        // front course is required. The view can be null, hence the safe cast.
                        val tv = view as? TextView
                        tv?.setTextColor(Color.rgb(235, 13, 135))
                    }

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        this.getBinding().button9HoleAdded.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    getViewModel().mIsAdded9MoreHole =
                        !(getViewModel().mList9HoleSub[position] as String).equals(
                            "\u306a\u3057",
                            true
                        ) && !(getViewModel().mList9HoleBack[position] as String).equals(
                            BaseActivity.NO_SELECT,
                            true
                        )
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        this.getBinding().button9HoleFrontChange.setSpinnerEventsListener(this)
        this.getBinding().button9HoleBackChange.setSpinnerEventsListener(this)
        this.getBinding().button9HoleAdded.setSpinnerEventsListener(this)
        this.getBinding().button9HoleBackChange.isEnabled = false
        this.getBinding().buttonInput2TeeChange.isEnabled = false
        // Only the user's handicap selector starts enabled; the member selectors stay disabled.
        this.getBinding().includeMemberLayout.spinnerUserHdcpSelector.isEnabled = true
        this.getBinding().includeMemberLayout.spinnerMember1HdcpSelector.isEnabled = false
        this.getBinding().includeMemberLayout.spinnerMember2HdcpSelector.isEnabled = false
        this.getBinding().includeMemberLayout.spinnerMember3HdcpSelector.isEnabled = false
    }

    /**
     * Loading User Name
     * If Name is null, do nothing
     */
    private fun initMemberNameView() {
        val userName = getViewModel().mUserName
        if (userName != null) {
            getBinding().includeMemberLayout.editTextMember0.setText(userName)
        }
        clearMemberTextFocus()
    }

    // Keeps the back course from matching the chosen front course.
    private fun setCourseIndex(position: Int) {
        if (getBinding().button9HoleBackChange.selectedItemPosition == position) {
            // Any other index differs from position, so 1 is used only when the front is 0.
            val newPosition = if (position == 0) 1 else 0
            getBinding().button9HoleBackChange.setSelection(newPosition)
            (getBinding().button9HoleBackChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(
                newPosition
            )
        }
    }

    private fun initialSpinnerData() {
        getViewModel().mListGreen.clear()
        getViewModel().mListGreenNo.clear()
        getViewModel().mList9HoleGC.clear()
        // mList9Hole is cleared only here, because the course-type loader appends to it without
        // clearing.
        getViewModel().mList9Hole.clear()
        getViewModel().mList9HoleFront.clear()
        getViewModel().mList9HoleBack.clear()
        getViewModel().mList9HoleSub.clear()
        getViewModel().mListWind = getResources().getStringArray(R.array.input_2_wind_list)
        // Without an active competition detail, the defaults are the FINE weather ordinal and the
        // STORM wind ordinal.
        getViewModel().mWeather =
            getViewModel().activeCompeDetail?.weather ?: Constant.WEATHER.FINE.ordinal
        getViewModel().mWind =
            getViewModel().activeCompeDetail?.wind ?: Constant.WIND.STORM.ordinal
        initialSpinnerDataForGreen()
        initialSpinnerDataForGolfCourseInoutType()
        // These entries are appended after the course names, so NO_SELECT or the prompt is always
        // the last item. The size-1 selection and the size checks in the spinner listeners depend
        // on that order.
        getViewModel().mList9HoleFront.add(getResources().getString(R.string.sc_input_2_select_promt))
        getViewModel().mList9HoleBack.add(BaseActivity.NO_SELECT)
        getViewModel().mList9HoleSub.add(BaseActivity.NO_SELECT)
        getViewModel().mListGreen.add(BaseActivity.NO_SELECT)
        notifySpinnerDataSetChanged()
    }

    private fun initialSpinnerDataForGolfCourseInoutType() {
        if (getViewModel().mListGolfCourseInouts == null || getViewModel().mListGolfCourseInouts?.size == 0) {
            // On an empty or null list this reports an error, and the caller still appends its
            // prompt and NO_SELECT entries afterwards.
            initialDataError(R.string.sc_input_2_error_initial_hole)
            return
        }
        getViewModel().mList9HoleGC.clear()
        getViewModel().mList9HoleFront.clear()
        getViewModel().mList9HoleBack.clear()
        getViewModel().mList9HoleSub.clear()
        for (i in 0 until getViewModel().mListGolfCourseInouts!!.size) {
            getViewModel().mList9HoleGC.add(getViewModel().mListGolfCourseInouts!![i])
            val holeName = GolfCourseInout.getHoleName(getViewModel().mListGolfCourseInouts!![i], this)
            getViewModel().mList9Hole.add(holeName)
            getViewModel().mList9HoleFront.add(holeName)
            getViewModel().mList9HoleBack.add(holeName)
            getViewModel().mList9HoleSub.add(holeName)
        }
        if (getViewModel().mCompeCode == null) {
            getBinding().input2HoleAddLayout.visibility = View.VISIBLE
            getViewModel().mList9HoleBack.add("\u306a\u3057")
        }
        getViewModel().mList9HoleSub.add("\u306a\u3057")
    }

    private fun initialSpinnerDataForGreen() {
        if (getViewModel().mListGcGreen == null || getViewModel().mListGcGreen!!.size == 0) {
            initialDataError(R.string.sc_input_2_error_initial_green)
            return
        }
        for (i in getViewModel().mListGcGreen!!.indices) {
            getViewModel().mListGreenNo.add(getViewModel().mListGcGreen!![i].green_no)
            val gCGreenMaster: GCGreenMaster? =
                GolfCourseModel.getGCGreenMaster(
                    this, getViewModel().mListGcGreen!![i].green_no,
                    getViewModel().mDbType
                )
            // Greens without a master record add no name, so mListGreen can end up shorter than
            // mListGreenNo and the two indices can stop lining up.
            if (gCGreenMaster != null) {
                getViewModel().mListGreen.add(gCGreenMaster.green_name)
            }
        }
    }
}
