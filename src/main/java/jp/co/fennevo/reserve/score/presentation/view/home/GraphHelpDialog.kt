/*
 * A full-screen dialog that lists the graph help entries and can only be closed with its close
 * button. The binding exists from onCreateView until onDestroyView. onViewCreated styles the
 * window and fills the list. show and showNow first check the FragmentManager for a dialog already
 * showing under the same tag. They do nothing when one is found, and they drop any Throwable the
 * super call raises, so a failed show leaves no dialog and does not propagate.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.fennevo.reserve.score.databinding.FragmentGraphHelpDialogBinding

class GraphHelpDialog : DialogFragment() {

    private var _binding: FragmentGraphHelpDialogBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView has cleared the backing
     * field.
     */
    private val binding: FragmentGraphHelpDialogBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGraphHelpDialogBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // A non-cancelable dialog ignores the back key and touches outside it, which leaves the
        // close button as the way out.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window gets no background drawable and fills the screen, and the content behind it
        // is dimmed to 0.8.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // The attributes are reassigned rather than only edited, so the window applies the
            // changed dimAmount.
            attributes = attributes.also { param ->
                param.dimAmount = 0.8f
            }
        }

        binding.scroll.adapter = GraphHelpRecyclerAdapter(requireContext())
        binding.close.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not held after the view is
        // gone.
        _binding = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The guard prevents stacking a second copy when the same tag is already showing.
        if (manager.isDialogDisplayConditionValidate(tag)) try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            // ignore
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (manager.isDialogDisplayConditionValidate(tag)) try {
            super.showNow(manager, tag)
        } catch (e: Throwable) {
            // ignore
        }
    }

    private fun FragmentManager.isDialogDisplayConditionValidate(tag: String?): Boolean {
        val existsDialog = findFragmentByTag(tag) as? DialogFragment
        // This is true when no fragment has the tag, when that fragment is not a DialogFragment,
        // when it has no dialog yet, or when its dialog is not showing.
        return existsDialog == null || existsDialog.dialog == null || !existsDialog.requireDialog().isShowing
    }
}
