/*
 * Shows the catalog tab as a fixed list of gear categories, each opening a web page, plus a footer
 * row that opens another page. The view binding lives in a nullable field set in onCreateView and
 * cleared in onDestroyView, and the list is configured in onActivityCreated once that view exists.
 * Every link goes through openUrl, which opens the page only when the network is reachable and
 * otherwise shows a one-button dialog whose result just dismisses it. The host activity calls
 * scrollToTop when this tab is selected.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ca.barrenechea.widget.recyclerview.decoration.DividerDecoration
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentGearInfoBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.utils.Utilities

class GearInfoFragment : BaseFragment(), VerticalButtonDialogClickListener {

    private var _binding: FragmentGearInfoBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentGearInfoBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGearInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Declares that adapter changes do not alter the list view's own size.
        binding.gearCategoryList.setHasFixedSize(true)
        binding.gearCategoryList.layoutManager =
            LinearLayoutManager(activity)
        binding.gearCategoryList.addItemDecoration(
            DividerDecoration.Builder(activity)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.default_header_color)
                .build()
        )

        // The trailing lambda becomes the footer row's click action.
        binding.gearCategoryList.adapter = GearInfoAdapter(getGearInfoItemList()) {
            openUrl("https://s.vendor.example/lesson/gear/top.html?car=scoreapp")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun scrollToTop() {
        // The cast relies on the LinearLayoutManager set in onActivityCreated; offset 0 puts the
        // first row flush with the top.
        if (binding.gearCategoryList.layoutManager != null) { (binding.gearCategoryList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0) }
    }

    /**
     * Row order follows this list; each entry pairs a string-resource title with a listener that
     * opens its category page through openUrl.
     */
    private fun getGearInfoItemList(): ArrayList<GearInfoItem> {
        return arrayListOf(
            GearInfoItem(
                getString(R.string.common_driver),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/driver?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.common_fairway),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/fw?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.common_utility),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/ut?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.common_iron),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/iron?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.common_wedge),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/wedge?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.common_putter),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/putter?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.common_ball),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/ball?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.gear_info_shaft),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/shaft?car=scoreapp") }),
            GearInfoItem(
                getString(R.string.gear_info_practice),
                View.OnClickListener { openUrl("https://lesson.vendor.example/gear/catalogue/training?car=scoreapp") })
        )
    }

    /**
     * Handles the network dialog's result: whatever button was pressed, it only closes the dialog.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    data class GearInfoItem(val title: String, val clickEvent: View.OnClickListener)

    private fun openUrl(url: String) {
        if (Utilities.isNetworkAvailable()) {
            Utilities.openURL(activity, url)
        } else {
            // Shown on the child fragment manager with a single OK button carrying id 0.
            VerticalButtonDialogFragment.newInstance(R.string.common_network_off_dialog_title, R.string.common_network_off_dialog_body, arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))).show(childFragmentManager, "network_error_dialog")
        }
    }

    companion object {
        /**
         * Takes no arguments and sets none on the new fragment.
         */
        fun newInstance(): GearInfoFragment {
            return GearInfoFragment()
        }
    }
}
