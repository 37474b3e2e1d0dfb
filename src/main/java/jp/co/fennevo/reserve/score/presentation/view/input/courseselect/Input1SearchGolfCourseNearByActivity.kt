/*
 * Screen that finds golf courses near the device's current location and lets the user pick one.
 * onCreate reads the competition and course-map flags from the intent extras, then
 * searchGolfCourse starts a view-model timeout job and location updates; the first location fix
 * cancels the job and asks the view model to search. The searchResult observer hides the progress
 * area and then either sets the list adapter or shows one of three dialogs, and unsubscribes after
 * that first result. A row click leads, depending on the flags, to course-map setting, to
 * Input2Activity, or back to the caller with the chosen course.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationResult
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchGolfCourseNearByBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.input.courseselect.CustomLocationManager
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchGolfCourseNearByViewModel

class Input1SearchGolfCourseNearByActivity : BaseActivity(), VerticalButtonDialogClickListener {
    private val binding by lazy {
        ActivityInput1SearchGolfCourseNearByBinding.inflate(layoutInflater)
    }

    private val viewModel: Input1SearchGolfCourseNearByViewModel by lazy {
        ViewModelProvider(this)[Input1SearchGolfCourseNearByViewModel::class.java]
    }

    /**
     * The choice depends on fromCourseMap, which keeps the view model's default until onCreate has
     * read the intent extras.
     */
    override val csScreenName: String
        get() = if (viewModel.fromCourseMap) CSAnalytics.Screen.CourseMapGolfCourseSelectMenuNearbyGolfCourses.japanese else CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuNearbyGolfCourses.japanese

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        initialViews()
        setUpObserve()

        // The flags are copied into the view model before the search starts, so the adapter,
        // csScreenName and rowClick read the right values; if the intent has no extras, no search
        // is started and the progress area stays visible.
        intent.extras?.let { bundle ->
            viewModel.isFromCompe = bundle.getBoolean(START_FROM_COMPE)
            viewModel.fromCourseMap = bundle.getBoolean("PARAM_FROM_COURSE_MAP")

            searchGolfCourse()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is also removed after the first handled result; removing it here covers a
        // screen that closes before any result arrives.
        removeObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used by startInput2, so a successful return from the course-map
        // setting or Input2 screen closes this screen and passes RESULT_OK on to its caller.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * All three result dialogs in setUpObserve give their OK button id 0, the value of
     * NOT_FIND_GOLF_COURSE_DIALOG, so pressing OK on any of them closes this screen.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()

        when (resultCode) {
            NOT_FIND_GOLF_COURSE_DIALOG -> finish()
        }
    }

    private fun searchGolfCourse() {
        // The job is kept so it can be cancelled once a location arrives.
        val job = viewModel.startTimeOutJob()

        CustomLocationManager(this, object : CustomLocationManager.OnLocationResultListener {

            override fun onLocationResult(locationResult: LocationResult, stop: () -> Unit) {
                locationResult?.let {
                    // The supplied stop callback and the job cancel both run on the first fix, so
                    // the search uses that location.
                    stop()
                    job.cancel()
                    viewModel.search(it.lastLocation!!.latitude, it.lastLocation!!.longitude)
                }
                // Tracking is sent from the location callback, after onCreate has set
                // fromCourseMap, so csScreenName picks the matching screen.
                sendCsScreenName()
            }
        }).startLocationUpdates()
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.sc_input_1_near_by_header), true, false)
        binding.headerView.setLeftButtonOnClick {
            finish()
        }

        binding.input1SearchNearByRv.layoutManager = LinearLayoutManager(this)

    }


    private fun setUpObserve() {
        viewModel.searchResult.observe(this) { searchedResult ->
            synchronized(this) {
                // removeObservers at the end of this block detaches the observer, so each screen
                // sets the adapter or shows a dialog only once.
                if (viewModel.searchResult.hasActiveObservers()) {
                    binding.progressArea.visibility = View.GONE
                    when (searchedResult.result) {
                        Input1SearchGolfCourseNearByViewModel.Result.Success -> {
                            // Rows get fromCourseMap so they can mark unsupported courses, and
                            // each row's click is routed to rowClick.
                            binding.input1SearchNearByRv.adapter = Input1SearchGolfCourseNearByAdapter(
                                searchedResult.data, viewModel.fromCourseMap
                            ) { rowClick(it) }
                        }

                        Input1SearchGolfCourseNearByViewModel.Result.Timeout -> {
                            // A timeout shows the airplane-mode dialog when the view model reports
                            // that mode, and otherwise a GPS error dialog; both dialogs share one
                            // fragment tag.
                            if (viewModel.isAirplaneMode) {
                                VerticalButtonDialogFragment.newInstance(
                                    R.string.input1_airplane_mode_title,
                                    R.string.input1_airplane_mode_message,
                                    arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
                                ).show(supportFragmentManager, "golf_course_search_error")
                            } else {
                                VerticalButtonDialogFragment.newInstance(
                                    R.string.input1_gps_error_title,
                                    R.string.input1_gps_error_message,
                                    arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
                                ).show(supportFragmentManager, "golf_course_search_error")
                            }
                        }

                        Input1SearchGolfCourseNearByViewModel.Result.NoResult -> {
                            // This dialog's OK button carries NOT_FIND_GOLF_COURSE_DIALOG, and
                            // onResultVerticalButtonDialog responds to it by finishing.
                            VerticalButtonDialogFragment.newInstance(
                                R.string.input1_not_find_golf_course_title,
                                R.string.input1_not_find_golf_course_message,
                                arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, NOT_FIND_GOLF_COURSE_DIALOG))
                            ).show(supportFragmentManager, "golf_course_search_error")
                        }
                    }
                    removeObservers()
                }
            }
        }
    }

    private fun removeObservers() {
        viewModel.searchResult.removeObservers(this)
    }

    /**
     * Only in competition mode does the screen return the course to its caller: it sets result
     * code 1 with the course id and idx, then finishes. In every other case it opens the next
     * input screen.
     */
    private fun startCheckGolfCourseTask(gcGeneral: GCGeneral) {
        if (viewModel.isFromCompe) {
            setResult(1, Intent().apply {
                setPackage(packageName)
                putExtra("SCORE_BANK_GC_ID_EXTRA", gcGeneral.gc_id)
                putExtra("SCORE_BANK_GC_IDX_EXTRA", gcGeneral.idx)
            })
            finish()
        } else {
            startInput2(gcGeneral)
        }
    }

    private fun startInput2(gcGeneral: GCGeneral) {
        // From the course map the target is CourseMapSettingActivity, and otherwise it is
        // Input2Activity; both receive the course id, idx and name under the same extra keys.
        val intent = Intent(
                this, if (viewModel.fromCourseMap) {
                    CourseMapSettingActivity::class.java
                } else {
                    Input2Activity::class.java
                }
        )
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", gcGeneral.gc_id)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", gcGeneral.idx)
        intent.putExtra("EXTRAS_GOLF_COURSE_NAME", gcGeneral.gc_name)

        // onActivityResult checks request code 100 to close this screen on success.
        startActivityForResult(intent, 100)
    }

    /**
     * The adapter calls this for each tapped row. Course-map mode is checked before competition
     * mode, and in course-map mode a course that GCMappingModel marks unavailable only shows an
     * error dialog. On the score-record path, checkExistedTemp returning true for either 1 or 5
     * blocks navigation.
     */
    internal fun rowClick(gcGeneral: GCGeneral) {
        if (viewModel.fromCourseMap) {
            if (GCMappingModel(gcGeneral.gc_id).isAvailableGc) {
                startInput2(gcGeneral)
            } else {
                ErrorDialogFragment.newInstance(
                    getString(R.string.gps_dialog_unsupported_title),
                    getString(R.string.gps_dialog_unsupported_content)).
                    showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_DATA_NULL")
            }
        } else if (viewModel.isFromCompe) {
            startCheckGolfCourseTask(gcGeneral)
        } else {
            // スコア記録
            // When temporary data exists, show a dialog instead of continuing
            if (AbstractScoreBankModel.checkExistedTemp(this, 1) ||
                AbstractScoreBankModel.checkExistedTemp(this, 5)
            ) {
                ErrorDialogFragment.newInstance(
                    getString(R.string.common_notice),
                    getString(R.string.common_error_registering_msg)).
                    showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_SCORE_RECORD")
            } else {
                startCheckGolfCourseTask(gcGeneral)
            }
        }
    }

    companion object {
        /**
         * START_FROM_COMPE is the extras key read in onCreate; NOT_FIND_GOLF_COURSE_DIALOG is the
         * button id that dialog clicks send back.
         */
        const val START_FROM_COMPE = "START_FROM_COMPE"
        const val NOT_FIND_GOLF_COURSE_DIALOG = 0
    }
}
