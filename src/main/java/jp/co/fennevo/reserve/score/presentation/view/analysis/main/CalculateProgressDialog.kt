/*
 * Shows a progress dialog with a title, message, abort button and a bar that callers advance one
 * step at a time. newInstance stores the display settings as arguments and hands over the click
 * listener and view model directly. onCreateDialog builds the view from them, and progressUpdate
 * steps the bar while that view exists. Pressing abort sets the view model's abort flag, runs the
 * listener, then dismisses.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.databinding.DialogProgressBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putBoolean
import jp.co.fennevo.reserve.score.extension.putInt
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel

class CalculateProgressDialog : DialogFragment() {

    // Kept in the arguments (see newInstance), so the system can recreate the dialog.
    private val cancelable: Boolean by Arg()
    private val titleId: Int by Arg()
    private val descriptionId: Int by Arg()
    private val buttonValueId: Int by Arg()
    private val init: Int by Arg()
    private val max: Int by Arg()
    // Given by newInstance only; a dialog the system recreated has neither.
    private var clickListener: View.OnClickListener? = null
    private var viewModel: NewAnalysisViewModel? = null

    companion object {
        @JvmStatic
        fun newInstance(
            cancelable: Boolean,
            titleId: Int,
            descriptionId: Int,
            buttonValueId: Int,
            init: Int,
            max: Int,
            clickListener: View.OnClickListener?,
            viewModel: NewAnalysisViewModel
        ) = CalculateProgressDialog().apply {
            putBoolean(::cancelable, cancelable)
            putInt(::titleId, titleId)
            putInt(::descriptionId, descriptionId)
            putInt(::buttonValueId, buttonValueId)
            putInt(::init, init)
            putInt(::max, max)
            this.clickListener = clickListener
            this.viewModel = viewModel
        }
    }

    private var _binding: DialogProgressBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView. progressUpdate outside that window
     * (the dialog gone with its activity) drops the update.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //ダイアログのキャンセル可否を設定
        this.isCancelable = cancelable
        //binding表示を設定、titleのセット
        _binding = DialogProgressBinding.inflate(layoutInflater)
        binding.title.text = getString(titleId)
        binding.message.text = getString(descriptionId)
        binding.btnAbort.text = getString(buttonValueId)
        // The abort flag is set and the listener runs before dismiss, so observers see the abort
        // while the dialog still exists; a recreated dialog, lacking both, only dismisses.
        binding.btnAbort.setOnClickListener {
            viewModel?.progressDialogAbort?.value = true
            clickListener?.onClick(it)
            dismiss()
        }
        // Max is set first because the bar clamps progress to its max; with init 3 and max 10 it
        // starts at 3 of 10.
        binding.progressBar.max = max
        binding.progressBar.progress = init
        return AlertDialog.Builder(activity).setView(binding.root).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 進捗状況更新
     */
    fun progressUpdate() {
        // Each call adds one step; starting from 0 with max 10, ten calls fill the bar and later
        // calls leave it full.
        _binding?.let { it.progressBar.progress += 1 }
    }
}
