/*
 * Shows a full-screen, transparent, non-cancelable dialog for a recovery step, with one button.
 * Pressing the button hands a dismiss callback to the hosting activity. The dialog closes only
 * when the activity invokes that callback. The listener comes only from the activity and is null
 * if the activity does not implement the interface.
 */
package jp.co.fennevo.reserve.score.presentation.view.splash

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.databinding.FragmentRecoveryProgressDialogBinding

class RecoveryProgressDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = RecoveryProgressDialogFragment()
    }

    private var clickListener: RecoveryProgressDialogFragmentClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ここに必要な UI のセットアップを行う
        val binding = FragmentRecoveryProgressDialogBinding.inflate(inflater, container, false)

        // If no listener is attached, the click does nothing and the dialog stays open.
        binding.button.setOnClickListener {
            clickListener?.onResultIntercept { dismiss() }
        }

        return binding.root
    }

    /**
     * Window settings are applied here because the dialog and its window already exist by this
     * point. `onCreateView` runs before they are fully set up for layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        // The transparent background removes the default dialog frame. Combined with
        // `MATCH_PARENT` sizing, this makes the layout cover the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the activity is checked. A parent fragment that implements the interface is not
        // used.
        val targetActivity = if (activity is RecoveryProgressDialogFragmentClickListener) {
            activity
        } else null
        clickListener = if (targetActivity is RecoveryProgressDialogFragmentClickListener) {
            targetActivity
        } else null
    }

    interface RecoveryProgressDialogFragmentClickListener {
        fun onResultIntercept(dismiss: () -> Unit)
    }
}
