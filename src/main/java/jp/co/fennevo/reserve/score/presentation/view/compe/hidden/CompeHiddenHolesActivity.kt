/*
 * Lets the user review and re-randomize the hidden holes of each course in a competition, then
 * returns the edited list to the caller as an activity result. onCreate loads the CompeDetailInfo
 * extra into the view model. It copies that competition's course hidden holes into courseHiddens,
 * but only when that list is empty. It then observes hiddenHoles to rebuild the list on each
 * change. The save button and back handling both end in saveResults, which puts courseHiddens into
 * the result intent under COMPE_COURSES_HIDDEN_HOLES.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.hidden

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingHiddenHoleBinding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.viewmodel.compe.hidden.CompeHiddenHolesViewModel

class CompeHiddenHolesActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this)[CompeHiddenHolesViewModel::class.java]
    }

    private val binding by lazy {
        ActivitySettingHiddenHoleBinding.inflate(layoutInflater)
    }

    companion object {
        const val COMPE_COURSES_HIDDEN_HOLES: String = "COMPE_COURSES_HIDDEN_HOLES"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // Must run before anything reads viewModel.compeDetailInfo; a missing extra throws here
        // and the screen never finishes setting up.
        getBundleData()

        initHeaderAndListener()

        binding.settingHiddenHoleRv.layoutManager = LinearLayoutManager(this)
        binding.settingHiddenHoleBtRandom.setOnClickListener {
            viewModel.onReRandom(true)
        }
        // A fresh adapter is built for every emitted list instead of updating the previous one.
        viewModel.hiddenHoles.observe(this) {
            val adapter = HiddenHoleAdapter(this, it)
            binding.settingHiddenHoleRv.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // System back goes through the same onBack as the header button, so both restore defaults
        // the same way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }

    private fun initHeaderAndListener() {
        initHeader(
            resources.getString(R.string.leader_board_hidden_hole_title),
            true,
            true
        )
        binding.headerView.apply {
            setLeftButtonOnClick {
                onBack()
            }
            setLeftBackGround(R.drawable.button_back_selector)
            setRightButtonOnClick {
                saveResults()
                finish()
            }
            setRightBackGround(R.drawable.button_save_hidden_hole)
        }
    }

    private fun getBundleData() {
        with(viewModel) {
            //ラウンド情報を保持
            compeDetailInfo = intent.extras?.getParcelable<CompeDetailInfo>("COMPE_DETAIL_INFO_EXTRA")
                ?: throw IllegalArgumentException("COMPE_DETAIL_INFO_EXTRA" + " が設定されていない")
            // The view model survives configuration changes, so the copy is made only while
            // courseHiddens is still empty; each entry is cloned rather than shared with
            // compeDetailInfo.
            if (courseHiddens.isEmpty()) {
                compeDetailInfo.mCourseHiddenHoles.forEach{
                    courseHiddens.add(it.clone() as CourseHiddenHole)
                }
                getGCHoleList()
            }
        }
    }

    private fun onBack() {
        // Only when the first incoming course had no hidden holes are the defaults written back by
        // index and returned; defaultList must not be longer than courseHiddens or indexing
        // throws.
        if (viewModel.compeDetailInfo.mCourseHiddenHoles.firstOrNull()?.hidden_holes.isNullOrEmpty()) {
            viewModel.defaultList.forEachIndexed { index, s ->
                viewModel.courseHiddens[index].hidden_holes = s
            }
            saveResults()
        }
        finish()
    }

    /**
     * setResult only records the result; callers still call finish themselves.
     */
    private fun saveResults() {
        Intent().apply {
            putExtra(COMPE_COURSES_HIDDEN_HOLES, viewModel.courseHiddens as Serializable)
            setResult(Activity.RESULT_OK, this)
        }
    }
}
