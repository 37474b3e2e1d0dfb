/*
 * Shows a settings screen with one on/off button for the hole-score-complete preference. It reuses
 * the hole-complete layout and title. A click flips the stored boolean, then redraws the button
 * from storage. The button therefore always shows what is persisted, not a separate in-memory
 * flag.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.scorelock

import android.os.Bundle
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingHoleCompleteBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

class SettingScoreLockActivity : BaseActivity() {
    private val binding by lazy { ActivitySettingHoleCompleteBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.hole_complete_title), true, false)
        binding.headerView.setLeftButtonOnClick { finish() }

        // This draws the current stored state before any click can change it.
        setCheckButtonStatus()
        binding.stHoleCompleteCheckBtn.setOnClickListener {
            // The toggle reads the stored value and writes its negation. For example, a stored
            // `false` becomes `true`, and the redraw then shows `club_item_on`.
            AppSharedPreferences().HOLE_SCORE_COMPLETE =
                !AppSharedPreferences().HOLE_SCORE_COMPLETE
            setCheckButtonStatus()
        }
    }

    private fun setCheckButtonStatus() {
        // An `on` drawable is used when the preference is true and an `off` drawable otherwise.
        val resourceId = if (AppSharedPreferences().HOLE_SCORE_COMPLETE) {
            R.drawable.club_item_on
        } else R.drawable.club_item_off
        binding.stHoleCompleteCheckBtn.setBackgroundResource(resourceId)
    }
}
