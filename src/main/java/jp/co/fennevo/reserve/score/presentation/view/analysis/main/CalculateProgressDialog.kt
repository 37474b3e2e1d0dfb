package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import jp.co.fennevo.reserve.score.databinding.DialogProgressBinding
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel

class CalculateProgressDialog(
    private val cancelable: Boolean,
    private val titleId: Int,
    private val descriptionId: Int,
    private val buttonValueId: Int,
    private val init: Int,
    private val max: Int,
    private val clickListener: View.OnClickListener?,
    private val viewModel: NewAnalysisViewModel
) : DialogFragment() {

    private var _binding: DialogProgressBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView. Calling progressUpdate outside that
     * window throws.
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
        binding.btnAbort.setOnClickListener {
            // The abort flag is set before the listener runs and the dialog closes, so the
            // listener can read it.
            viewModel.progressDialogAbort.value = true
            clickListener?.onClick(it)
            dismiss()
        }
        // Max is set before progress so that an init above the default max is not clamped.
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
        // ProgressBar keeps the value at or below max, so extra calls do not overflow the bar.
        binding.progressBar.progress += 1
    }
}
