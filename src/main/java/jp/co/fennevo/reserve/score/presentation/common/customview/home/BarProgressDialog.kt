/*
 * Shows a full-screen, non-cancelable dialog with a progress bar and a message giving the done
 * count, the total and a whole percentage. newInstance stores the total in the fragment arguments,
 * and onCreateView applies it to the bar. The owner then pushes counts in through setDownloaded.
 * The abort button goes to the parent fragment only when that fragment implements AbortListener,
 * and it hands over dismiss so the parent decides whether the dialog closes.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.DialogBarProgressDialogBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putInt

class BarProgressDialog : DialogFragment() {

    interface AbortListener {
        fun onProgressAbort(dismiss: () -> Unit)
    }

    private val binding by lazy { DialogBarProgressDialogBinding.inflate(layoutInflater) }
    private var listener: AbortListener? = null
    val maxValue: Int by Arg()

    companion object {
        @JvmStatic
        fun newInstance(max: Int) = BarProgressDialog().apply { putInt(::maxValue, max) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.CustomDialogTheme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? AbortListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches cannot close it, so it stays up until something calls
        // dismiss, such as the listener on abort.
        isCancelable = false
        binding.progressBar.max = maxValue
        binding.message.text = barProgressBody(0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.btnAbort.setOnClickListener {
            // With no listener attached, the button does nothing.
            listener?.onProgressAbort(::dismiss)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows an empty bar until the next setDownloaded call.
        binding.progressBar.progress = 0
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun setDownloaded(value: Int) {
        // Counts that arrive before attach or after removal are ignored.
        if (isAdded) {
            binding.message.text = barProgressBody(value)
            binding.progressBar.progress = value
        }
    }

    private fun barProgressBody(downloaded: Int): String {
        // The percentage is truncated: 25 of 200 gives 12.5, which shows as 12.
        val downloadedProgress = (downloaded.toFloat() / binding.progressBar.max * 100).toInt()
        return getString(R.string.home_syncing_body, downloaded, binding.progressBar.max, downloadedProgress)

    }
}
