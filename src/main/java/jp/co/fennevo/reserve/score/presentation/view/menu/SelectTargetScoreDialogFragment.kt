/*
 * Shows a full-screen dialog with a scrollable list of target scores and reports the score the
 * user taps to the host activity. newInstance sets defaultTargetScore, the score currently in use,
 * through putInt. onAttach picks up the host activity as the listener. onCreateView inflates the
 * layout and sets the binding field, which onViewCreated needs. onViewCreated then fills the list,
 * scrolls it so the current score is centred, and dims the screen behind the dialog. Tapping a row
 * sends that score to the listener and closes the dialog.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentSelectTargetScoreDialogBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putInt
import jp.co.fennevo.reserve.score.viewmodel.menu.SelectTargetScoreModel

class SelectTargetScoreDialogFragment : DialogFragment() {
    interface SelectTargetScoreDialogInterface : Serializable {
        fun onClickRecyclerItem(targetScore: Int)
    }

    lateinit var binding: FragmentSelectTargetScoreDialogBinding
    /**
     * This stays null when the host activity does not implement SelectTargetScoreDialogInterface,
     * so a tap then only closes the dialog.
     */
    private var itemClickListener: SelectTargetScoreDialogInterface? = null
    var defaultTargetScore by Arg<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        itemClickListener = activity as? SelectTargetScoreDialogInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentSelectTargetScoreDialogBinding.inflate(inflater).apply {
            vm = SelectTargetScoreModel {
                dismiss()
            }.also {
                // Here this is the inflated binding from the outer apply, not the view model, so
                // binding is set before onViewCreated reads it.
                binding = this
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerTargetScore.apply {
            // The adapter receives the current score so its row can be shown as selected.
            adapter = TargetScoreListAdapter(requireActivity(), defaultTargetScore) {
                itemClickListener?.onClickRecyclerItem(it)

                // ダイアログを閉じる
                dismiss()
            }

            // 描画前に選択中の目標スコアがリスト中央付近に来るようスクロールする
            doOnPreDraw {
                (binding.recyclerTargetScore.layoutManager as LinearLayoutManager).apply {
                    // This is the offset that puts the selected row in the middle of the list,
                    // found after layout so the list height is known. For example, a 1000px list
                    // with 100px rows gives (1000 - 100) / 2 = 450px.
                    val margin =
                        (binding.recyclerTargetScore.height - this@SelectTargetScoreDialogFragment.resources.getDimensionPixelSize(
                            R.dimen.list_item_height
                        )) / 2
                    // Row position 0 shows score 1, so score 30 is at position 29.
                    scrollToPositionWithOffset(defaultTargetScore - 1, margin)
                }
            }
        }

        // ダイアログ背景デフォルトのクリアと、不透明度の変更
        dialog?.window?.let {
            it.setBackgroundDrawable(null)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            val windowLayoutParams = it.attributes as WindowManager.LayoutParams
            // At 0.8 the screen behind the dialog is darkened strongly.
            windowLayoutParams.dimAmount = 0.8F
            it.attributes = windowLayoutParams
        }
    }

    companion object {
        val TAG: String = Companion::class.java.simpleName

        @JvmStatic
        fun newInstance(
            selectedTargetScore: Int
        ): SelectTargetScoreDialogFragment {
            return SelectTargetScoreDialogFragment().apply {
                putInt(this::defaultTargetScore, selectedTargetScore)
            }
        }
    }
}
