/*
 * Lets the user find a golf course either by typing a name keyword or by tapping a region row, and
 * both paths open the next screen through one shared result launcher. Two flags read from the
 * starting intent, the competition flag and the course-map flag, are passed unchanged to whichever
 * screen comes next. The course-map flag also chooses the analytics screen name. When the next
 * screen returns result code 1, its data is handed up and this screen closes as well, so a choice
 * made deeper in the flow unwinds back to the caller.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SearchByNameBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class Input1SearchGolfCourseActivity : BaseActivity() {

    /**
     * Evaluated on every read, so the name depends on fromCourseMap at that moment, and that flag
     * stays false until onCreate copies the extras.
     */
    override val csScreenName: String get() {
        return if (fromCourseMap) {
            CSAnalytics.Screen.CourseMapGolfCourseSelectMenuArea.japanese
        } else {
            CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuArea.japanese
        }
    }

    private var mIsFromCompe: Boolean = false
    private var fromCourseMap: Boolean = false

    companion object {
        const val START_FROM_COMPE = "START_FROM_COMPE"
    }

    // Result code 1 from the next screen is passed back up and closes this screen
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 1) {
                setResult(1, result.data)
                finish()
            }
        }

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * works on that same view tree.
     */
    private val binding by lazy {
        ActivityInput1SearchByNameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // If the extras or either key are missing, both flags stay false, because getBoolean
        // defaults to false.
        intent?.extras?.let {
            mIsFromCompe = it.getBoolean(START_FROM_COMPE)
            fromCourseMap = it.getBoolean("PARAM_FROM_COURSE_MAP")
        }
        initialViews()
    }

    override fun onResume() {
        super.onResume()
        binding.linearLayoutKeyword.requestFocus()
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.sc_input_1_search_by_region), true, false)
        binding.headerView.setLeftButtonOnClick { finish() }

        binding.buttonInput1Search.setOnClickListener {
            // Strips every character up to and including the space, control characters among them,
            // from both ends. The text watcher uses the same rule, so the button state and the
            // search agree.
            val trimmedKeyword = binding.editTextKeyWord.text.toString().trim { it <= ' ' }
            if (ValidationUtils().checkStringLength(trimmedKeyword, 1, 50)) {
                // Hides the keyboard before launching so it does not stay open over the results
                // screen.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.editTextKeyWord.windowToken, 0)
                startForResult.launch(
                    Intent(this, Input1SearchResultGolfCourseActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("EXTRA_KEYWORD", trimmedKeyword)
                        .putExtra(START_FROM_COMPE, mIsFromCompe)
                        .putExtra("PARAM_FROM_COURSE_MAP", fromCourseMap)
                )
            } else {
                val newFragment = ErrorDialogFragment.newInstance(getString(R.string.common_notice), getString(R.string.sc_input_1_check_keyword_error))
                // showNow commits the dialog at once instead of scheduling it.
                newFragment.showNow(supportFragmentManager, ErrorDialogFragment.tag)
            }
        }

        val regionList = resources.getStringArray(R.array.region_list)
        binding.input1SearchByNameRv.layoutManager = LinearLayoutManager(this)
        // A row's position indexes both region_list here and region_code_list in rowClick, so the
        // two arrays must keep the same order and length.
        binding.input1SearchByNameRv.adapter = Input1SearchGolfCourseAdapter(regionList) { position: Int, title: String ->
            rowClick(position, title)
        }

        // Starts disabled because the watcher only runs on edits, and an untouched empty field
        // never triggers it.
        binding.buttonInput1Search.isEnabled = false
        binding.editTextKeyWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(keyword: CharSequence, start: Int, before: Int, count: Int) {
                // For example, "   " trims to empty and disables the button, while " a " trims to
                // "a" and enables it.
                val keywordTrim = keyword.toString().trim { it <= ' ' }
                if (keywordTrim.isNotEmpty())
                    binding.buttonInput1Search.isEnabled = true
                else
                    binding.buttonInput1Search.isEnabled = false
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.editTextKeyWord.onFocusChangeListener =
            View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
                Utilities.getInstance().setTextHint(
                    this@Input1SearchGolfCourseActivity,
                    binding.editTextKeyWord,
                    hasFocus,
                    getString(R.string.common_input_gcname)
                )
            }

        // Caps typed text at 50 characters, the same upper bound passed to the search length
        // check.
        binding.editTextKeyWord.filters = arrayOf(InputFilter.LengthFilter(50))
    }

    private fun rowClick(position: Int, title: String) {
        // The code is looked up by the clicked position, so a region_code_list shorter than
        // region_list would throw for the last rows.
        val regionCodeList = resources.getStringArray(R.array.region_code_list)
        startForResult.launch(
            Intent(this, Input1SelectAreaGolfCourseActivity::class.java)
                .putExtra("EXTRA_REGION_POSITION", position)
                .putExtra("EXTRA_REGION_CODE", regionCodeList[position])
                .putExtra("EXTRA_REGION_NAME", title)
                .putExtra(START_FROM_COMPE, mIsFromCompe)
                .putExtra("PARAM_FROM_COURSE_MAP", fromCourseMap)
        )
    }
}
