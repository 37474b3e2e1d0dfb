package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.view.ViewTreeObserver
import android.widget.EditText
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem.IdButton
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils

class Input2Activity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener, VerticalButtonDialogClickListener, Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener, CourseMapDownload {

    private val useCourseMapController = UseCourseMapController(this)

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one dialog is shown
     * per attempt. Order: mandatory spinners, added 9-hole selection, field lengths, member text
     * syntax, then the course holes of front, back and added.
     */
    internal fun checkRoundValidate(): Boolean {
        return if (checkMandatoryField()) {
            // When an extra 9 holes have been added, that spinner must hold a valid choice before
            // any other input is looked at.
            if (viewModel.mIsAdded9MoreHole && !viewModel.checkSpinnerValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.sc_input_2_error_missing_field_9_hole_sub,
                        arrayOf(IdButton(R.string.common_ok, 1))
                ).also {
                    it.show(supportFragmentManager, "hole_sub_error_dialog")
                }
                false
            } else if (checkLengthInput()) {
                if (!syntaxCheckXML()) {
                    VerticalButtonDialogFragment.newInstance(
                            R.string.common_notice,
                            R.string.sc_input_2_error_syntax_invalid_xml,
                            arrayOf(IdButton(R.string.common_ok, 1))
                    ).also {
                        it.show(supportFragmentManager, "syntax_invalid_error_dialog")
                    }
                    false
                } else if (viewModel.checkSpinnerValidate(viewModel.mList9HoleFront[binding.button9HoleFrontChange.selectedItemPosition])) {
                    // Back holes are checked only if the front ones passed. The 1, 2 and 3 passed
                    // to checkGcHoleValidate choose the front, back or added error message.
                    var ret = checkGcHoleValidate(binding.button9HoleFrontChange.selectedItemPosition, 1)
                    if (ret && viewModel.checkSpinnerValidate(viewModel.mList9HoleBack[binding.button9HoleBackChange.selectedItemPosition])) {
                        ret = checkGcHoleValidate(binding.button9HoleBackChange.selectedItemPosition, 2)
                        if (ret) {
                            if (viewModel.mIsAdded9MoreHole && !viewModel.checkSpinnerValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                                VerticalButtonDialogFragment.newInstance(
                                        R.string.common_notice,
                                        R.string.sc_input_2_error_hole_9add_missing_info,
                                        arrayOf(IdButton(R.string.common_ok, 1))
                                ).also {
                                    it.show(supportFragmentManager, "hole_9add_missing_info_dialog")
                                }
                                return false
                            }
                            //Fe 1st time, 9HoleAdded spinner not selected yet => don't check
                            if (viewModel.checkSpinnerValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition])) {
                                ret = checkGcHoleValidate(binding.button9HoleAdded.selectedItemPosition, 3)
                            }
                        }
                    }
                    // Ends up false if any hole check that ran failed. Each failing check has
                    // already shown its own dialog.
                    ret
                } else {
                    return true
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Empty member fields pass. Member 0 is checked with validateText, while members 1 to 3 use
     * validateMemberText. The result is true only if every non-empty field passes.
     */
    private fun syntaxCheckXML(): Boolean {
        return if (binding.includeMemberLayout.editTextMember0.text.toString().isNotEmpty() && !(ValidationUtils.validateText(binding.includeMemberLayout.editTextMember0.text.toString()))) {
            false
        } else if (binding.includeMemberLayout.editTextMember1.text.toString().isNotEmpty() && !(ValidationUtils.validateMemberText(binding.includeMemberLayout.editTextMember1.text.toString()))) {
            false
        } else if (binding.includeMemberLayout.editTextMember2.text.toString().isNotEmpty() && !(ValidationUtils.validateMemberText(binding.includeMemberLayout.editTextMember2.text.toString()))) {
            false
        } else {
            !(binding.includeMemberLayout.editTextMember3.text.toString().isNotEmpty() && !(ValidationUtils.validateMemberText(binding.includeMemberLayout.editTextMember3.text.toString())))
        }
    }

    /**
     * The comment field allows up to 1023 characters and members 1 to 3 allow up to 25. Member 0
     * has no length check here. Checking stops at the first field that is too long.
     */
    private fun checkLengthInput(): Boolean {
        return if (checkLengthInput(binding.editTextComment, 1023, getString(R.string.sc_input_2_comment))) {
            if (checkLengthInput(binding.includeMemberLayout.editTextMember1, 25, getString(R.string.common_member) + "1")) {
                if (checkLengthInput(binding.includeMemberLayout.editTextMember2, 25, getString(R.string.common_member) + "2")) {
                    checkLengthInput(binding.includeMemberLayout.editTextMember3, 25, getString(R.string.common_member) + "3")
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun checkLengthInput(text: EditText, maxInputGolfCourse: Int, strFieldName: String): Boolean {
        // Only a result of 2 counts as out of range. Any other result lets the field pass.
        return if (ValidationUtils().checkValidateEditText(text, 0, maxInputGolfCourse) == 2) {
            // The format string takes the field name, then the limits 0 and the maximum, for
            // example ("Member1", 0, 25).
            val strMax = String.format(getString(R.string.sc_input_2_error_input_field_out_of_range_for_field), strFieldName, 0, maxInputGolfCourse)
            val title = getString(R.string.common_notice)
            VerticalButtonDialogFragment.newInstance(
                    title,
                    strMax,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "out_of_range_dialog")
            }
            false
        } else {
            true
        }
    }

    /**
     * Checks wind, front 9, tee and green in that order. Each spinner's selectedItemPosition
     * indexes its list directly, so a spinner with no selection (-1) or a list shorter than the
     * spinner would throw.
     */
    private fun checkMandatoryField(): Boolean {
        // The `!!` throws if mListWind is null, so the wind list has to be loaded before
        // validation runs.
        if (!viewModel.checkSpinnerValidate(viewModel.mListWind!![binding.buttonInput2WindChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_error_missing_field_wind,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_wind_dialog")
            }
            return false
        }
        // Front 9 uses checkFrontSpinnerValidate and an error title, while the other checks here
        // use a notice title.
        if (!viewModel.checkFrontSpinnerValidate(viewModel.mList9HoleFront[binding.button9HoleFrontChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.sc_input_2_error_missing_field_9_hole_front,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_front_hole_dialog")
            }
            return false
        }
        // The tee check throws if teeInfoList has no value yet.
        if (!viewModel.checkSpinnerValidate(viewModel.teeInfoList.value!![binding.buttonInput2TeeChange.selectedItemPosition].tee_pos_type)) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_error_missing_field_tee,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_tee_dialog")
            }
            return false
        }
        if (!viewModel.checkSpinnerValidate(viewModel.mListGreen[binding.buttonInput2GreenChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_error_missing_field_green,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "missing_field_green_dialog")
            }
            return false
        }
        return true
    }

    private fun checkGcHoleValidate(position: Int, whichHole: Int): Boolean {
        // position is a spinner index used directly in mList9HoleGC, so that list must line up
        // with the spinner's list.
        val inout = viewModel.mList9HoleGC[position]

        val holes = GolfCourseModel.getAvailableGcHoleList(
                this,
                viewModel.mGcId,
                inout.course_id_no,
                inout.inout_type,
                viewModel.mDbType
        )
        val errorStr: Int = when (whichHole) {
            1 -> R.string.sc_input_2_error_hole_9front_missing_info
            2 -> R.string.sc_input_2_error_hole_9back_missing_info
            else -> R.string.sc_input_2_error_hole_9add_missing_info
        }
        // A null or empty hole list and any null entry both count as missing course info.
        if (holes.isNullOrEmpty()) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    errorStr,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "course_not_found_dialog")
            }
            return false
        } else {
            holes.forEach {
                if (it == null) {
                    VerticalButtonDialogFragment.newInstance(
                            R.string.common_notice,
                            errorStr,
                            arrayOf(IdButton(R.string.common_ok, 1))
                    ).also {
                        it.show(supportFragmentManager, "course_not_found_dialog")
                    }

                    return false
                }
            }
            return true
        }
    }

    private fun checkShowHdcp() {
        if (Utilities.isLogin()) {
            showLoginMode()
        } else {
            showNoLoginMode()
        }
    }

    private fun clearMemberTextFocus() {
        binding.includeMemberLayout.editTextMember0.clearFocus()
        binding.includeMemberLayout.editTextMember1.clearFocus()
        binding.includeMemberLayout.editTextMember2.clearFocus()
        binding.includeMemberLayout.editTextMember3.clearFocus()
    }

    internal suspend fun onStartRound() {
        // With a competition code, the back 9 must pass checkSpinner9HoleBackValidate before a
        // round can start.
        if (viewModel.mCompeCode != null && !viewModel.checkSpinner9HoleBackValidate(viewModel.mList9HoleBack[binding.button9HoleBackChange.selectedItemPosition])) {
            VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.sc_input_2_compe_back_course_warning,
                    arrayOf(IdButton(R.string.common_ok, 1))
            ).also {
                it.show(supportFragmentManager, "back_course_warning_dialog")
            }
            // The start button is re-enabled so the user can try again after closing the warning.
            binding.buttonInput2RoundStart.isEnabled = true
            return
        }

        // When the map is used, score creation is left to the course map path and createScore is
        // not called here.
        if (binding.personalSetting.checkBoxUseMap.isChecked) {
            preparedCourseMap()
            return
        }
        createScore(null)
    }

    private suspend fun preparedCourseMap() {
        if (binding.personalSetting.checkBoxUseMap.isChecked) {
            useCourseMapController.useCourseMap(viewModel.mGcId)
            return
        }

        // Reached only when the map checkbox is not checked, and then a score is created with a
        // null argument.
        createScore(null)
    }

}
