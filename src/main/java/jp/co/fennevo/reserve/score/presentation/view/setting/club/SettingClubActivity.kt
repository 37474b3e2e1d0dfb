/*
 * Shows the club list in which the user switches each club on or off. The observer on the view
 * model's settingClubInfo is registered first; initialViews then asks for the data, and each list
 * that arrives gets a new SettingClubAdapter. Row taps come back through onOffEvent, which flips
 * the ClubItem status between 0 and 1, saves it through ClubItemModel and repaints the tapped
 * button. Switching a club on is refused with a notice dialog when validateMaxClubItem returns
 * false.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.club

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingClubBinding
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.repository.ClubItemModel
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.setting.club.SettingClubViewModel

class SettingClubActivity : BaseActivity(), VerticalButtonDialogClickListener {

    /**
     * Obtained through ViewModelProvider, so the same view model instance is kept across
     * configuration changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SettingClubViewModel::class.java)
    }
    private val binding by lazy { ActivitySettingClubBinding.inflate(layoutInflater) }
    /**
     * A null or any other value matches neither screen name, so sendCsScreenName sends nothing.
     */
    val prevScreenName: String? by Extra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initialViews starts the load, so the result of getSettingClubInfo reaches
        // this observer.
        setUpObserve()
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
    }

    /**
     * The limit dialog is the only dialog shown here, and its single OK button just closes it
     * whatever resultCode arrives.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    override fun sendCsScreenName() {
        // Only sent when opened from one of the round input screens
        if (prevScreenName != "Input2Activity" &&
                prevScreenName != "Input2FreeActivity") return
        CSAnalytics.Screen.RoundInfoClubSetting.send()
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.sc_setting_club), true, false)
        binding.headerView.setLeftButtonOnClick {
            finish()
        }

        binding.settingClubRv.layoutManager = LinearLayoutManager(this)
        viewModel.getSettingClubInfo()
    }

    private fun setUpObserve() {
        // Each emission replaces the whole adapter, so the rows always reflect the latest list.
        viewModel.settingClubInfo.observe(this) { settingClubData ->
            binding.settingClubRv.adapter = SettingClubAdapter(settingClubData, ::onOffEvent)
        }
    }

    /**
     * Status 0 means off. The in-memory item, the stored status and the button background change
     * together, so the row stays in step without notifying the adapter. When the limit check
     * fails, nothing changes and only the dialog appears.
     */
    private fun onOffEvent(itemCheckBox: View, currentSelect: ClubItem) {
        if (currentSelect.status == 0) {
            if (viewModel.validateMaxClubItem()) {
                currentSelect.status = 1
                ClubItemModel.updateStatusSettingClub(
                    this@SettingClubActivity,
                    currentSelect.cb_name,
                    1
                )
                itemCheckBox.background = ContextCompat.getDrawable(this@SettingClubActivity, R.drawable.club_item_on)
            } else {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_setting_club_error_max_item,
                    arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
                ).show(supportFragmentManager, "club_setting_error_dialog")
            }
        } else {
            currentSelect.status = 0
            ClubItemModel.updateStatusSettingClub(
                this@SettingClubActivity,
                currentSelect.cb_name,
                0
            )
            itemCheckBox.background = ContextCompat.getDrawable(this@SettingClubActivity, R.drawable.club_item_off)
        }
    }
}
