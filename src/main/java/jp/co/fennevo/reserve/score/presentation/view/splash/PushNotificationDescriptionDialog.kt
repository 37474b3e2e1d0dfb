/*
 * Shows a non-cancelable explanation of push notifications with a single next button. The dialog
 * does not close itself. It passes a dismiss callback to the hosting activity, which decides when
 * to call it. If the activity does not implement the event interface, the button does nothing.
 */
package jp.co.fennevo.reserve.score.presentation.view.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.databinding.FragmentPushNotificationDescriptionDialogBinding

class PushNotificationDescriptionDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PushNotificationDescriptionDialog()
    }

    private var listener: PushNotificationDescriptionDialogEvent? = null
    /**
     * The binding is inflated lazily with the fragment's own `layoutInflater` and is reused as the
     * root view.
     */
    private val binding by lazy { FragmentPushNotificationDescriptionDialogBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Making the dialog non-cancelable means back presses and outside taps are ignored, so the
        // next button is the only way forward.
        isCancelable = false
        binding.nextButton.setOnClickListener {
            // Dismissal is handed to the host, which may run its own step first and then call the
            // lambda.
            listener?.pushNotificationDescriptionNext { dismiss() }
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the activity does not implement the
        // interface.
        listener = activity as? PushNotificationDescriptionDialogEvent
    }

    interface PushNotificationDescriptionDialogEvent {
        fun pushNotificationDescriptionNext(dismiss: () -> Unit)
    }
}
