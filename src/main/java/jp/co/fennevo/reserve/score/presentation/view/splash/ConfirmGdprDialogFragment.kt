/*
 * Asks the user to agree or disagree with a protection policy and reports the answer to a host. In
 * `onAttach`, the host is taken from the parent fragment first, then from the activity. Each
 * button dismisses the dialog and stores the answer in `PREF_KEY_AGREE_GDPR`. `onDismiss` then
 * passes the stored value to the host. The preference is the only channel for the answer, so the
 * host always receives whatever is stored at dismissal time.
 */
package jp.co.fennevo.reserve.score.presentation.view.splash

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.DialogProtectionPolicyBinding
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

class ConfirmGdprDialogFragment : DialogFragment() {

    interface ConfirmGdprDialogFragmentListener {
        fun onResultConfirmGdprDialog(agreeGdpr: Boolean)
    }

    /**
     * The listener stays null when no host implements the interface, and in that case results are
     * dropped silently.
     */
    private var listener: ConfirmGdprDialogFragmentListener? = null
    // 設定
    private val pref = AppSharedPreferences()

    companion object {

        // `TAG` is exposed through `getTAG`, so callers can use it as the fragment-manager tag
        // when showing or finding this dialog.
        private val TAG = "ConfirmGdprDialogFragment"

        fun getTAG(): String {
            return TAG
        }

        fun newInstance(): ConfirmGdprDialogFragment {
            return ConfirmGdprDialogFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is resolved only once, so a later reattach keeps the first listener.
        if (listener == null) {
            val target: Any? = when {
                parentFragment is ConfirmGdprDialogFragmentListener -> parentFragment
                activity is ConfirmGdprDialogFragmentListener -> activity
                else -> {
                    // A missing host is recorded as a non-fatal report and does not crash the app.
                    Firebase.crashlytics.recordException(
                        RuntimeException("GdprNotAgreeListener" + "が見つかりません。")
                    )
                    null
                }
            }

            listener = if (target is ConfirmGdprDialogFragmentListener) {
                target
            } else {
                null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // The translucent, no-title theme lets the bound layout supply the whole visible dialog.
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        val binding = DialogProtectionPolicyBinding.inflate(activity.layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        val protectionPolicyLink = binding.protectionPolicyLink
        // The policy text is HTML. `LinkMovementMethod` makes the links inside it respond to taps.
        protectionPolicyLink.text = Html.fromHtml(activity.getString(R.string.dialog_protection_policy_link))
        protectionPolicyLink.movementMethod = LinkMovementMethod.getInstance()
        binding.protectionPolicyAgreeButton.setOnClickListener {
            dismissDialog(dialog)
            // The answer is stored as true here. `onDismiss` reads the preference rather than
            // taking a parameter.
            pref.PREF_KEY_AGREE_GDPR = true
        }
        binding.protectionPolicyDisagreeButton.setOnClickListener {
            dismissDialog(dialog)
            pref.PREF_KEY_AGREE_GDPR = false
        }
        return dialog
    }

    /**
     * Every dismissal reports the stored value, including a cancel by the back key. If neither
     * button was pressed, that value is whatever answer was stored earlier.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onResultConfirmGdprDialog(pref.PREF_KEY_AGREE_GDPR)
    }

    /**
     * Dismissal is skipped when the dialog is absent or already hidden, or when the activity is
     * gone or finishing. This avoids dismissing a dialog whose window is being torn down.
     */
    private fun dismissDialog(dialog: Dialog?) {
        if (dialog == null) return
        if (!dialog.isShowing) return
        val activity = getActivity()
        if (activity == null || activity.isFinishing) return
        dialog.dismiss()
    }
}
