/*
 * Shows a full-screen, non-cancelable dialog listing round filter conditions and reports the one
 * the user taps. The conditions arrive as a serialized fragment argument and are handed to
 * RoundFilterRecyclerAdapter, along with the currently selected condition from
 * RoundFilterViewModel. A tap goes through selectFilterItem, which sends a tracking event, stores
 * the choice in the view model, forwards it to the host listener resolved in onAttach, and
 * dismisses. The show overrides skip display while a dialog under the same tag is already visible.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentRoundFilterDialogBinding
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterConditions
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putSerializable
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.home.RoundFilterViewModel
import kotlin.jvm.JvmStatic

class RoundFilterDialogFragment : DialogFragment() {

    /**
     * Implemented by the parent fragment or hosting activity to receive the FilterData chosen in
     * selectFilterItem.
     */
    interface RoundFilterDialogClickListener {
        fun selectRoundFilterCondition(filter: RoundFilterCondition.FilterData)
    }

    companion object {
        val TAG: String = RoundFilterDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(roundFilterList: List<RoundFilterCondition>) =
            RoundFilterDialogFragment().apply {
                // Wraps the list in RoundFilterConditions and stores it with putSerializable
                // against the filterConditions property, which reads it back through the Arg
                // delegate.
                putSerializable(RoundFilterDialogFragment::filterConditions, RoundFilterConditions(roundFilterList))
            }
    }

    val filterConditions: RoundFilterConditions by Arg()
    /**
     * Stays null when onAttach finds no host implementing the interface; selections are then still
     * tracked and dismissed but reach no one.
     */
    private var clickListener: RoundFilterDialogClickListener? = null

    /**
     * Built lazily on first access; the view model gets a callback that dismisses this dialog, so
     * it can close the dialog without holding the fragment.
     */
    private val viewModel by lazy {
        GeneralAndroidViewModelFactory(
            { RoundFilterViewModel({ dismiss() }) },
            RoundFilterViewModel::class,
        ).provide(this)
    }

    private lateinit var binding: FragmentRoundFilterDialogBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the activity, so a nested host wins over its
        // activity when both implement the interface.
        clickListener = when {
            parentFragment is RoundFilterDialogClickListener -> parentFragment
            activity is RoundFilterDialogClickListener -> activity
            else -> {
                // Host resolution failure is not thrown; it is recorded to Crashlytics with the
                // interface, parent and activity names so the dialog still opens.
                val error = RuntimeException(getString(
                    R.string.error_dialog_fragment_not_found_listener,
                    RoundFilterDialogClickListener::class.simpleName,
                    parentFragment?.javaClass?.simpleName,
                    activity?.javaClass?.simpleName
                ))
                Firebase.crashlytics.recordException(error)
                null
            }
        } as? RoundFilterDialogClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches cannot close the dialog, leaving an item tap or the
        // view model's callback as the ways out.
        isCancelable = false
        binding = FragmentRoundFilterDialogBinding.inflate(inflater).apply {
            // Ties LiveData observed by the layout to the view lifecycle, so bindings stop
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RoundFilterDialogFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            setBackgroundDrawable(null)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The attributes object is reassigned after editing because changing the copy alone
            // does not reach the window.
            val lp = attributes
            lp.dimAmount = 0.8f
            attributes = lp
        }

        // The selected condition is read from the view model once here; the adapter keeps it fixed
        // and uses it to mark the matching row.
        binding.recyclerRoundFilter.adapter = RoundFilterRecyclerAdapter(
            filterConditionList = filterConditions.conditions,
            selectedFilter = viewModel.getSelectedCondition(),
            onClickItem = ::selectFilterItem
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isDialogDisplayConditionValidate(manager, tag)) {
            // Any exception thrown while showing is swallowed, so the dialog just does not appear.
            kotlin.runCatching {
                super.show(manager, tag)
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isDialogDisplayConditionValidate(manager, tag)) {
            kotlin.runCatching {
                super.showNow(manager, tag)
            }
        }
    }

    // False while a dialog registered under the same tag is already showing
    private fun isDialogDisplayConditionValidate(manager: FragmentManager, tag: String?): Boolean {
        // Also true when nothing is registered under the tag, when that fragment is not a
        // DialogFragment, or when its dialog has not been created yet; requireDialog is only
        // reached after the null check.
        return manager
            .findFragmentByTag(tag)
            .let { it as? DialogFragment }?.let { dialogFragment ->
                dialogFragment.dialog == null || !dialogFragment.requireDialog().isShowing
            } ?: true
    }

    fun selectFilterItem(data: RoundFilterCondition.FilterData) {
        // Only the tracking event depends on the type; a Round or RangeMonth value that matches
        // none of the listed fixed filters sends no event but is still applied.
        when(data.type) {
            RoundFilterCondition.FilterType.All -> {
                Tracking.TopGraphAllround.send()
            }
            RoundFilterCondition.FilterType.Round -> {
                when(data.filterValue) {
                    RoundFilterCondition.FixedFilter.Round10.filterValue ->
                        Tracking.TopGraph10round.send()
                    RoundFilterCondition.FixedFilter.Round20.filterValue ->
                        Tracking.TopGraph20round.send()
                    RoundFilterCondition.FixedFilter.Round30.filterValue ->
                        Tracking.TopGraph30round.send()
                    RoundFilterCondition.FixedFilter.Round50.filterValue ->
                        Tracking.TopGraph50round.send()
                    RoundFilterCondition.FixedFilter.Round100.filterValue ->
                        Tracking.TopGraph100round.send()
                }
            }
            RoundFilterCondition.FilterType.RangeMonth -> {
                when(data.filterValue) {
                    RoundFilterCondition.FixedFilter.Round3Month.filterValue ->
                        Tracking.TopGraph3month.send()
                    RoundFilterCondition.FixedFilter.RoundHalfYear.filterValue ->
                        Tracking.TopGraphHalfyear.send()
                    RoundFilterCondition.FixedFilter.Round1Year.filterValue ->
                        Tracking.TopGraph1year.send()
                    RoundFilterCondition.FixedFilter.Round2Year.filterValue ->
                        Tracking.TopGraph2year.send()
                    RoundFilterCondition.FixedFilter.Round3Year.filterValue ->
                        Tracking.TopGraph3year.send()
                    RoundFilterCondition.FixedFilter.Round5Year.filterValue ->
                        Tracking.TopGraph5year.send()
                    RoundFilterCondition.FixedFilter.Round10Year.filterValue ->
                        Tracking.TopGraph10year.send()
                }
            }
            RoundFilterCondition.FilterType.Annually -> {
                // Annual filters carry the year itself as filterValue, sent as a string rather
                // than picked from fixed events.
                Tracking.TopGraphYearXXXX.send(data.filterValue.toString())
            }
        }
        // Order matters: the choice is saved in the view model and delivered to the listener
        // before dismiss tears the dialog down.
        viewModel.updateSelectedRoundFilter(data)
        clickListener?.selectRoundFilterCondition(data)
        dismiss()
    }
}
