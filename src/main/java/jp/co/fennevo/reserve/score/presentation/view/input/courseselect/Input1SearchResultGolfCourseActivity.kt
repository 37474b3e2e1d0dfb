/*
 * Shows a list of golf courses for a region and area passed in the intent, or for a keyword, and
 * sends the tapped course on to the next screen. onCreate registers the LiveData observers, copies
 * the intent extras into the view model and then calls initialViews, which sets up the header and
 * listeners and makes the first getData call. getData resets the current list, stores the trimmed
 * keyword and asks the view model to load. The observer on mListTotalGolfCourse fills the adapter
 * and shows a not-found dialog when the list is empty. rowClick then picks one of three routes:
 * course map settings, a result returned to a competition caller, or Input2Activity, whose
 * RESULT_OK is passed back through onActivityResult.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchResultBinding
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchResultGolfCourseViewModel

/**
 * Lists golf courses of a selected area or of a keyword search
 * and lets the user pick one.
 */
class Input1SearchResultGolfCourseActivity : BaseActivity(), VerticalButtonDialogClickListener {

    /**
     * Obtained through ViewModelProvider, so the keyword, area and mode flags set in onCreate are
     * kept on the view model rather than on the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[Input1SearchResultGolfCourseViewModel::class.java]
    }

    /**
     * The adapter starts with an empty list and a debug visibility of 0. displayData and the
     * viewMode observer fill it later, and each row tap calls rowClick.
     */
    private val adapter: Input1SearchResultGolfCourseAdapter by lazy {
        Input1SearchResultGolfCourseAdapter(
            emptyList(),
            0,
            viewModel,
            ::rowClick
        )
    }

    private val binding by lazy {
        ActivityInput1SearchResultBinding.inflate(layoutInflater)
    }

    /**
     * Read on every call, so it follows mKeyword as getData rewrites it. For example, a keyword of
     * "abc" with isCourseMap false gives the score-input direct-search-result screen name, and an
     * empty keyword with isCourseMap true gives the course-map golf-course-list name.
     */
    override val csScreenName: String get() {
        return if (!viewModel.mKeyword.isNullOrEmpty()) {
            if (viewModel.isCourseMap)
                CSAnalytics.Screen.CourseMapGolfCourseSelectMenuDirectSearchResult.japanese
            else
                CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuDirectSearchResult.japanese
        } else {
            if (viewModel.isCourseMap)
                CSAnalytics.Screen.CourseMapGolfCourseSelectMenuGolfCourseList.japanese
            else
                CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuGolfCourseNameSelect.japanese
        }
    }

    /**
     * method used to create and and display the data for the control at this activity
     *
     * @param savedInstanceState: object received of the system
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Observers are registered before the extras are read. LiveData delivers values only once
        // this activity is at least started, which is after initialViews has run.
        setUpObserve()
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        val bundle = intent.extras
        // When the intent has no extras, none of these assignments run and the view model keeps
        // its defaults.
        bundle?.run {
            viewModel.mIsCompe = getBoolean(START_FROM_COMPE)
            viewModel.mKeyword = getString(EXTRA_KEYWORD)
            viewModel.mAreaName = getString(EXTRA_AREA_NAME)
            viewModel.mAreaCode = getString(EXTRA_AREA_CODE)
            viewModel.mRegionName = getString("EXTRA_REGION_NAME")
            viewModel.isForeign = getBoolean(EXTRA_IS_FOREIGN, false)
            viewModel.isCourseMap = getBoolean("PARAM_FROM_COURSE_MAP", false)
        }
        // Must come after the extras are copied, because it branches on mKeyword and displays the
        // area and region names.
        initialViews()
    }

    override fun onResume() {
        super.onResume()
        binding.linearLayoutKeyword.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 is the one used for Input2Activity in rowClick. Only RESULT_OK is
        // passed on to this activity's caller, and that closes the list as well. Any other result
        // leaves the list open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * The dialogs here have a single OK button with id 0, so resultCode is ignored. The screen
     * name is sent again once the dialog is gone.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        sendCsScreenName()
    }

    /**
     * Keys of the extras this activity reads from its intent
     */
    companion object {
        const val START_FROM_COMPE = "START_FROM_COMPE"
        const val EXTRA_KEYWORD = "EXTRA_KEYWORD"
        const val EXTRA_AREA_NAME = "EXTRA_AREA_NAME"
        const val EXTRA_AREA_CODE = "EXTRA_AREA_CODE"
        const val EXTRA_IS_FOREIGN = "EXTRA_IS_FOREIGN"
    }

