/*
 * Lists the areas of one region passed in the intent and offers a keyword search, and both lead to
 * the search result screen through one shared result launcher. onCreate must read the extras
 * before initialViews, because the header, the area lists and the screen name all depend on
 * mRegionCode. Region code 0 is treated as abroad, so its areas come from GolfCourseModel's
 * attribute master rather than the resource arrays. When the result screen finishes with result
 * code 1, that result is passed back to this screen's caller and this screen closes too.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View.OnFocusChangeListener
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput1SelectAreaBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class Input1SelectAreaGolfCourseActivity : BaseActivity() {
    private var mIsFromCompe: Boolean = false
    /**
     * Stays 0 when the intent has no extras, and 0 makes isForeign true.
     */
    private var mRegionCode: Int = 0
    private var mRegionPosition: Int = 0
    private var mRegionName: String? = null
    private var fromCourseMap = false

    /**
     * csScreenName indexes these constants by mRegionCode, so their order must match the region
     * codes: 0 is Abroad, 2 is Kanto, and a code above 6 would throw.
     */
    enum class CSArea(val japanese: String) {
        Abroad("海外"),
        Tohoku("北海道・東北"),
        Kanto("関東・甲信越"),
        Chubu("中部"),
        Kinki("近畿"),
        Chugoku("中国・四国"),
        Kyusyu("九州・沖縄")
    }
    override val csScreenName: String
        get() {
            // Both branches fill the same placeholder with the region's Japanese label, so region
            // code 2 gives 関東・甲信越 in either template.
            return if (fromCourseMap) {
                String.format(
                    CSAnalytics.Screen.CourseMapGolfCourseSelectMenuAreaSelected.japanese,
                    CSArea.values()[mRegionCode].japanese
                )
            } else {
                String.format(
                    CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuAreaSelected.japanese,
                    CSArea.values()[mRegionCode].japanese
                )
            }
        }

    // Data binding.
    private val binding: ActivityInput1SelectAreaBinding by lazy {
        ActivityInput1SelectAreaBinding.inflate(layoutInflater)
    }

    /**
     * Parallel lists: the same index holds one area's code and name, and the row position from the
     * adapter indexes both in rowClick.
     */
    private val mListAreaCode: ArrayList<String> = ArrayList()
    private val mListAreaName: ArrayList<String> = ArrayList()

    private val isForeign: Boolean
        get() {
            return mRegionCode == 0
        }

    ///////////////////////////////////////////////////////////////////////////
    // Override Functions.
    ///////////////////////////////////////////////////////////////////////////
    @SuppressLint("SetTextI18n", "CutPasteId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The no-title feature is requested before this call because Android requires window
        // features to be set before content is added.
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // intent data.
        val bundle = intent?.extras
        if (bundle != null) {
            mIsFromCompe = bundle.getBoolean(START_FROM_COMPE)
            mRegionCode = Utilities.getInstance().tryParseInt(bundle.getString(EXTRA_REGION_CODE))
            mRegionPosition = bundle.getInt(EXTRA_REGION_POSITION)
            mRegionName = bundle.getString(EXTRA_REGION_NAME)
            // This literal key is forwarded unchanged to the result screen by both the search
            // button and rowClick.
            fromCourseMap = bundle.getBoolean("PARAM_FROM_COURSE_MAP")
        }

        // Initial views, data, etc...
        initialViews()

    }

    ///////////////////////////////////////////////////////////////////////////
    // Functions.
    ///////////////////////////////////////////////////////////////////////////
    private fun initialViews() {
        if (isForeign) {
            initHeader(resources.getString(R.string.sc_input_1_search_by_foreign), true, false)
        } else {
            initHeader(resources.getString(R.string.sc_input_1_search_by_pref), true, false)
        }
        binding.headerView.setLeftButtonOnClick {
            finish()
        }

        binding.textViewInput1SearchArea.text = mRegionName
        // The three arrays are read by the same index: if the region-code entry at index 3 parses
        // to mRegionCode, the name and code at index 3 are appended.
        val listArea = resources.getStringArray(R.array.area_list)
        val listAreaCode = resources.getStringArray(R.array.area_code_list)
        val listRegionCode = resources.getStringArray(R.array.area_belong_to_region_code_list)

        if (isForeign) {
            val arrayAreaForeign = GolfCourseModel.getG0500gcAttributeItemMaster(this)
            val lengthForeign = arrayAreaForeign.size
            for (i in 0 until lengthForeign) {
                val areaName = arrayAreaForeign[i].attr_item_name
                // Entries without a name are skipped for both lists together, so codes and names
                // stay aligned.
                if (areaName != null ) {
                    mListAreaCode.add(arrayAreaForeign[i].attr_item_id.toString())
                    mListAreaName.add(areaName)
                }
            }
        } else {
            val regionCodeCount = listRegionCode.size
            for (i in 0 until regionCodeCount) {
                if (Utilities.getInstance().tryParseInt(listRegionCode[i]) == mRegionCode) {
                    mListAreaName.add(listArea[i])
                    mListAreaCode.add(listAreaCode[i])
                }
            }
        }


        binding.input1SelectAreaRv.layoutManager = LinearLayoutManager(this)
        // The adapter keeps only the name list and reports a tapped position back to rowClick.
        binding.input1SelectAreaRv.adapter = Input1SelectAreaGolfCourseAdapter(mListAreaName, ::rowClick)

        //==== Search button ====//
        binding.buttonInput1Search.setOnClickListener {
            // hidden keyboard
            val inputManager: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
            //get key word.
            val keyword: String = binding.editTextKeyWord.text.toString().trim { it <= ' ' }
            // check validation
            val successCheckKeyWord: Boolean = ValidationUtils().checkStringLength(keyword, 1, 50)
            if (!successCheckKeyWord) {
                val dialog = ErrorDialogFragment.newInstance(
                    getString(R.string.common_notice),
                    getString(R.string.sc_input_1_check_keyword_error)
                )
                dialog.showNow(supportFragmentManager, ErrorDialogFragment.tag)
                return@setOnClickListener
            } else {
                // Keeps the keyboard hidden when this screen comes back into view after the result
                // screen.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val intent = Intent(this, Input1SearchResultGolfCourseActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("EXTRA_KEYWORD", keyword)
                intent.putExtra(START_FROM_COMPE, mIsFromCompe)
                intent.putExtra("PARAM_FROM_COURSE_MAP", fromCourseMap)
                // The keyword path sends no area or region name, unlike rowClick.
                startForResult.launch(intent)
            }
        }
        //==== Disable button Search => Enable when edittext change ====//
        binding.buttonInput1Search.isEnabled = false
        // The button starts disabled and is enabled only while the trimmed text is non-empty, so
        // typing only spaces leaves it disabled.
        binding.editTextKeyWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword: String = s.toString().trim { it <= ' ' }
                if (keyword.isEmpty()) {
                    binding.buttonInput1Search.isEnabled = false
                } else {
                    binding.buttonInput1Search.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // change hint.
         binding.editTextKeyWord.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            Utilities.getInstance()
                .setTextHint(this, binding.editTextKeyWord, hasFocus, getString(R.string.common_input_gcname))
        }

        // edti text max char.
        binding.editTextKeyWord.filters = arrayOf<InputFilter>(LengthFilter(50))
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which AndroidX
     * requires. Only result code 1 is relayed upward with its data, while a cancel or any other
     * code leaves this screen open.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            setResult(1, result.data)
            finish()
        }
    }

    /**
     * The position comes from the area adapter, which is built from mListAreaName, so it indexes
     * both parallel lists.
     */
    private fun rowClick(position: Int) {
        // row click.
        val intent =
            Intent(this@Input1SelectAreaGolfCourseActivity, Input1SearchResultGolfCourseActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(EXTRA_REGION_NAME, mRegionName)
        intent.putExtra(START_FROM_COMPE, mIsFromCompe)
        intent.putExtra("EXTRA_AREA_CODE", mListAreaCode[position])
        intent.putExtra("EXTRA_AREA_NAME", mListAreaName[position])
        // Tells the result screen whether the area code is an attribute item id from the abroad
        // master or a code from the resource array.
        intent.putExtra("EXTRA_IS_FOREIGN", isForeign)
        intent.putExtra("PARAM_FROM_COURSE_MAP", fromCourseMap)
        startForResult.launch(intent)
    }

    companion object {
        /**
         * Intent keys shared with callers of this screen and with the result screen it launches.
         */
        const val EXTRA_REGION_POSITION: String = "EXTRA_REGION_POSITION"
        const val EXTRA_REGION_CODE: String = "EXTRA_REGION_CODE"
        const val EXTRA_REGION_NAME: String = "EXTRA_REGION_NAME"
        const val START_FROM_COMPE: String = "START_FROM_COMPE" //スコア入力追加モードか？ true：スコア入力追加モード false:地域選択モード
    }
}
