/*
 * Lets the user enter par and yardage for every hole of a free course with one, two or three
 * nine-hole sections. onCreate copies the intent extras into the view model, sizes mListItem from
 * the back and add section names, then shows a loading dialog and starts scoreLoad. The
 * mResultMaster observer refills mListItem from the loaded data or from the model's course
 * details, and binds each hole row to a shared HoleItem that the text watchers update. The start
 * button validates those items, hands them to scoreBankFreeModel and opens either
 * Input2Select1stPlayerActivity or, after saving, Input3Activity.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput2FreeDetailsBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2FreeDetailViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.score.HoleItem

/**
 * Implements VerticalButtonDialogClickListener so that the validation error dialogs shown here
 * have a listener; every button result only dismisses the dialog.
 */
class Input2FreeDetailActivity : BaseActivity(), VerticalButtonDialogClickListener {

    /********** View Binding *****/
    private val binding: ActivityInput2FreeDetailsBinding by lazy {
        ActivityInput2FreeDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The lazy value is the last expression, the instance ViewModelProvider returns for this
     * activity, so the view model is scoped to this activity's ViewModelStore.
     */
    internal val viewModel: Input2FreeDetailViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { Input2FreeDetailViewModel() },
            Input2FreeDetailViewModel::class
        ).provide(this)
        ViewModelProvider(this).get(Input2FreeDetailViewModel::class.java)
    }

    /**
     * Shown with showNow in onCreate before scoreLoad and dismissed in the mResultMaster observer.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }

    /**
     * One list per section, in the order front, back, add, each of CHILD_NUMBER rows. The EditText
     * watchers write into these exact HoleItem objects, and validation, roundStart and
     * getYardParString read them back. Because setListItemHole replaces the objects, views must be
     * bound only after that refill, which is the order the observer keeps.
     */
    private var mListItem = ArrayList<ArrayList<HoleItem>>()

    /**
     * Forwarded unchanged as localIdOrScoreNo to whichever screen roundStart opens.
     */
    val scoreNo: String? by Extra()

    /**
     * Chooses the roundStart path: true opens Input2Select1stPlayerActivity and waits for its
     * result, false saves and opens Input3Activity.
     */
    val shouldTransitionInput2Select1stPlayerActivity: Boolean by Extra()

    /**
     * requestWindowFeature must run before setContentView, and the observer is registered before
     * scoreLoad so the loaded result reaches setItemListAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setUpObserve()
        setContentView(binding.root)

        offsetStatusBarAndSystemBarHeight(binding.root)
        // Without extras the view model keeps its own defaults and only the section count and load
        // below run.
        val extra = intent.extras
        if (extra != null) {
            viewModel.mScoreNo = extra.getInt("EXTRAS_SCORE_NO")
            viewModel.mScoreNoPrevious = extra.getInt("EXTRAS_SCORE_NO_PREVIOUS")
            viewModel.mHoleBackName = extra.getString("EXTRAS_HOLE_BACK")
            viewModel.mHoleAddName = extra.getString("EXTRAS_HOLE_ADD")
            viewModel.mRoundDate = extra.getLong("SCORE_BANK_ROUND_DATE_EXTRA")
            // The boolean extras are read from the intent with explicit defaults; EXTRAS_ROLLBACK
            // defaults to true, the others to false.
            viewModel.mIsHistory = intent.getBooleanExtra("SCORE_BANK_HISTORY", false)
            viewModel.mMember1 = extra.getString("EXTRAS_MEMBER1")
            viewModel.mMember2 = extra.getString("EXTRAS_MEMBER2")
            viewModel.mMember3 = extra.getString("EXTRAS_MEMBER3")
            viewModel.mInputMode = extra.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
            viewModel.mIsRollBack = intent.getBooleanExtra("EXTRAS_ROLLBACK", true)
            viewModel.mIsFromPlayed = intent.getBooleanExtra("SCORE_BANK_FREE_PLAYED", false)
            // The caller must supply SCORE_BANK_FREE_TEMP; the non-null cast throws if it is
            // absent.
            viewModel.scoreBankFreeModel = extra.getSerializable("SCORE_BANK_FREE_TEMP") as ScoreBankFreeModel
        }
        // The front section always exists; back adds one when its name is non-empty, and add
        // counts only when back is present too. Example: back "B", add "" gives 2; back null, add
        // "C" gives 1.
        viewModel.mMaxHole = 1
        if (viewModel.mHoleBackName != null && !viewModel.mHoleBackName.equals("", ignoreCase = true)) {
            viewModel.mMaxHole++
            if (viewModel.mHoleAddName != null && !viewModel.mHoleAddName.equals("", ignoreCase = true)) {
                viewModel.mMaxHole++
            }
        }
        // Placeholder rows so every section has CHILD_NUMBER items before the load result arrives.
        for (i in 0 until viewModel.mMaxHole) {
            val list = ArrayList<HoleItem>()
            for (j in 0 until CHILD_NUMBER) {
                list.add(HoleItem())
            }
            mListItem.add(list)
        }
        initialViews()

        // showNow commits the dialog at once, so it is on screen before scoreLoad can post a
        // result.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        // Loads with the previous score number; getInt gives 0 when that extra was missing.
        viewModel.scoreLoad(viewModel.mScoreNoPrevious.toString())
    }


    /**
     * Both next screens are started with request code 100; when one returns RESULT_OK this screen
     * passes OK to its own caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * The header's left button closes the screen without saving; the start button reads "start
     * round" only for input mode 0 and "edit round" for any other mode.
     */
    private fun initialViews() {
        initHeader(resources.getString(R.string.sc_input_2_header), true, false)
        binding.headerView.setLeftButtonOnClick {
            finish()
        }
        binding.buttonInput2RoundStartTextview.setText(
            if (viewModel.mInputMode == 0) R.string.sc_input_2_start_round else R.string.sc_input_2_edit_round
        )
        binding.buttonInput2RoundStart.setOnClickListener { v ->
            roundStart(
                v
            )
        }
    }

    /**
     * The number of course detail entries in the model decides how many sections are filled: 1
     * fills front, 2 fills front and back, and any other size takes the branch that fills all
     * three.
     */
    private fun setItemListAdapter(resultMaster: ArrayList<AbstractScoreBankFreeDetail?>?) {
        val result = viewModel.scoreBankFreeModel.courseDetailList.map { it.scoreBankFreeDetail }
        when (result.size) {
            1 -> {
                assignValue(result, resultMaster, 0)
            }
            2 -> {
                assignValue(result, resultMaster, 0)
                assignValue(result, resultMaster, 1)
            }
            else -> {
                assignValue(result, resultMaster, 0)
                assignValue(result, resultMaster, 1)
                assignValue(result, resultMaster, 2)
            }
        }
    }

    /**
     * Prefers the loaded master entry at inoutType. When the master list is shorter, the
     * IndexOutOfBoundsException falls back to the model's own detail, and a null master always
     * uses the model. Example: master of size 1 with model of size 2 fills front from master and
     * back from the model.
     */
    private fun assignValue(
        result: List<AbstractScoreBankFreeDetail?>,
        resultMaster: List<AbstractScoreBankFreeDetail?>?,
        inoutType: Int
    ) {
        if (resultMaster != null) {
            try {
                setListItemHole(resultMaster[inoutType], inoutType)
            } catch (e: IndexOutOfBoundsException) {
                setListItemHole(result[inoutType], inoutType)
            }
        } else {
            setListItemHole(result[inoutType], inoutType)
        }
    }

    /**
     * On each mResultMaster emission the loading dialog closes, mListItem is refilled, and every
     * section is shown with its title and nine hole rows bound to the new items.
     */
    private fun setUpObserve() {
        viewModel.mResultMaster.observe(this) { list ->
            mLoading.dismiss()

            // 画面表示
            setItemListAdapter(list)

            // mListItem has at most three sections, matching the three section views; a fourth
            // index hits error().
            mListItem.forEachIndexed { index, sectionItemList ->
                val addSection = when (index) {
                    0 -> binding.frontSection
                    1 -> binding.backSection
                    2 -> binding.addSection
                    else -> error("セクションの数が不正 ${viewModel.mMaxHole}")
                }

                // セクションタイトル
                addSection.root.visibility = View.VISIBLE
                // A single-section course gets the half title instead of front.
                addSection.textViewGroupInfo.setText(
                    getSectionTitle(index)
                )

                // 各ホール表示
                sectionItemList.forEachIndexed { hole, item ->
                    val childHole = listOf(
                        addSection.hole1,
                        addSection.hole2,
                        addSection.hole3,
                        addSection.hole4,
                        addSection.hole5,
                        addSection.hole6,
                        addSection.hole7,
                        addSection.hole8,
                        addSection.hole9,
                    )[hole]

                    // タイトル
                    childHole.textViewChildInfo.text =
                        getString(R.string.sc_input_2_free_hole) + (hole + 1)
                    // 距離
                    childHole.editTextHoleYard.setText(item.holeYard.toString())
                    // Keeps item.holeYard in step with the field; a blank field stores -1, which
                    // checkValidateHoleInput reports as a missing yard.
                    childHole.editTextHoleYard.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            // trim { it <= ' ' } strips spaces and control characters before the
                            // emptiness check and the toInt parse.
                            val iYardValue = if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                                s.toString().trim { it <= ' ' }.toInt()
                            } else {
                                -1
                            }
                            item.holeYard = iYardValue
                        }
                    })

                    // パー値
                    childHole.editTextHolePar.setText(item.holePar.toString())
                    // Same rule for par: blank stores -1, otherwise the parsed number,
                    // range-checked only when the start button is pressed.
                    childHole.editTextHolePar.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            val iParValue = if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                                s.toString().trim { it <= ' ' }.toInt()
                            } else {
                                -1
                            }
                            item.holePar = iParValue
                        }
                    })

                    // Enterキーで距離の欄へ移動、最後のホールではキーボードを閉じる
                    childHole.editTextHolePar.setOnKeyListener { view, keyCode, _ ->
                        var consumed = false
                        // The listener does not check the key action, so any Enter event on the
                        // par field reaches this branch.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            // True only for the last hole of the last section, e.g. hole 9 of
                            // section index 1 when there are two sections.
                            if (index == mListItem.size - 1 && hole == sectionItemList.size - 1) {
                                hideKeyboard(
                                    view.context,
                                    view as EditText
                                )
                                consumed = true
                            } else {
                                childHole.editTextHoleYard.requestFocus()
                            }
                        }
                        // Returning false in the focus branch leaves the Enter event to its normal
                        // handling after the focus request.
                        consumed
                    }
                }
            }
        }
    }

    /**
     * Builds one comma-joined par string and one yard string per section, e.g. pars
     * 4,4,3,5,4,4,3,4,5 become "4,4,3,5,4,4,3,4,5" with no trailing comma. Back and add are built
     * only when the model has more than one or two course details, otherwise they stay empty. Both
     * lists are cleared first and always end with exactly three entries, front, back, add.
     */
    private fun getYardParString() {
        var sbPar = StringBuilder()
        var sbYard = StringBuilder()
        for (i in 0 until getListItemHoleFront().size) {
            val holeItem =
                getListItemHoleFront()[i]
            if (i < getListItemHoleFront().size - 1) {
                sbPar.append(holeItem.holePar.toString() + ",")
                sbYard.append(holeItem.holeYard.toString() + ",")
            } else {
                sbPar.append(holeItem.holePar)
                sbYard.append(holeItem.holeYard)
            }
        }
        var sbParBack = StringBuilder()
        var sbYardBack = StringBuilder()
        // Reading mListItem[1] here assumes mMaxHole is at least as large as the model's course
        // detail count.
        if (viewModel.scoreBankFreeModel.courseDetailList.size > 1) {
            for (i in 0 until getListItemHoleBack().size) {
                val holeItem =
                    getListItemHoleBack()[i]
                if (i < getListItemHoleBack().size - 1) {
                    sbParBack.append(holeItem.holePar.toString() + ",")
                    sbYardBack.append(holeItem.holeYard.toString() + ",")
                } else {
                    sbParBack.append(holeItem.holePar)
                    sbYardBack.append(holeItem.holeYard)
                }
            }
        }
        var sbParAdd = StringBuilder()
        var sbYardAdd = StringBuilder()
        if (viewModel.scoreBankFreeModel.courseDetailList.size > 2) {
            for (i in 0 until getListItemHoleAdd().size) {
                val holeItem =
                    getListItemHoleAdd()[i]
                if (i < getListItemHoleAdd().size - 1) {
                    sbParAdd.append(holeItem.holePar.toString() + ",")
                    sbYardAdd.append(holeItem.holeYard.toString() + ",")
                } else {
                    sbParAdd.append(holeItem.holePar)
                    sbYardAdd.append(holeItem.holeYard)
                }
            }
        }
        viewModel.scoreBankFreeModel.parlList.clear()
        viewModel.scoreBankFreeModel.yardlList.clear()
        viewModel.scoreBankFreeModel.parlList.add(sbPar.toString())
        viewModel.scoreBankFreeModel.parlList.add(sbParBack.toString())
        viewModel.scoreBankFreeModel.parlList.add(sbParAdd.toString())
        viewModel.scoreBankFreeModel.yardlList.add(sbYard.toString())
        viewModel.scoreBankFreeModel.yardlList.add(sbYardBack.toString())
        viewModel.scoreBankFreeModel.yardlList.add(sbYardAdd.toString())
    }

    /**
     * Scans sections in order and stops at the first bad hole, showing one error dialog and
     * returning false. Per hole the checks run missing yard, missing par, yard range, par range,
     * so -1 is reported as missing rather than out of range. The hole number is i * CHILD_NUMBER +
     * j + 1, e.g. third hole of the back section is 1 * 9 + 2 + 1 = 12.
     */
    private fun checkValidateHoleInput(): Boolean {
        val strYardNoTen =
            getString(R.string.sc_input_2_free_yard_no_ten)
        val strParNoTen =
            getString(R.string.sc_input_2_free_par_no_ten)
        for (i in mListItem.indices) {
            val items = mListItem[i]
            for (j in items.indices) {
                val item = items[j]
                if (item.holeYard == -1) {
                    VerticalButtonDialogFragment.newInstance(
                        getString(R.string.common_error),
                        String.format(
                            getString(R.string.sc_input_2_free_error_missing_hole),
                            (i * CHILD_NUMBER + j + 1).toString(),
                            strYardNoTen
                        ),
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(
                                R.string.common_ok,
                                0
                            )
                        )
                    ).show(supportFragmentManager, "error_dialog")
                    return false
                } else if (item.holePar == -1) {
                    VerticalButtonDialogFragment.newInstance(
                        getString(R.string.common_error),
                        String.format(
                            getString(R.string.sc_input_2_free_error_missing_hole),
                            (i * CHILD_NUMBER + j + 1).toString(),
                            strParNoTen
                        ),
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(
                                R.string.common_ok,
                                0
                            )
                        )
                    ).show(supportFragmentManager, "error_dialog")
                    return false
                } else if (item.holeYard < MIN_HOLE_YARD || item.holeYard > MAX_HOLE_YARD) {
                    VerticalButtonDialogFragment.newInstance(
                        getString(R.string.common_error),
                        String.format(
                            getString(R.string.sc_input_2_free_error_input_field_out_of_range),
                            (i * CHILD_NUMBER + j + 1).toString(),
                            strYardNoTen,
                            MIN_HOLE_YARD,
                            MAX_HOLE_YARD
                        ),
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(
                                R.string.common_ok,
                                0
                            )
                        )
                    ).show(supportFragmentManager, "error_dialog")
                    return false
                } else if (item.holePar < MIN_HOLE_PAR || item.holePar > MAX_HOLE_PAR) {
                    VerticalButtonDialogFragment.newInstance(
                        getString(R.string.common_error),
                        String.format(
                            getString(R.string.sc_input_2_free_error_input_field_out_of_range),
                            (i * CHILD_NUMBER + j + 1).toString(),
                            strParNoTen,
                            MIN_HOLE_PAR,
                            MAX_HOLE_PAR
                        ),
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(
                                R.string.common_ok,
                                0
                            )
                        )
                    ).show(supportFragmentManager, "error_dialog")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Replaces the section's rows with nine new items built from par1/yard1 through par9/yard9. A
     * null detail, or an index at or beyond mListItem.size, leaves the section untouched, e.g.
     * loaded data with three sections on a two-section course ignores the third.
     */
    private fun setListItemHole(collection: AbstractScoreBankFreeDetail?, inoutType: Int) {
        if (collection != null && mListItem.size > inoutType) {
            mListItem[inoutType].clear()
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par1,
                    collection.yard1
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par2,
                    collection.yard2
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par3,
                    collection.yard3
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par4,
                    collection.yard4
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par5,
                    collection.yard5
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par6,
                    collection.yard6
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par7,
                    collection.yard7
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par8,
                    collection.yard8
                )
            )
            mListItem[inoutType].add(
                createHoleItem(
                    collection.par9,
                    collection.yard9
                )
            )
        }
    }

    // 未設定(0)の場合はパー4・300ヤードを既定値とする
    private fun createHoleItem(par: Int, yard: Int): HoleItem {
        val item = HoleItem()
        // Only exactly 0 is replaced; any other value, including a negative one, is kept and left
        // for validation.
        item.holePar = if (par == 0) 4 else par
        item.holeYard = if (yard == 0) 300 else yard
        return item
    }

    private fun getListItemHoleFront(): ArrayList<HoleItem> {
        return mListItem[0]
    }

    private fun getListItemHoleBack(): ArrayList<HoleItem> {
        return mListItem[1]
    }

    /**
     * Index 2 exists only when mMaxHole is 3; callers check the add name or the course detail
     * count before calling.
     */
    private fun getListItemHoleAdd(): ArrayList<HoleItem> {
        return mListItem[2]
    }

    /**
     * The button is disabled to stop repeat taps and re-enabled at the end unless the save path
     * returned early. Validation failure, a false result from asignScoreDetailValues and the
     * player-select path all fall through to re-enable it.
     */
    private fun roundStart(v: View) {
        v.isEnabled = false
        if (checkValidateHoleInput()) {
            val item = ArrayList<List<HoleItem>>()
            item.add(getListItemHoleFront())
            // Sections are collected by the same name rule that set mMaxHole in onCreate, so the
            // list size matches the sections shown.
            if (viewModel.mHoleBackName != null && !viewModel.mHoleBackName.equals("", ignoreCase = true)) {
                item.add(getListItemHoleBack())
                if (viewModel.mHoleAddName != null && !viewModel.mHoleAddName.equals("", ignoreCase = true)) {
                    item.add(getListItemHoleAdd())
                }
            }
            // Only a true result continues; getYardParString then rebuilds the par and yard
            // strings from the same validated items.
            if (viewModel.scoreBankFreeModel.asignScoreDetailValues(this, item)) {
                getYardParString()
                if (shouldTransitionInput2Select1stPlayerActivity) {
                    val intent = Intent(this, Input2Select1stPlayerActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward
                    // and removes activities above it; the same flag is used on the Input3Activity
                    // path.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("EXTRAS_MEMBER1", viewModel.mMember1)
                    intent.putExtra("EXTRAS_MEMBER2", viewModel.mMember2)
                    intent.putExtra("EXTRAS_MEMBER3", viewModel.mMember3)
                    intent.putExtra("SCORE_BANK_TYPE", 5)
                    intent.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mScoreNo)
                    intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
                    intent.putExtra("SCORE_BANK_HISTORY", viewModel.mIsHistory)
                    intent.putExtra("EXTRAS_ROLLBACK", viewModel.mIsRollBack)
                    intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
                    // The updated model, including the new par and yard strings, travels on as a
                    // Serializable extra.
                    intent.putExtra(
                        "SCORE_BANK_FREE_TEMP",
                        viewModel.scoreBankFreeModel as Serializable?
                    )
                    intent.putExtra(Input2Select1stPlayerActivity::localIdOrScoreNo, scoreNo)
                    // Code 100 makes a RESULT_OK from that screen close this one in
                    // onActivityResult.
                    startActivityForResult(
                        intent,
                        100
                    )
                } else {
                    // The first block saves the free score data and then navigates; the second
                    // receives a failure and rethrows it.
                    launch(
                        {
                            viewModel.saveFreeScoreData()
                            val scoreInputIntent = Intent(this, Input3Activity::class.java)
                            scoreInputIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            scoreInputIntent.putExtra("SCORE_BANK_TYPE", 5)
                            scoreInputIntent.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mScoreNo)
                            scoreInputIntent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
                            scoreInputIntent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", 0)
                            scoreInputIntent.putExtra("SCORE_BANK_HISTORY", viewModel.mIsHistory)
                            scoreInputIntent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
                            scoreInputIntent.putExtra(
                                Input3Activity::localIdOrScoreNo,
                                scoreNo
                            )
                            startActivityForResult(
                                scoreInputIntent,
                                100
                            )
                            // This path reports OK and closes immediately after starting
                            // Input3Activity instead of waiting for request code 100.
                            setResult(RESULT_OK)
                            finish()
                        },
                        { throw it }
                    )
                    // Returns without re-enabling the button because the activity is finishing.
                    return
                }
            }
        }
        v.isEnabled = true
    }

    /**
     * With one section the title is always the half title; otherwise the position picks front,
     * back or add. Example: mMaxHole 2, position 1 gives the back-half title.
     */
    private fun getSectionTitle(sectionPosition: Int): Int {
        return when {
            viewModel.mMaxHole == 1 -> R.string.scorecard_half
            sectionPosition == 0 -> R.string.common_front_half
            sectionPosition == 1 -> R.string.common_back_half
            sectionPosition == 2 -> R.string.common_add
            else -> error("セクションの数が不正 ${viewModel.mMaxHole}")
        }
    }

    /**
     * Every error dialog here has a single OK button, so any result just closes the dialog.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Does nothing when either argument is null; flag 0 hides the keyboard with no extra
     * conditions.
     */
    private fun hideKeyboard(context: Context?, editText: EditText?) {
        if (editText != null && context != null) {
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * onCreate reads the same keys as string literals, so renaming a constant here does not change
     * what it reads.
     */
    companion object {
        const val EXTRAS_SCORE_NO = "EXTRAS_SCORE_NO"
        const val EXTRAS_SCORE_NO_PREVIOUS = "EXTRAS_SCORE_NO_PREVIOUS"
        const val EXTRAS_HOLE_FRONT = "EXTRAS_HOLE_FRONT"
        const val EXTRAS_HOLE_BACK = "EXTRAS_HOLE_BACK"
        const val EXTRAS_HOLE_ADD = "EXTRAS_HOLE_ADD"
        /**
         * Inclusive bounds used both for the range checks and as arguments to the out-of-range
         * message.
         */
        private const val MIN_HOLE_YARD = 1
        private const val MAX_HOLE_YARD = 9999
        private const val MIN_HOLE_PAR = 1
        private const val MAX_HOLE_PAR = 9
        /**
         * Rows per section; matches the hole1 to hole9 views and the par1 to par9 fields that
         * setListItemHole reads.
         */
        private const val CHILD_NUMBER = 9

    }
}
