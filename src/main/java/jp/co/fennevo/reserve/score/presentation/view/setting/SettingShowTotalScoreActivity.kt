/*
 * Lets the user pick one of three total-score display modes, stored as 1, 2 or 3 in
 * AppSharedPreferences, through three rows that each have a checkbox. A row click clears all three
 * checkboxes, checks its own and calls changeMode. changeMode writes the same mode into five
 * preference keys. On open, only PREF_SETTING_SHOW_TOTAL_SCORE is read to decide which box starts
 * checked. The other four keys are written here but never read.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting

import android.os.Bundle
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingInputBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

class SettingShowTotalScoreActivity : BaseActivity() {
    private val binding by lazy { ActivitySettingInputBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
    }

    /**
     * Initialize View
     */
    private fun initialViews() {
        initHeader(
            resources.getString(R.string.sc_setting_inputscreen_header),
            hasLeftButton = true,
        )
        binding.headerView.setLeftButtonOnClick { finish() }

        // resetCheckbox must run first so that exactly one box ends up checked. For example,
        // moving from Under/Over to Secret leaves only checkboxSc on.
        binding.lnInputSt.setOnClickListener {
            resetCheckbox()
            binding.checkboxSt.isChecked = true
            changeMode(MODE_TOTAL_STROKE)
        }

        binding.lnInputUo.setOnClickListener {
            resetCheckbox()
            binding.checkboxUo.isChecked = true
            changeMode(MODE_UNDER_OVER)
        }

        binding.lnInputSc.setOnClickListener {
            resetCheckbox()
            binding.checkboxSc.isChecked = true
            changeMode(MODE_SECRET)
        }

        //default
        when (AppSharedPreferences().PREF_SETTING_SHOW_TOTAL_SCORE) {
            MODE_TOTAL_STROKE -> binding.checkboxSt.isChecked = true
            MODE_UNDER_OVER -> binding.checkboxUo.isChecked = true
            MODE_SECRET -> binding.checkboxSc.isChecked = true
        }
    }

    /**
     * Change score view mode
     *
     * @param mode
     */
    private fun changeMode(mode: Int) {
        // The score key, the user key and the three member keys all get the same mode. Picking a
        // mode here therefore overwrites any separate value those keys held.
        AppSharedPreferences().PREF_SETTING_SHOW_TOTAL_SCORE = mode
        AppSharedPreferences().PREF_SETTING_SHOW_TOTAL_USER = mode
        AppSharedPreferences().PREF_SETTING_SHOW_TOTAL_MEMBER1 = mode
        AppSharedPreferences().PREF_SETTING_SHOW_TOTAL_MEMBER2 = mode
        AppSharedPreferences().PREF_SETTING_SHOW_TOTAL_MEMBER3 = mode
    }

    /**
     * Reset status for all checkboxes
     *
     */
    private fun resetCheckbox() {
        binding.checkboxSt.isChecked = false
        binding.checkboxUo.isChecked = false
        binding.checkboxSc.isChecked = false
    }

    companion object {
        const val MODE_TOTAL_STROKE = 1
        const val MODE_UNDER_OVER = 2
        const val MODE_SECRET = 3
    }
}
