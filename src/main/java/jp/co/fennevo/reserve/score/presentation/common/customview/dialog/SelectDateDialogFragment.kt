/*
 * Wraps a platform date picker in a DialogFragment that opens on the date given to newInstance and
 * is capped at DateTimeUtils.calendarLastDate. newInstance stores the date with putSerializable
 * under the currentInputDate property, and the Arg delegate reads it back. The picked date goes to
 * an OnDateSetListener found in onAttach, checking the parent fragment first and then the
 * activity.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putSerializable
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class SelectDateDialogFragment : DialogFragment() {
    companion object {

        val tag = SelectDateDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(currentDate: Date): SelectDateDialogFragment = SelectDateDialogFragment().apply {
            putSerializable(SelectDateDialogFragment::currentInputDate, currentDate)
        }
    }

    private var listener: DatePickerDialog.OnDateSetListener? = null

    private val currentInputDate: Date by Arg()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener that is already set is kept, so a repeated attach does not search the hosts
        // again.
        if (listener != null) return

        val hostListener: Any? = when {
            parentFragment is DatePickerDialog.OnDateSetListener -> parentFragment
            activity is DatePickerDialog.OnDateSetListener -> activity
            else -> {
                val expectedName = DatePickerDialog.OnDateSetListener::class.simpleName
                val parentName = parentFragment?.javaClass?.simpleName
                val activityName = activity?.javaClass?.simpleName
                val errorMessage = getString(
                    R.string.error_dialog_fragment_not_found_listener,
                    expectedName,
                    parentName,
                    activityName
                )
                Firebase.crashlytics.recordException(RuntimeException(errorMessage))
                null
            }
        }
        listener = hostListener as? DatePickerDialog.OnDateSetListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateDialog, so the picker built there from the activity is meant to
        // take this style.
        context?.setTheme(R.style.AppBaseTheme_SelectDate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The calendar only splits the stored date into year, month and day. Calendar.MONTH is
        // zero-based as DatePickerDialog expects, so March is passed as 2.
        val cal = DateTimeUtils.calendar(DateTimeUtils.CalendarType.NOW)
        cal.time = currentInputDate

        val dialog = DatePickerDialog(
            requireActivity(),
            listener,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        // disable touch keyboard
        dialog.datePicker.apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // maxDate takes epoch milliseconds, read through .time, and days after that limit are
            // disabled.
            maxDate = DateTimeUtils.calendarLastDate().time
        }
        return dialog
    }
}
