package jp.co.fennevo.reserve.score.presentation.common.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.databinding.DialogDownloadingBinding

/**
 * Progress dialog shown while course map data downloads. The bar's maximum and progress may be
 * set before the dialog is shown; they are applied when its view exists. The abort button tells
 * the host, which must implement [AbortDownloadListener].
 */
class Downloading : DialogFragment() {

    private var binding: DialogDownloadingBinding? = null
    private var listener: AbortDownloadListener? = null
    private var max = 0
    private var downloaded = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AbortDownloadListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the abort button closes it.
        isCancelable = false
        val b = DialogDownloadingBinding.inflate(requireActivity().layoutInflater)
        binding = b
        b.progressBar.max = max
        b.progressBar.progress = downloaded
        b.btnAbort.setOnClickListener {
            listener?.abortDownload()
            dismiss()
        }
        return Dialog(requireActivity()).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(b.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setMax(max: Int) {
        this.max = max
        binding?.progressBar?.max = max
    }

    fun setDownloaded(downloaded: Int) {
        this.downloaded = downloaded
        binding?.progressBar?.progress = downloaded
    }

    /**
     * Dismissing a dialog that is not showing (or whose host has saved its state) does nothing.
     */
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }

    interface AbortDownloadListener {
        fun abortDownload()
    }
}