    /**
     * Initial variables used to display the data, header, title
     */
    private fun initialViews() {
        // view top
        binding.run {
            linearLayoutKeyword.visibility = View.VISIBLE
            editTextKeyWord.setText(viewModel.mKeyword)

            // Keyword mode. mAreaName is replaced by the search-result label, and mIsSearch makes
            // getData mirror the keyword into the search-area text.
            if (viewModel.mKeyword != null && viewModel.mKeyword != "") {
                viewModel.mAreaName = resources.getString(R.string.sc_input_1_search_result)
                viewModel.mIsSearch = true
                initHeader(
                    resources.getString(R.string.sc_input_1_search_result),
                    true,
                    false
                )
                input1AreaName.text =
                    resources.getString(R.string.sc_input_1_search_result) + "："
                input1AreaNameIcon.visibility = View.GONE
            } else {
                initHeader(
                    resources.getString(R.string.sc_input_1_result_header),
                    true,
                    false
                )
                // Area mode. The region goes into the label and the area name into the search-area
                // text.
                input1AreaName.text = viewModel.trim(viewModel.mRegionName)
                textViewInput1SearchArea.text = viewModel.trim(viewModel.mAreaName)
            }

            headerView.setLeftButtonOnClick {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            // The search button hides the keyboard and validates the trimmed text. It then calls
            // getData, which reads the edit text itself, and switches the header to search-result
            // mode.
            buttonInput1Search.setOnClickListener { v ->
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // Strips leading and trailing characters at or below a space, control characters
                // included. For example, "  abc\n" becomes "abc".
                val keyword = editTextKeyWord.text.toString().trim { it <= ' ' }
                // The LengthFilter of 50 set in initListView already caps the input, so the check
                // mainly rejects empty text. For example, "   " trims to "" and shows the error
                // dialog.
                if (!ValidationUtils().checkStringLength(keyword, 1, 50)) { // Validate input length.
                    val dialogFragment = VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.sc_input_1_check_keyword_error,
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(
                                R.string.common_ok,
                                0
                            )
                        )
                    )
                    dialogFragment.show(supportFragmentManager, "keyword_check_error_dialog")
                } else {
                    getData()
                    initHeader(
                        resources.getString(R.string.sc_input_1_search_result),
                        true,
                        false
                    )
                    input1AreaName.text =
                        resources.getString(R.string.sc_input_1_search_result) + "："
                    input1AreaNameIcon.visibility = View.GONE
                    textViewInput1SearchArea.text = viewModel.trim(keyword)
                }

            }

            // Runs in both modes. In keyword mode mAreaName now holds the search-result label, but
            // the getData call below overwrites this text with the keyword because mIsSearch is
            // true.
            linearLayoutAreaInfo.visibility = View.VISIBLE
            textViewInput1SearchArea.text = viewModel.trim(viewModel.mAreaName)
            // init list view
            initListView()
            // First load of the list.
            getData()
            // Set explicitly because the keyword text was set before initListView attached the
            // TextWatcher, so the watcher did not fire for it.
            buttonInput1Search.isEnabled =
                !viewModel.mKeyword.isNullOrEmpty() && viewModel.mKeyword!!.isNotEmpty()
            //DebugMode
            changeViewMode.visibility = View.GONE
            changeViewMode.setOnClickListener {
                viewModel.changeViewMode()
            }
        }
    }

    private fun initListView() {
        binding.run {
            //  key word
            editTextKeyWord.addTextChangedListener(object : TextWatcher {
                // Keeps the search button enabled only while the trimmed text is non-empty.
                // viewModel.trim can return null, which the code checks here.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val trim = viewModel.trim(editTextKeyWord.text.toString())
                    buttonInput1Search.isEnabled = trim != null && trim.isNotEmpty()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
            })

            // Switches the hint text whenever the keyword field gains or loses focus.
            editTextKeyWord.setOnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this@Input1SearchResultGolfCourseActivity,
                    editTextKeyWord,
                    hasFocus,
                    getString(R.string.common_input_gcname)
                )
            }

            // The 50-character cap matches the upper bound checked by the search button.
            val filter: InputFilter = InputFilter.LengthFilter(50)
            editTextKeyWord.filters = arrayOf(filter)
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editTextKeyWord.windowToken, 0)
        }
    }

    /**
     * Despite its name, this only shows the not-found dialog for an empty result. A non-empty
     * result does nothing here.
     */
    private fun visibleLoading(result: ArrayList<GCGeneral>) {
        if (result.isEmpty()) {
            val dialogFragment = VerticalButtonDialogFragment.newInstance(
                R.string.common_notice,
                R.string.sc_input_1_keyword_not_found_error,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        0
                    )
                )
            )
            dialogFragment.show(supportFragmentManager, "not_found_dialog")
        }
    }

    /**
     * Attaches the adapter and hands the same result list to the side selector and the adapter,
     * then redraws.
     */
    private fun displayData(result: ArrayList<GCGeneral>) {
        binding.run {
            listView.adapter = adapter
            sideSelector.setListView(listView, result)
            adapter.gcGeneralList = result
            adapter.debugModeVisibility = viewModel.gcIdVisibility
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Takes the keyword from the input and requests the golf course list
     */
    private fun getData() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Clears the previously loaded list in place before a reload.
        if (viewModel.mListTotalGolfCourse.value != null) {
            viewModel.mListTotalGolfCourse.value!!.clear()
        }
        // Computed from the keyword before the next line replaces it. The next line always stores
        // a non-null string, so this is true on every call after the first. In area mode with no
        // keyword extra, it is false only for the first load.
        viewModel.mIsSearchByName = viewModel.mKeyword != null
        viewModel.mKeyword = binding.editTextKeyWord.text.toString().trim { it <= ' ' }

        // mIsSearch is set only in keyword mode. In area mode the search button writes this text
        // itself.
        if (viewModel.mIsSearch) {
            binding.textViewInput1SearchArea.text = viewModel.trim(viewModel.mKeyword)
        }

        // The observer in setUpObserve renders whatever mListTotalGolfCourse emits.
        viewModel.getData()
    }

    private fun setUpObserve() {
        viewModel.mListTotalGolfCourse.observe(this) {
            // The list is drawn first, then the empty-result dialog is shown, then the screen name
            // is sent.
            displayData(it!!)
            visibleLoading(it)
            sendCsScreenName()
        }

        viewModel.viewMode.observe(this) {
            binding.changeViewMode.text = when (it) {
                Input1SearchResultGolfCourseViewModel.ViewMode.On -> "ON"
                Input1SearchResultGolfCourseViewModel.ViewMode.Off -> "OFF"
            }
            // Falls back to an empty list when nothing has been loaded yet.
            adapter.gcGeneralList = viewModel.mListTotalGolfCourse.value ?: emptyList()
            adapter.debugModeVisibility = viewModel.gcIdVisibility
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * method used to process when user select data in listview and get object (golf course data select by user)
     *
     * @param gcGeneral object golf course selected from user
     */
    internal fun rowClick(gcGeneral: GCGeneral) {
        if (viewModel.isCourseMap) {
            // An unsupported course shows a dialog and sends an analytics event, and the user
            // stays on this list.
            if (viewModel.isUnSupportedCourseMap(gcGeneral)) {
                val dialogFragment = VerticalButtonDialogFragment.newInstance(
                    R.string.gps_dialog_unsupported_title,
                    R.string.gps_dialog_unsupported_content,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_ok,
                            0
                        )
                    )
                )
                dialogFragment.show(supportFragmentManager, "unsupported_dialog")
                CSAnalytics.Screen.CourseMapGolfCourseSelectMenuGolfCourseNameSelectDialogUnsupportedGolfCourseSelected.send()
            } else {
                // Started without a result, so this list stays underneath course map settings.
                val courseMapSettingIntent = Intent(this, CourseMapSettingActivity::class.java)
                courseMapSettingIntent.putExtra(
                    "SCORE_BANK_GC_ID_EXTRA",
                    gcGeneral.gc_id
                )
                courseMapSettingIntent.putExtra(
                    "SCORE_BANK_GC_IDX_EXTRA",
                    gcGeneral.idx
                )
                courseMapSettingIntent.putExtra("EXTRAS_GOLF_COURSE_NAME", gcGeneral.gc_name)
                startActivity(courseMapSettingIntent)
            }
        } else {
            if (viewModel.mIsCompe) {
                // Competition mode returns the course id and idx with result code 1, not
                // RESULT_OK, and closes. setPackage limits the intent to this app's package.
                val intent =
                    Intent().apply {
                        setPackage(packageName)
                        putExtra("SCORE_BANK_GC_ID_EXTRA", gcGeneral.gc_id)
                        putExtra("SCORE_BANK_GC_IDX_EXTRA", gcGeneral.idx)
                    }
                setResult(1, intent)
                finish()
            } else {
                // If either check returns true, a registering error is shown and Input2Activity is
                // not opened.
                if (AbstractScoreBankModel.checkExistedTemp(this, 1) || AbstractScoreBankModel.checkExistedTemp(this, 5)) {
                    val dialogFragment = VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.common_error_registering_msg,
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(
                                R.string.common_ok,
                                0
                            )
                        )
                    )
                    dialogFragment.show(supportFragmentManager, "existed_temp_dialog")
                } else {
                    val input2 = Intent(this, Input2Activity::class.java)
                    input2.putExtra("SCORE_BANK_GC_ID_EXTRA", gcGeneral.gc_id)
                    input2.putExtra("SCORE_BANK_GC_IDX_EXTRA", gcGeneral.idx)
                    input2.putExtra("EXTRAS_GOLF_COURSE_NAME", gcGeneral.gc_name)
                    // Request code 100 is matched in onActivityResult, which closes this list when
                    // Input2Activity returns RESULT_OK.
                    startActivityForResult(input2, 100)
                }
            }
        }
    }
}
