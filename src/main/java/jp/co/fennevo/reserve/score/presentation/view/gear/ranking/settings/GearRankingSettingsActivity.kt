/*
 * Lets the user choose ranking filters (a set of age groups, a set of score bands, a gender, or a
 * check box meaning neither age nor score) and then returns to GearTabActivity. Each click handler
 * changes the view model's selection fields and then calls updateSelectedButton. That method
 * redraws every control from those fields and also enforces their rules: the age and score lists
 * exclude each other, "0" means nothing chosen, and mSelectedCheck is recomputed from them. The
 * selection is loaded by setInitialValues before the first redraw and is passed to viewModel.save
 * only from the Save button.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking.settings

import android.content.Intent
import android.os.Bundle
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityGearRankingSettingsBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.view.gear.GearTabActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.settings.GearRankingSettingsViewModel

class GearRankingSettingsActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity. It is
     * created on first access, which happens inside initialViews.
     */
    private val viewModel: GearRankingSettingsViewModel by lazy {
        ViewModelProvider(this)[GearRankingSettingsViewModel::class.java]
    }
    /**
     * Inflated on first access in onCreate, and binding.root becomes the content view.
     */
    private val binding: ActivityGearRankingSettingsBinding by lazy {
        ActivityGearRankingSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, otherwise Android throws, which is
        // why it sits between super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
    }

    // region private method

    private fun initialViews() {
        // Cancel records GearTabActivity.TAB_RANKING in GEAR_TAB_OPEN and leaves without calling
        // viewModel.save.
        binding.gearRankingSettingsCancel.setOnClickListener {
            AppSharedPreferences().GEAR_TAB_OPEN = GearTabActivity.TAB_RANKING
            val i = Intent(this.application, GearTabActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if a GearTabActivity is already in the task, the
            // activities above it are finished instead of a second copy being stacked. finish()
            // closes this screen in either case.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            finish()
        }
        // Save hands the selection to viewModel.save before leaving. Unlike Cancel, it does not
        // set GEAR_TAB_OPEN.
        binding.gearRankingSettingsSave.setOnClickListener {
            viewModel.save()
            val i = Intent(this.application, GearTabActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            finish()
        }
        // Age buttons send their 1-based position as a string, "1" for the first through "6" for
        // the sixth. updateSelectedButton matches by the same positions, so the order here must
        // stay aligned with btnAgeList.
        binding.gearRankingSettingsAge10.setOnClickListener {
            viewModel.selectedAge("1")
            updateSelectedButton()
        }
        binding.gearRankingSettingsAge20.setOnClickListener {
            viewModel.selectedAge("2")
            updateSelectedButton()
        }
        binding.gearRankingSettingsAge30.setOnClickListener {
            viewModel.selectedAge("3")
            updateSelectedButton()
        }
        binding.gearRankingSettingsAge40.setOnClickListener {
            viewModel.selectedAge("4")
            updateSelectedButton()
        }
        binding.gearRankingSettingsAge50.setOnClickListener {
            viewModel.selectedAge("5")
            updateSelectedButton()
        }
        binding.gearRankingSettingsAge60.setOnClickListener {
            viewModel.selectedAge("6")
            updateSelectedButton()
        }
        // The radio handlers delegate to the view model and then redraw. Whether each radio looks
        // on is decided only by the redraw, from whether its list is "0".
        binding.gearRankingSettingsScoreRadio.setOnClickListener {
            viewModel.setSelectedScoreList()
            updateSelectedButton()
        }
        binding.gearRankingSettingsAgeRadio.setOnClickListener {
            viewModel.setSelectedAge()
            updateSelectedButton()
        }
        // Score buttons send "1" to "4" in the order of btnScoreList, and that order must match
        // for the highlight to land on the tapped button.
        binding.gearRankingSettingsScore106.setOnClickListener {
            viewModel.selectedScore("1")
            updateSelectedButton()
        }
        binding.gearRankingSettingsScore105.setOnClickListener {
            viewModel.selectedScore("2")
            updateSelectedButton()
        }
        binding.gearRankingSettingsScore95.setOnClickListener {
            viewModel.selectedScore("3")
            updateSelectedButton()
        }
        binding.gearRankingSettingsScore85.setOnClickListener {
            viewModel.selectedScore("4")
            updateSelectedButton()
        }
        // Gender codes 1 and 2 are the values the when in updateSelectedButton recognises, and 0
        // means none chosen.
        binding.gearRankingSettingsGenderMan.setOnClickListener {
            viewModel.setSelectedSex(1)
            updateSelectedButton()
        }
        binding.gearRankingSettingsGenderWoman.setOnClickListener {
            viewModel.setSelectedSex(2)
            updateSelectedButton()
        }
        // The check box only turns on. When it is unchecked, the handler clears both lists to "0",
        // which is the state updateSelectedButton maps to checked. Tapping it while checked only
        // redraws.
        binding.gearRankingSettingsCheck1.setOnClickListener {
            if (viewModel.mSelectedCheck != 1) {
                viewModel.mSelectedScoreList = "0"
                viewModel.mSelectedAgeList = "0"
                viewModel.mSelectedCheck = 1
                it.setBackgroundResource(R.drawable.btn_check_on)
            }
            updateSelectedButton()
        }

        // Values must be loaded before the first redraw, otherwise the initial button states would
        // not reflect them.
        viewModel.setInitialValues()
        updateSelectedButton()
    }

    /**
     * Redraws every control from the view model and also normalises its state, so it must run
     * after each change. Example: an age list of "13" with a score list of "2" lights age buttons
     * 1 and 3. It then resets the score list to "0", so no score button lights. Finally it turns
     * the age radio on and the score radio off, and sets mSelectedCheck to 0.
     */
    private fun updateSelectedButton() {
        val btnAgeList = arrayOf(
            binding.gearRankingSettingsAge10,
            binding.gearRankingSettingsAge20,
            binding.gearRankingSettingsAge30,
            binding.gearRankingSettingsAge40,
            binding.gearRankingSettingsAge50,
            binding.gearRankingSettingsAge60
        )
        // i counts from 1 to line up with the codes the handlers send. Matching uses
        // String.contains, so a list such as "135" selects buttons 1, 3 and 5, and "0" selects
        // none.
        var i = 0
        btnAgeList.forEach { button ->
            i++
            if (viewModel.mSelectedAgeList.contains(i.toString())) {
                button.setBackgroundResource(R.drawable.btn_s_on_blue_check)
                button.setTextColor(ContextCompat.getColor(this, R.color.white))
                // Any lit age button clears the score list. Because this loop runs first, age wins
                // when both lists hold selections.
                viewModel.mSelectedScoreList = "0"
            } else {
                button.setBackgroundResource(R.drawable.btn_s_off)
                button.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }
        val btnScoreList = arrayOf(
            binding.gearRankingSettingsScore106,
            binding.gearRankingSettingsScore105,
            binding.gearRankingSettingsScore95,
            binding.gearRankingSettingsScore85
        )
        // Reset so that score positions also start at 1.
        i = 0
        btnScoreList.forEach { button ->
            i++
            if (viewModel.mSelectedScoreList.contains(i.toString())) {
                button.setBackgroundResource(R.drawable.btn_l_on_blue_check)
                button.setTextColor(ContextCompat.getColor(this, R.color.white))
                // Mirror of the age rule. By now it can only fire if the age loop lit nothing.
                viewModel.mSelectedAgeList = "0"
            } else {
                button.setBackgroundResource(R.drawable.btn_s_off)
                button.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }
        // Values other than 0, 1 or 2 leave both gender buttons as they were.
        when (viewModel.mSelectedSex) {
            0 -> {
                binding.gearRankingSettingsGenderMan.setBackgroundResource(R.drawable.btn_s_off)
                binding.gearRankingSettingsGenderMan.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.gearRankingSettingsGenderWoman.setBackgroundResource(R.drawable.btn_s_off)
                binding.gearRankingSettingsGenderWoman.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            1 -> {
                binding.gearRankingSettingsGenderMan.setBackgroundResource(R.drawable.btn_l_on_blue_check)
                binding.gearRankingSettingsGenderMan.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.gearRankingSettingsGenderWoman.setBackgroundResource(R.drawable.btn_s_off)
                binding.gearRankingSettingsGenderWoman.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            2 -> {
                binding.gearRankingSettingsGenderMan.setBackgroundResource(R.drawable.btn_s_off)
                binding.gearRankingSettingsGenderMan.setTextColor(ContextCompat.getColor(this, R.color.black))
                binding.gearRankingSettingsGenderWoman.setBackgroundResource(R.drawable.btn_l_on_blue_check)
                binding.gearRankingSettingsGenderWoman.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            else -> { }
        }
        binding.gearRankingSettingsAgeRadio.setBackgroundResource(
            if (viewModel.mSelectedAgeList == "0") {
                R.drawable.btn_radio_off
            } else {
                R.drawable.btn_radio_on
            }
        )
        binding.gearRankingSettingsScoreRadio.setBackgroundResource(
            if (viewModel.mSelectedScoreList != "0") {
                R.drawable.btn_radio_on
            } else {
                R.drawable.btn_radio_off
            }
        )
        // mSelectedCheck is derived here rather than kept by the handlers. It is 1 exactly when
        // both lists are "0", which overrides whatever the Check1 handler set.
        if (viewModel.mSelectedAgeList == "0" && viewModel.mSelectedScoreList == "0") {
            binding.gearRankingSettingsCheck1.setBackgroundResource(R.drawable.btn_check_on)
            viewModel.mSelectedCheck = 1
        } else {
            binding.gearRankingSettingsCheck1.setBackgroundResource(R.drawable.btn_check_off)
            viewModel.mSelectedCheck = 0
        }
    }
    // endregion
}
