/*
 * Shows a settings screen with two radio-style rows for choosing between symbol input and number
 * input, saved in a boolean preference. `onCreate` builds the view and then `initialViews`, which
 * wires the header and both rows. It then draws the stored choice. Every selection goes through
 * `setDisplayInputMethod`, which redraws both check icons and writes the choice back, so the
 * screen and the preference stay in step.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.inputmethod

import android.os.Bundle
import android.view.Window
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingInputMethodBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

class SettingInputMethodActivity : BaseActivity() {
    private val binding by lazy { ActivitySettingInputMethodBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before `setContentView`, because window
        // features cannot be changed once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        initialViews()
    }

    private fun initialViews() {
        initHeader(
            resources.getString(R.string.sc_setting_input_method_label),
            true,
            false
        )
        binding.headerView.setLeftButtonOnClick { finish() }

        // The symbol row maps to `false` and the number row maps to `true`, matching the meaning
        // of `CURRENT_INPUT_METHOD_IS_NUMBER`.
        binding.linearLayoutInputMethodSymbol.setOnClickListener { setDisplayInputMethod(false) }
        binding.linearLayoutInputMethodNumber.setOnClickListener { setDisplayInputMethod(true) }
        // The initial draw also writes the same stored value back, which leaves the preference
        // unchanged.
        setDisplayInputMethod(AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER)
    }

    /**
     * Exactly one of the two icons is drawn checked. For example, `true` checks the number row and
     * unchecks the symbol row, and the value is then persisted.
     */
    private fun setDisplayInputMethod(flagNumber: Boolean) {
        if (flagNumber) {
            binding.imageViewCheckInputMethodSymbol.setBackgroundResource(R.drawable.radio_uncheck)
            binding.imageViewCheckInputMethodNumber.setBackgroundResource(R.drawable.radio_checked)
        } else {
            binding.imageViewCheckInputMethodSymbol.setBackgroundResource(R.drawable.radio_checked)
            binding.imageViewCheckInputMethodNumber.setBackgroundResource(R.drawable.radio_uncheck)
        }
        AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER = flagNumber
    }
}
