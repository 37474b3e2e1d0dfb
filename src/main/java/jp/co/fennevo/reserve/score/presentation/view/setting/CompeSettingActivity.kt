/*
 * Shows four toggle buttons, each tied to a boolean in AppSharedPreferences, and one more button
 * that hands off to CompeUtils.startCompeRule. initialViews wires each toggle the same way. A
 * click flips the stored flag, reads it back and repaints the button through setButtonStatus.
 * Right after wiring, setButtonStatus runs once with the stored value, so the screen opens showing
 * what was saved. The activity holds no state of its own, and every read and write goes through a
 * new AppSharedPreferences instance.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting

import android.os.Bundle
import android.view.View
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCompeSettingsLayoutBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

class CompeSettingActivity : BaseActivity() {
    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityCompeSettingsLayoutBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
    }

    private fun initialViews() {
        initHeader(
            resources.getString(R.string.compe_settings_title),
            hasLeftButton = true,
        )
        binding.headerView.setLeftButtonOnClick { finish() }

        // The new value is read back from preferences rather than taken from a local, so the
        // button shows what was stored. For example, if the stored value is false, the click
        // writes true, reads true and sets club_item_on.
        binding.compeSettingPeoria.setOnClickListener { view ->
            AppSharedPreferences().COMPE_PEORIA_RULE = !AppSharedPreferences().COMPE_PEORIA_RULE
            setButtonStatus(view, AppSharedPreferences().COMPE_PEORIA_RULE)
        }
        // This paints the button from the saved flag when the screen opens. Without it, the button
        // keeps its layout background until the first click.
        setButtonStatus(
            binding.compeSettingPeoria,
            AppSharedPreferences().COMPE_PEORIA_RULE
        )

        binding.compeSettingNetRanking.setOnClickListener { view ->
            AppSharedPreferences().COMPE_NET_RANKING = !AppSharedPreferences().COMPE_NET_RANKING
            setButtonStatus(
                view,
                AppSharedPreferences().COMPE_NET_RANKING
            )
        }
        setButtonStatus(
            binding.compeSettingNetRanking,
            AppSharedPreferences().COMPE_NET_RANKING
        )

        binding.compeSettingDoubleCut.setOnClickListener { view ->
            AppSharedPreferences().COMPE_DOUBLE_CUT = !AppSharedPreferences().COMPE_DOUBLE_CUT
            setButtonStatus(view, AppSharedPreferences().COMPE_DOUBLE_CUT)
        }
        setButtonStatus(
            binding.compeSettingDoubleCut,
            AppSharedPreferences().COMPE_DOUBLE_CUT
        )

        binding.compeSettingHdcpMax.setOnClickListener { view ->
            AppSharedPreferences().COMPE_HDCP_MAX36 = !AppSharedPreferences().COMPE_HDCP_MAX36
            setButtonStatus(view, AppSharedPreferences().COMPE_HDCP_MAX36)
        }
        setButtonStatus(
            binding.compeSettingHdcpMax,
            AppSharedPreferences().COMPE_HDCP_MAX36
        )

        // Only this activity is passed to CompeUtils. The toggle values are not handed over here.
        binding.compeSettingChangeBtn.setOnClickListener { CompeUtils.getInstance().startCompeRule(this) }
    }

    /**
     * Set active/inactive status for button
     *
     * @param button
     * @param status
     */
    private fun setButtonStatus(button: View, status: Boolean) {
        // true maps to club_item_on and false to club_item_off. Only the background changes, so
        // the view itself carries no checked state.
        button.setBackgroundResource(if (status) R.drawable.club_item_on else R.drawable.club_item_off)
    }
}
