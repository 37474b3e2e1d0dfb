/*
 * Drives a ViewPager of per-hole score pages, one page for each ScoreInputEntity in
 * listScoreInputEntity. One score table helper and one keypad helper are shared by all pages and
 * are rebound to whichever page root is being built or shown. Button taps change
 * currentScoreInput, which onPageSelected points at the selected list entry. Each tap then
 * recomputes running totals up to the furthest page each player has reached and redraws the
 * current page, which is found by its position tag. Honor order is chained from hole to hole
 * through arrPositionSet, while display modes and restore positions are kept in
 * AppSharedPreferences. onPageSelected must run before edits target a new hole, because it moves
 * currentPos and currentScoreInput together.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.Input3ListItemBinding
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomViewPager
import jp.co.fennevo.reserve.score.presentation.common.customview.Input3ScoreInputView
import jp.co.fennevo.reserve.score.presentation.common.customview.Input3ScoreTableView
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.viewmodel.input.score.Input3ViewModel

/**
 * The two shared helpers are built once in init. listScoreInputEntity and arrPositionSet are read
 * and written in place, so arrPositionSet needs at least as many entries as the list. Each
 * entity's memberScore is read at indices 1 to 3. currentScoreInput starts as the passed entity
 * and is replaced on every onPageSelected.
 */
class Input3Adapter(
    private val context: Input3Activity,
    private val viewModel: Input3ViewModel,
    val listScoreInputEntity: MutableList<ScoreInputEntity>,
    private val customViewPager: CustomViewPager,
    private val arrPositionSet: ArrayList<IntArray>,
    private val isDisplayOrder: Boolean = true,
    private val scoreBankType: Int,
    private val duplicateScores: List<String>,
    duplicateName: String,
    private val isVisibleFellowFirst: Boolean,
    private val isVisibleFellowSecond: Boolean,
    private val isVisibleFellowThird: Boolean,
    private var currentScoreInput: ScoreInputEntity
) : PagerAdapter() {
    /**
     * Return codes of isScoreInputComplete. SUCCESS means every score and putt is in, SCORE_ERROR
     * means only a score is missing, PAT_ERROR means only putts are missing, and SCORE_PAT_ERROR
     * means both are. DELAY_TIME is the number of milliseconds onPageSelected waits when the pager
     * has no children yet.
     */
    companion object {
        const val INPUT_PAT_ERROR = -1
        const val INPUT_SCORE_ERROR = 0
        const val INPUT_SCORE_SUCCESS = 1
        const val INPUT_SCORE_PAT_ERROR = -2
        private const val DELAY_TIME = 200
        var scoreTemp = ""
    }

    /**
     * Index of the page being edited. getCurrentView and changeHighLight find that page's view by
     * comparing each child's tag with this value.
     */
    var currentPos = 0

    /**
     * Furthest page the user has reached, used as the upper bound for
     * calculateTotalUserScoreByPosition. onPageSelected only ever raises it, so paging back still
     * keeps totals that cover later holes.
     */
    var oldIndex = 0
        private set
    /**
     * Furthest-page marks for the three members. They rise only when the selected hole names that
     * member, and init restores them from preferences.
     */
    var oldIndexMember1 = 0
        private set
    var oldIndexMember2 = 0
        private set
    var oldIndexMember3 = 0
        private set

    /**
     * One table view and one input view serve every page. Each call to their init methods points
     * them at a page root, so later calls act on whichever page was bound last.
     */
    private val mInput3ScoreTableView: Input3ScoreTableView
    private val mInput3ScoreInputView: Input3ScoreInputView
    /**
     * Total-score text of the most recently inflated page, read by
     * getVisibilityLayoutTotalUserScore.
     */
    private var mTotalUserScoreView: TextView? = null
    /**
     * Non-null while a delayed update from onPageSelected is pending, which stops a second one
     * from being queued.
     */
    private var mHandler: Handler? = null
    /**
     * Duplicate flag of the page inflated last in instantiateItem.
     */
    private var mIsHoleDuplicate = false

    /**
     * Set by onPageSelected. While it is true, showHoleCompleteDialog can block edits. In create
     * mode it means the selected hole has some input; in update mode it means every hole is
     * complete.
     */
    var isScoreInput = false

    /**
     * Sets up the shared table with the duplicate data and member visibility flags, and builds the
     * keypad view, before any page exists.
     */
    init {
        mInput3ScoreTableView = Input3ScoreTableView(context, this, duplicateScores, duplicateName)
        mInput3ScoreTableView.setIsVisibleMem1Score(isVisibleFellowFirst)
        mInput3ScoreTableView.setIsVisibleMem2Score(isVisibleFellowSecond)
        mInput3ScoreTableView.setIsVisibleMem3Score(isVisibleFellowThird)
        mInput3ScoreTableView.setVisibleUserScore(true)

        mInput3ScoreInputView = Input3ScoreInputView(context)
        // Restore the last input positions
        with(AppSharedPreferences()) {
            var currentPosHoleUser = CURRENT_HOLE_INPUT
            var currentPosHoleMem1 = CURRENT_HOLE_INPUT_MEM1
            var currentPosHoleMem2 = CURRENT_HOLE_INPUT_MEM2
            var currentPosHoleMem3 = CURRENT_HOLE_INPUT_MEM3

            // A NullPointerException during the completeness check yields null, which never equals
            // INPUT_SCORE_SUCCESS. In that case only the bounds check below can move the
            // positions.
            val is9Complete = try {
                isScoreInputComplete()
            } catch (e: NullPointerException) {
                null
            }


            // This reads as (all complete and modifyFlag != 0) or (saved user position past the
            // end). Either way every position jumps to the last hole, so with 18 holes all become
            // 17. With an empty list they become -1, and the block below is skipped.
            if (is9Complete == INPUT_SCORE_SUCCESS && context.modifyFlag != 0 || currentPosHoleUser >= listScoreInputEntity.size) {
                // 既にデータがある場合は、スコアは全て入力済みとする
                // Cannot load current pos
                currentPosHoleUser = listScoreInputEntity.size - 1
                currentPosHoleMem1 = listScoreInputEntity.size - 1
                currentPosHoleMem2 = listScoreInputEntity.size - 1
                currentPosHoleMem3 = listScoreInputEntity.size - 1
            }

            // A negative saved user position leaves all marks at 0. A member mark is taken only
            // when the first hole names that member and the saved position is not negative. The
            // totals call below still receives the saved member positions exactly as they were
            // read.
            if (currentPosHoleUser >= 0) {
                oldIndex = currentPosHoleUser
                if (listScoreInputEntity.isNotEmpty()) {
                    listScoreInputEntity[0].let {
                        if (!it.member1.isNullOrEmpty() && currentPosHoleMem1 >= 0) {
                            oldIndexMember1 = currentPosHoleMem1
                        }
                        if (!it.member2.isNullOrEmpty() && currentPosHoleMem2 >= 0) {
                            oldIndexMember2 = currentPosHoleMem2
                        }
                        if (!it.member3.isNullOrEmpty() && currentPosHoleMem3 >= 0) {
                            oldIndexMember3 = currentPosHoleMem3
                        }
                    }
                }
                Input3ScoreTableView.calculateTotalUserScoreByPosition(
                    listScoreInputEntity, currentPosHoleUser, currentPosHoleMem1, currentPosHoleMem2, currentPosHoleMem3
                )
            }
        }
    }

    /**
     * One page per hole entry. getPageWidth makes each page fill the whole pager.
     */
    override fun getCount(): Int = listScoreInputEntity.size

    override fun getPageWidth(position: Int): Float = 1.0f

    /**
     * instantiateItem returns the page root itself as the key object, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    @Suppress("SameParameterValue")
    private fun updateData(pos: Int, isHoleDuplicate: Boolean, currentView: View? = getCurrentView()) {
        currentView?.let {
            context.closeClubList()

            // init view
            mInput3ScoreTableView.init(it, pos, isHoleDuplicate)
            mInput3ScoreTableView.setDefaultScore(currentScoreInput)
            mInput3ScoreInputView.setDefaultSet(it)
            // Check the status of the score
            isValidPuttValue()

            // Refresh input3 data
            refreshData(currentScoreInput)

            // Init honor of current hole
            calculateCurrentHonor(pos, it)
        }
        context.onLoadFairway()
    }

    /**
     * Inflates a page without a parent, binds both shared helpers to it, and tags the root with
     * its position, which every tag lookup relies on. A hole counts as a duplicate when
     * duplicateScores is non-empty and its entry at this position equals "-2", ignoring case. The
     * root is added to the container only after setup, so the getCurrentView check below never
     * sees this page.
     */
    @SuppressLint("NewApi", "SetTextI18n")
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val bindItem = Input3ListItemBinding.inflate(LayoutInflater.from(collection.context))
        mInput3ScoreInputView.init(bindItem.root)
        mInput3ScoreInputView.changeInputMethod()

        // init score table
        mIsHoleDuplicate = duplicateScores.isNotEmpty() && duplicateScores[position].equals("-2", true)
        mInput3ScoreTableView.init(bindItem.root, position, mIsHoleDuplicate)

        bindItem.root.tag = position
        initView(bindItem, position)

        // When no attached child carries currentPos, the new page is filled at once from
        // currentScoreInput. This lets the first page show data before onPageSelected has found a
        // view.
        if (getCurrentView() == null) {
            updateData(position, mIsHoleDuplicate, bindItem.root)
        }
        collection.addView(bindItem.root)
        return bindItem.root
    }

    /**
     * Registers the keypad listeners on the shared input view. Each listener skips the edit when
     * showHoleCompleteDialog reports the hole as locked. The page is then filled from its own
     * entry.
     */
    private fun initView(bindItem: Input3ListItemBinding, pos: Int) {
        mInput3ScoreInputView.setOnInputBySymbolClickListener(
            { view ->
                if (!showHoleCompleteDialog()) {
                    changeUserScoreBySymbol(view)
                }
            },
            { view ->
                if (!showHoleCompleteDialog()) {
                    changeMemberScoreBySymbol(view)
                }
            }
        )
        mInput3ScoreInputView.setOnInputByNumberClickListener { view ->
            if (!showHoleCompleteDialog()) {
                changeScoreByNumber(view)
            }
        }
        val scoreInputEntity = listScoreInputEntity[pos]
        mInput3ScoreTableView.initUserScore(scoreInputEntity)
        setDataToView(bindItem, scoreInputEntity, pos)
        // Bank types 4 and 5 hide the handicap even when hdcpNo is positive. Honor is drawn here
        // only for the current page.
        if (scoreBankType == 4 || scoreBankType == 5) {
            bindItem.hdcp.visibility = View.GONE
        }

        if (currentPos == pos) {
            calculateCurrentHonor(pos, bindItem.root)
        }

        setTotalUserScoreEvent(bindItem)
    }

    /**
     * Tapping the user total advances the user's total display mode and then redraws the user
     * score from currentScoreInput.
     */
    private fun setTotalUserScoreEvent(bindItem: Input3ListItemBinding) {
        // Overwritten by each instantiated page, so getVisibilityLayoutTotalUserScore reflects the
        // most recently inflated page.
        mTotalUserScoreView = bindItem.input3ScoreTableView.textViewTotalScore0
        bindItem.input3ScoreTableView.lnTotalScore.setOnClickListener { v ->
            viewFadeInAnimation(v, Constant.NUMBER.ONE.ordinal)
            mInput3ScoreTableView.setUserScore(
                currentScoreInput.totalUserScore,
                currentScoreInput.userScore,
                currentScoreInput.patFlag,
                currentScoreInput.totalUserPat,
                currentScoreInput.userPat,
                currentScoreInput.par
            )
        }
    }

    /**
     * Fades the tapped view from transparent to opaque over 1000 ms with deceleration, then
     * advances the display mode for the given player code. It then rebuilds the total area of the
     * current page and refreshes it from the list entry at currentPos. Without a current view,
     * only the mode changes.
     */
    private fun viewFadeInAnimation(v: View, user: Int) {
        val fadeOut = AlphaAnimation(0.0f, 1.0f)
        val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = DecelerateInterpolator()
        fadeIn.duration = 1000
        v.clearAnimation()
        v.animation = fadeOut
        v.startAnimation(fadeIn)
        changeShowingOfTotalScore(user)
        // Refresh total view
        var currentView: View? = getCurrentView()
        currentView?.let {
            mInput3ScoreTableView.initTotalView(it)
            refreshData(listScoreInputEntity[currentPos])
        }
    }

    /**
     * Player codes 1 to 4 select the preference for the user or for members 1 to 3. Any other code
     * changes nothing.
     */
    private fun changeShowingOfTotalScore(user: Int) {
        AppSharedPreferences().apply {
            when (user) {
                1 -> //Change showing of total score of User
                    PREF_SETTING_SHOW_TOTAL_USER = getNextShowingOfTotalScore(PREF_SETTING_SHOW_TOTAL_USER)
                2 -> //Change showing of total score of Member1
                    PREF_SETTING_SHOW_TOTAL_MEMBER1 = getNextShowingOfTotalScore(PREF_SETTING_SHOW_TOTAL_MEMBER1)
                3 -> //Change showing of total score of Member2
                    PREF_SETTING_SHOW_TOTAL_MEMBER2 = getNextShowingOfTotalScore(PREF_SETTING_SHOW_TOTAL_MEMBER2)
                4 -> //Change showing of total score of Member3
                    PREF_SETTING_SHOW_TOTAL_MEMBER3 = getNextShowingOfTotalScore(PREF_SETTING_SHOW_TOTAL_MEMBER3)
            }
        }
    }

    /**
     * Cycles a display mode 1 to 2 to 3 and back to 1; for example, a stored 3 becomes 1. A stored
     * mode outside 1 to 3 throws IllegalArgumentException, which propagates out of the tap
     * handler.
     */
    private fun getNextShowingOfTotalScore(currentMode: Int): Int {
        return when (currentMode) {
            1 -> 2
            2 -> 3
            3 -> 1
            else -> throw IllegalArgumentException("現在の表示モードが不正 $currentMode")
        }
    }


    /**
     * Recomputes honor order for every hole after the first. Hole i comes from the user and member
     * scores of hole i - 1 together with the order already computed for hole i - 1, so the loop
     * must run upward. arrPositionSet[0] is kept as given, and an edit on an early hole changes
     * every later order.
     */
    fun setHonor() {
        for (i in 0 until listScoreInputEntity.size) {
            if (i > 0) {
                arrPositionSet[i] = viewModel.calculateForHonor(
                    intArrayOf(
                        listScoreInputEntity[i - 1].userScore,
                        listScoreInputEntity[i - 1].memberScore[1],
                        listScoreInputEntity[i - 1].memberScore[2],
                        listScoreInputEntity[i - 1].memberScore[3]
                    ), arrPositionSet[i - 1]
                )
            }
        }
    }

    /**
     * From the second hole on, the whole chain is rebuilt before this page's order is shown. On
     * the first hole the given starting order is shown; if isDisplayOrder is false, honor is
     * cleared and hidden instead.
     */
    private fun calculateCurrentHonor(pageIndex: Int, view: View) {
        if (pageIndex > 0) {
            setHonor()
            mInput3ScoreTableView.setCurrentHonor(arrPositionSet[pageIndex], view)
        } else {
            if (isDisplayOrder) {
                mInput3ScoreTableView.setCurrentHonor(arrPositionSet[0], view)
            } else {
                mInput3ScoreTableView.resetCurrentHonor(view)

                // Not display order
                mInput3ScoreTableView.setDisplayHonorViews(false)
            }
        }
    }

    /**
     * Fills the hole header and wires the member total taps. The half label only compares the page
     * index with the counts of front and back entries, so it is correct only when front entries
     * come first in the list.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataToView(bindItem: Input3ListItemBinding, scoreInputEntity: ScoreInputEntity?, pageIndex: Int) {
        scoreInputEntity?.let {
            // set for page
            val frontScoreInput = listScoreInputEntity.filter {
                it.roundType == RoundType.FRONT.ordinal
            }.size
            val pageMax = frontScoreInput + listScoreInputEntity.filter {
                it.roundType == RoundType.BACK.ordinal
            }.size

            // Example: with 9 front entries, 9 back entries and 20 in total, pages 0 to 8 read
            // front, 9 to 17 read back, and 18 and 19 read extra. With bank type 5, page 12 shows
            // hole 4.
            if (pageIndex >= pageMax) {
                bindItem.nowHole.text = "追加"
            } else if (pageIndex < frontScoreInput) {
                bindItem.nowHole.text = "前半"
            } else {
                bindItem.nowHole.text = "後半"
            }

            // set current hole info
            bindItem.holeNo.text = if (scoreInputEntity.scoreBankType == 5) {
                // Split scoreInputEntity.holeIdNoShow 1～18 to 1～9.
                (pageIndex % 9 + 1).toString()
            } else {
                scoreInputEntity.holeIdNoShow.toString()
            }
            bindItem.parNo.text = scoreInputEntity.par.toString()
            // A handicap of 0 or less hides the field instead of showing a number.
            if (scoreInputEntity.hdcpNo > 0) {
                bindItem.hdcp.text = context.getString(R.string.input_course_map_header_hdcp, scoreInputEntity.hdcpNo)
            } else {
                bindItem.hdcp.visibility = View.GONE
            }
            bindItem.yard.text = scoreInputEntity.yard.toString()

            // Member1 score listener
            if (scoreInputEntity.member1 != null && scoreInputEntity.member1 != "") {
                // Tapping cycles member 1's total mode. The total is written only after that
                // member has moved past the first hole, or while their score cell is not grey. An
                // unnamed member, null or empty, has that input action disabled instead.
                bindItem.input3ScoreTableView.textViewTotalScore1.setOnClickListener { v ->
                    viewFadeInAnimation(v, Constant.NUMBER.TWO.ordinal)
                    if (oldIndexMember1 > 0 || !mInput3ScoreTableView.getIsBgMem1ScoreGrey()) {
                        mInput3ScoreTableView.setTotalScoreMember1IfTap(currentScoreInput.totalMember1Score)
                    }
                }
            } else {
                mInput3ScoreInputView.disableAction(1)
            }

            // Member2 score listener
            if (scoreInputEntity.member2 != null && scoreInputEntity.member2 != "") {
                // Same wiring as member 1, using member 2's mark, grey state and total.
                bindItem.input3ScoreTableView.textViewTotalScore2.setOnClickListener { v ->
                    viewFadeInAnimation(v, Constant.NUMBER.THREE.ordinal)
                    if (oldIndexMember2 > 0 || !mInput3ScoreTableView.getIsBgMem2ScoreGrey()) {
                        mInput3ScoreTableView.setTotalScoreMember2IfTap(currentScoreInput.totalMember2Score)
                    }
                }
            } else {
                mInput3ScoreInputView.disableAction(2)
            }

            // Member3 score listener
            if (scoreInputEntity.member3 != null && scoreInputEntity.member3 != "") {
                // Same wiring as member 1, using member 3's mark, grey state and total.
                bindItem.input3ScoreTableView.textViewTotalScore3.setOnClickListener { v ->
                    viewFadeInAnimation(v, Constant.NUMBER.FOUR.ordinal)
                    if (oldIndexMember3 > 0 || !mInput3ScoreTableView.getIsBgMem3ScoreGrey()) {
                        mInput3ScoreTableView.setTotalScoreMember3IfTap(currentScoreInput.totalMember3Score)
                    }
                }
            } else {
                mInput3ScoreInputView.disableAction(3)
            }

            // パットの入力有無
            val enablePat = scoreInputEntity.patFlag != 0
            // Any nonzero patFlag enables putt input here, while the completeness checks only look
            // at patFlag == 1.
            mInput3ScoreInputView.setEnablePat(enablePat)
        }
        // Init view current position before honor view
        mInput3ScoreTableView.changeCurrentPointDisplay()
        mInput3ScoreTableView.initialHonorViews(bindItem.root)
        mInput3ScoreTableView.setDisplayHonorViews(isDisplayOrder)
    }

    /**
     * Removes the page view only when the container is a ViewPager and the object is a View;
     * otherwise nothing happens.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun destroyItem(collection: View, position: Int, obj: Any) {
        (obj as? View)?.also {
            (collection as? ViewPager)?.removeView(it)
        }
    }

    /**
     * Applies the highlight to the child tagged currentPos and stops at the first match. Turning
     * the highlight off also restores the default highlight. Tags are cast to Int, which holds for
     * pages made by instantiateItem.
     */
    fun changeHighLight(isHighLight: Boolean, currentPoint: Int) {
        for (i in 0 until customViewPager.childCount) {
            customViewPager.getChildAt(i)?.let {
                if ((it.tag as Int) == currentPos) {
                    // Change background is grey or not
                    mInput3ScoreTableView.changeHighLight(it, isHighLight, currentPoint)
                    if (!isHighLight) {
                        mInput3ScoreTableView.setDefaulHighlight()
                    }
                    return
                }
            }
        }
    }

    fun getCurrentScoreInputEntity() = currentScoreInput

    /**
     * True only after some page has been inflated and its total text is not INVISIBLE. A GONE view
     * still yields true.
     */
    fun getVisibilityLayoutTotalUserScore(): Boolean {
        val totalUserScoreView = mTotalUserScoreView
        return totalUserScoreView != null && totalUserScoreView.visibility != View.INVISIBLE
    }

    /**
     * Adds each hole's user score, user putts and member scores onto the total fields of a new
     * ScoreInputEntity. Every entry is included, whatever its input state.
     */
    fun getTotal(): ScoreInputEntity {
        val total = ScoreInputEntity()
        listScoreInputEntity.forEach {
            total.totalUserScore += it.userScore
            total.totalUserPat += it.userPat
            total.totalMember1Score += it.memberScore[1]
            total.totalMember2Score += it.memberScore[2]
            total.totalMember3Score += it.memberScore[3]
        }
        return total
    }

    /**
     * Collects one flag per applicable field of the current hole: user score above 0, putts of 0
     * or more when patFlag is 1, and a score above 0 for each member that is not null. An empty
     * member name still counts, because only null is excluded.
     */
    private fun getInputStatusInHole(): InputStatus {
        val listStatus: MutableList<Boolean> = mutableListOf()
        with(listScoreInputEntity[currentPos]) {
            listStatus.add(userScore > 0)

            if (patFlag == 1) {
                listStatus.add(userPat >= 0)
            }

            if (member1 != null) {
                listStatus.add(memberScore[1] > 0)
            }

            if (member2 != null) {
                listStatus.add(memberScore[2] > 0)
            }

            if (member3 != null) {
                listStatus.add(memberScore[3] > 0)
            }
        }
        // If any flag differs from the first, the result is FEW; otherwise the shared value
        // chooses between COMPLETE and NOTHING. Example: score 5 with putts -1 and patFlag 1 gives
        // true then false, so FEW.
        listStatus.forEach {
            if (listStatus[0] != it) {
                return InputStatus.FEW
            }
        }
        return if (listStatus[0]) InputStatus.COMPLETE else InputStatus.NOTHING
    }

    /**
     * True when the hole is either fully entered or fully blank; false only for partial input.
     */
    fun isAllCompleteInHole(): Boolean {
        return when (getInputStatusInHole()) {
            InputStatus.COMPLETE, InputStatus.NOTHING -> true
            else -> false
        }
    }

    /**
     * Scans every hole. A score of 0 or less for the user or any non-null member sets the score
     * error, and putts below 0 on a hole with patFlag 1 set the putt error. Both errors give
     * INPUT_SCORE_PAT_ERROR, and either one alone gives its own code. No errors give
     * INPUT_SCORE_SUCCESS, and so does an empty list.
     */
    fun isScoreInputComplete(): Int {
        var is9User = 0
        var patCompletion = 0

        listScoreInputEntity.forEach {
            if (it.userScore <= 0 || (it.member1 != null && it.memberScore[1] <= 0) || (it.member2 != null && it.memberScore[2] <= 0) || (it.member3 != null && it.memberScore[3] <= 0)) {
                is9User = 1
            }
            if (it.patFlag == 1) {
                if (it.userPat < 0) {
                    patCompletion = 1
                }
            }
        }

        return if (is9User == 1 && patCompletion == 1) {
            INPUT_SCORE_PAT_ERROR
        } else if (is9User == 1) {
            INPUT_SCORE_ERROR
        } else {
            if (patCompletion == 1) {
                INPUT_PAT_ERROR
            } else {
                INPUT_SCORE_SUCCESS
            }
        }
    }

    /**
     * Returns the attached child whose tag equals currentPos, or null while that page is not
     * attached yet. Most edit paths pass this result straight to the helpers, which then receive
     * null.
     */
    fun getCurrentView(): View? {
        for (i in 0 until customViewPager.childCount) {
            val child = customViewPager.getChildAt(i)
            if (child.tag == currentPos) {
                return child
            }
        }
        return null
    }

    /**
     * Reapplies the default cell state from currentScoreInput.
     */
    fun setBackgroundLastPage() {
        mInput3ScoreTableView.setDefaultScore(currentScoreInput)
    }

    // <editor-fold defaultstate="collapsed" desc="パット入力判定">

    /**
     * パットの入力値チェック
     * true:正常値　false:異常値
     */
    fun isValidPuttValue(): Boolean {
        val scoreInputEntity = getCurrentScoreInputEntity()
        var isValue = true
        // The shared error flag is cleared first, so each check reflects only the current hole.
        // Example: score 3, putts 4 and patFlag 1 give false and set the putt error title. Putts
        // below 0 are never flagged.
        CustomViewPager.setFlagErrorByWhat(0)
        // 負の値でもない　かつ　スコア<パットかつ　パットスコアの入力が有効となっている場合
        if (scoreInputEntity.userPat >= 0 && scoreInputEntity.userScore < scoreInputEntity.userPat && scoreInputEntity.patFlag == 1) {
            isValue = false
            CustomViewPager.setFlagErrorByWhat(R.string.sc_input_3_putt_error_dialog_title)
        }
        return isValue
    }

    // </editor-fold>
    fun getScoreInputEntity(position: Int): ScoreInputEntity {
        return listScoreInputEntity[position]
    }

    /**
     * Switches editing to page pos. currentScoreInput becomes the list entry itself, so later
     * edits change that entry directly. The high-water marks only rise, and a member's mark rises
     * only when this hole names that member. Totals are then recomputed up to those marks.
     */
    fun onPageSelected(pos: Int, isHoleDuplicate: Boolean) {
        if (listScoreInputEntity.isEmpty()) {
            // Error data from service
            return
        }

        // Change value of current position
        currentPos = pos
        if (pos > oldIndex) {
            oldIndex = pos
        }

        // Get current score if changed position
        currentScoreInput = listScoreInputEntity[pos]

        if (!currentScoreInput.member1.isNullOrEmpty() && currentPos > oldIndexMember1) {
            oldIndexMember1 = pos
        }
        if (!currentScoreInput.member2.isNullOrEmpty() && currentPos > oldIndexMember2) {
            oldIndexMember2 = pos
        }
        if (!currentScoreInput.member3.isNullOrEmpty() && currentPos > oldIndexMember3) {
            oldIndexMember3 = pos
        }

        Input3ScoreTableView.calculateTotalUserScoreByPosition(
            listScoreInputEntity, oldIndex, oldIndexMember1, oldIndexMember2, oldIndexMember3
        )

        // Update ui of next page
        if (customViewPager.childCount > 0) {
            updateData(pos, isHoleDuplicate)
        } else {
            // With no children yet, paging is disabled and the update is retried after DELAY_TIME
            // ms, with only one retry queued at a time. The retry re-reads the entry at pos and
            // updates only if the page view exists by then. Paging is always re-enabled.
            if (mHandler == null) {
                CustomViewPager.setIsEnable(false)
                val handler = Handler()
                handler.postDelayed({
                    getCurrentView()?.let {
                        currentScoreInput = listScoreInputEntity[pos]
                        updateData(pos, isHoleDuplicate)
                    }
                    CustomViewPager.setIsEnable(true)
                    mHandler = null
                }, DELAY_TIME.toLong())
                mHandler = handler
            }
        }

        // Create mode (modifyFlag 0) counts the hole as entered once any field has input. Update
        // mode requires every hole to be complete.
        isScoreInput = if (context.modifyFlag == 0) {
            // Create
            getInputStatusInHole() == InputStatus.FEW || getInputStatusInHole() == InputStatus.COMPLETE
        } else {
            // Update
            isScoreInputComplete() == INPUT_SCORE_SUCCESS
        }
    }

    /**
     * Writes currentScoreInput back into the list at pos. After onPageSelected it is already the
     * same object at the selected position.
     */
    fun putToList(pos: Int) {
        listScoreInputEntity[pos] = currentScoreInput
    }

    /**
     * Pushes the user's values and all three members' values from one entry into the table. Member
     * names are passed through unchanged, including null.
     */
    private fun refreshData(scoreInputEntity: ScoreInputEntity) {
        with(scoreInputEntity) {
            // user score
            mInput3ScoreTableView.setUserScore(totalUserScore, userScore, patFlag, totalUserPat, userPat, par)

            // Set Member1
            mInput3ScoreTableView.setCurrentMemberScore(1, member1, totalMember1Score, memberScore[1], par)

            // Set Member2
            mInput3ScoreTableView.setCurrentMemberScore(2, member2, totalMember2Score, memberScore[2], par)

            // Set Member3
            mInput3ScoreTableView.setCurrentMemberScore(3, member3, totalMember3Score, memberScore[3], par)

        }
    }

    fun changeInputMethodByView(viewPager: CustomViewPager?) {
        mInput3ScoreInputView.changeInputMethodByView(viewPager)
    }

    /**
     * @param v : view[input_user_pat_minus_btn || input_user_pat_plus_btn ||
     * input_user_score_minus_btn || input_user_score_plus_btn]
     * change the score of the user by symbol
     */
    @SuppressLint("NonConstantResourceId")
    private fun changeUserScoreBySymbol(v: View) {
        // The plus and minus buttons step the user score between 1 and 19 through getScoreMember.
        // The putt buttons act only once a score exists and step putts between 0 and the score.
        // Each branch redraws the cell and marks before recomputing totals, and the putt check
        // runs after any button.
        when (v.id) {
            R.id.input_user_score_minus_btn -> {
                currentScoreInput.userScore = getScoreMember(-1, currentScoreInput.userScore, currentScoreInput.par)
                mInput3ScoreTableView.setScoreUser("" + currentScoreInput.userScore, getCurrentView())
                mInput3ScoreTableView.setBackgroundBlueUserScore(false)
                mInput3ScoreTableView.setIsBgUserScoreGrey()
                mInput3ScoreTableView.initMarkMember(getCurrentView())
                mInput3ScoreTableView.setMarkMember0(currentScoreInput)

                // Update total score user immediately
                realTimeTotalUserScoreUpdate()
            }
            R.id.input_user_score_plus_btn -> {
                currentScoreInput.userScore = getScoreMember(1, currentScoreInput.userScore, currentScoreInput.par)
                mInput3ScoreTableView.setScoreUser("" + currentScoreInput.userScore, getCurrentView())
                mInput3ScoreTableView.setBackgroundBlueUserScore(false)
                mInput3ScoreTableView.setIsBgUserScoreGrey()
                mInput3ScoreTableView.initMarkMember(getCurrentView())
                mInput3ScoreTableView.setMarkMember0(currentScoreInput)

                // Update total score user immediately
                realTimeTotalUserScoreUpdate()
            }
            R.id.input_user_pat_minus_btn ->
                if (currentScoreInput.userScore > 0) {
                    currentScoreInput.userPat = getScoreUserPat(-1, currentScoreInput.userPat, currentScoreInput.userScore)
                    mInput3ScoreTableView.setScoreUserPat(currentScoreInput.userPat, getCurrentView())
                    mInput3ScoreTableView.setBackgroundBlueUserPutt()
                    mInput3ScoreTableView.setIsBgPuttGrey()

                    // Update total score pat immediately
                    realTimeTotalUserPatUpdate()
                }
            R.id.input_user_pat_plus_btn ->
                if (currentScoreInput.userScore > 0) {
                    currentScoreInput.userPat = getScoreUserPat(1, currentScoreInput.userPat, currentScoreInput.userScore)
                    mInput3ScoreTableView.setScoreUserPat(currentScoreInput.userPat, getCurrentView())
                    mInput3ScoreTableView.setBackgroundBlueUserPutt()
                    mInput3ScoreTableView.setIsBgPuttGrey()

                    // Update total score pat immediately
                    realTimeTotalUserPatUpdate()
                }
        }
        // Check the status of the score
        isValidPuttValue()
    }
    /**
     * Recomputes totals up to the high-water marks and shows the user total stored on the furthest
     * hole reached (oldIndex), not on the current hole.
     */
    fun realTimeTotalUserScoreUpdate() {
        // Update total score immediately
        Input3ScoreTableView.calculateTotalUserScoreByPosition(listScoreInputEntity, oldIndex, oldIndexMember1, oldIndexMember2, oldIndexMember3)
        mInput3ScoreTableView.initTotalView(getCurrentView())
        mInput3ScoreTableView.setTotalUserScore("" + listScoreInputEntity[oldIndex].totalUserScore)
    }
    /**
     * Same steps as the score update, but shows the putt total and patFlag of the furthest hole
     * reached.
     */
    fun realTimeTotalUserPatUpdate(){
        // Update total score pat immediately
        Input3ScoreTableView.calculateTotalUserScoreByPosition(listScoreInputEntity, oldIndex, oldIndexMember1, oldIndexMember2, oldIndexMember3)
        mInput3ScoreTableView.initTotalView(getCurrentView())
        mInput3ScoreTableView.setTotalPat(
            listScoreInputEntity[oldIndex].patFlag,
            listScoreInputEntity[oldIndex].totalUserPat
        )
    }
    /**
     * Returns true and shows the completion dialog when the score is not unlocked, the
     * hole-complete preference is on, and isScoreInput is true. The keypad listeners skip the edit
     * in that case.
     */
    private fun showHoleCompleteDialog(): Boolean {
        // If HOLE_SCORE_COMPLETE == true and changes score --> show dialog
        val isActiveHoleScoreComplete =
            AppSharedPreferences().HOLE_SCORE_COMPLETE
        return if (!context.unlockScore && isActiveHoleScoreComplete && isScoreInput) {
            context.showHoleCompleteDialog()
            true
        } else {
            false
        }
    }

    /**
     * Steps member 1's score up through getScoreMember, then redraws that cell, its background,
     * the marks and the member 1 total.
     */
    private fun member1ScorePlusClick(){
        currentScoreInput.memberScore[1] = getScoreMember(
            1,
            currentScoreInput.memberScore[1],
            currentScoreInput.par
        )
        mInput3ScoreTableView.setScoreMember1(currentScoreInput.memberScore[1], getCurrentView())
        mInput3ScoreTableView.setBackgroundBlueMember1Score()
        mInput3ScoreTableView.setIsBgMem1ScoreGrey()
        mInput3ScoreTableView.initMarkMember(getCurrentView())
        mInput3ScoreTableView.setMarkMember1(
            currentScoreInput.memberScore[1],
            currentScoreInput.par
        )
        // Update total score member1 immediately
        realTimeTotalMem1ScoreUpdate()
    }

    /**
     * Steps member 1's score down, with the same redraw order as the plus step.
     */
    private fun member1ScoreMinusClick(){
        currentScoreInput.memberScore[1] = getScoreMember(
            -1,
            currentScoreInput.memberScore[1],
            currentScoreInput.par
        )
        mInput3ScoreTableView.setScoreMember1(currentScoreInput.memberScore[1], getCurrentView())
        mInput3ScoreTableView.setBackgroundBlueMember1Score()
        mInput3ScoreTableView.setIsBgMem1ScoreGrey()
        mInput3ScoreTableView.initMarkMember(getCurrentView())
        mInput3ScoreTableView.setMarkMember1(
            currentScoreInput.memberScore[1],
            currentScoreInput.par
        )
        // Update total score member1 immediately
        realTimeTotalMem1ScoreUpdate()
    }

    /**
     * Unlike the user total, member totals are read from the entry at currentPos after the
     * recomputation.
     */
    fun realTimeTotalMem1ScoreUpdate(){
        // Update total score member1 immediately
        Input3ScoreTableView.calculateTotalUserScoreByPosition(listScoreInputEntity, oldIndex, oldIndexMember1, oldIndexMember2, oldIndexMember3)
        val score = listScoreInputEntity[currentPos]
        mInput3ScoreTableView.initTotalView(getCurrentView())
        mInput3ScoreTableView.setCurrentTotalMemberScore(
            1,
            score.member1,
            score.totalMember1Score
        )
    }
    /**
     * Member 2 counterpart of realTimeTotalMem1ScoreUpdate, also reading the entry at currentPos.
     */
    fun realTimeTotalMem2ScoreUpdate(){
        // Update total score member2 immediately
        Input3ScoreTableView.calculateTotalUserScoreByPosition(listScoreInputEntity, oldIndex, oldIndexMember1, oldIndexMember2, oldIndexMember3)
        val score = listScoreInputEntity[currentPos]
        mInput3ScoreTableView.initTotalView(getCurrentView())
        mInput3ScoreTableView.setCurrentTotalMemberScore(
            2,
            score.member2,
            score.totalMember2Score
        )
    }
    /**
     * Member 3 counterpart of realTimeTotalMem1ScoreUpdate, also reading the entry at currentPos.
     */
    fun realTimeTotalMem3ScoreUpdate(){
        // Update total score member3 immediately
        Input3ScoreTableView.calculateTotalUserScoreByPosition(listScoreInputEntity, oldIndex, oldIndexMember1, oldIndexMember2, oldIndexMember3)
        val score = listScoreInputEntity[currentPos]
        mInput3ScoreTableView.initTotalView(getCurrentView())
        mInput3ScoreTableView.setCurrentTotalMemberScore(
            3,
            score.member3,
            score.totalMember3Score
        )
    }
    /**
     * Passes the current page view and the putt focus to the input view.
     */
    fun changeInputFocusChange(isFocusOnPutt: Boolean) {
        mInput3ScoreInputView.updatePuttEnable(getCurrentView(), isFocusOnPutt)
    }

    /**
     * Member 2 plus step. The matching minus step is written inline in changeMemberScoreBySymbol.
     */
    private fun inputMember2ScorePlusClick(){
        currentScoreInput.memberScore[2] = getScoreMember(
            1,
            currentScoreInput.memberScore[2],
            currentScoreInput.par
        )
        mInput3ScoreTableView.setScoreMember2(currentScoreInput.memberScore[2], getCurrentView())
        mInput3ScoreTableView.setBackgroundBlueMember2Score()
        mInput3ScoreTableView.setIsBgMem2ScoreGrey()
        mInput3ScoreTableView.initMarkMember(getCurrentView())
        mInput3ScoreTableView.setMarkMember2(
            currentScoreInput.memberScore[2],
            currentScoreInput.par
        )
        // Update total score member2 immediately
        realTimeTotalMem2ScoreUpdate()
    }

    /**
     * Dispatches the member plus and minus buttons by view id. An id that is not listed changes
     * nothing but still reruns the putt check.
     */
    @SuppressLint("NonConstantResourceId")
    private fun changeMemberScoreBySymbol(v: View) {
        // Clears the shared error flag before the member edit; isValidPuttValue then sets it again
        // from the user's putts.
        CustomViewPager.setFlagErrorByWhat(0)
        when (v.id) {
            R.id.input_member1_score_minus_btn -> {
                member1ScoreMinusClick()
            }

            R.id.input_member1_score_plus_btn -> {
                member1ScorePlusClick()
            }

            R.id.input_member2_score_minus_btn -> {
                currentScoreInput.memberScore[2] = getScoreMember(
                    -1,
                    currentScoreInput.memberScore[2],
                    currentScoreInput.par
                )
                mInput3ScoreTableView.setScoreMember2(
                    currentScoreInput.memberScore[2],
                    getCurrentView()
                )
                mInput3ScoreTableView.setBackgroundBlueMember2Score()
                mInput3ScoreTableView.setIsBgMem2ScoreGrey()
                mInput3ScoreTableView.initMarkMember(getCurrentView())
                mInput3ScoreTableView.setMarkMember2(
                    currentScoreInput.memberScore[2],
                    currentScoreInput.par
                )
                // Update total score member2 immediately
                realTimeTotalMem2ScoreUpdate()
            }

            R.id.input_member2_score_plus_btn -> {
                inputMember2ScorePlusClick()
            }

            R.id.input_member3_score_minus_btn -> {
                currentScoreInput.memberScore[3] = getScoreMember(
                    -1,
                    currentScoreInput.memberScore[3],
                    currentScoreInput.par
                )
                mInput3ScoreTableView.setScoreMember3(
                    currentScoreInput.memberScore[3],
                    getCurrentView()
                )
                mInput3ScoreTableView.setBackgroundBlueMember3Score()
                mInput3ScoreTableView.setIsBgMem3ScoreGrey()
                mInput3ScoreTableView.initMarkMember(getCurrentView())
                mInput3ScoreTableView.setMarkMember3(
                    currentScoreInput.memberScore[3],
                    currentScoreInput.par
                )
                // Update total score member3 immediately
                realTimeTotalMem3ScoreUpdate()
            }

            R.id.input_member3_score_plus_btn -> {
                currentScoreInput.memberScore[3] = getScoreMember(
                    1,
                    currentScoreInput.memberScore[3],
                    currentScoreInput.par
                )
                mInput3ScoreTableView.setScoreMember3(
                    currentScoreInput.memberScore[3],
                    getCurrentView()
                )
                mInput3ScoreTableView.setBackgroundBlueMember3Score()
                mInput3ScoreTableView.setIsBgMem3ScoreGrey()
                mInput3ScoreTableView.initMarkMember(getCurrentView())
                mInput3ScoreTableView.setMarkMember3(
                    currentScoreInput.memberScore[3],
                    currentScoreInput.par
                )
                // Update total score member3 immediately
                realTimeTotalMem3ScoreUpdate()
            }

        }
        // Check the status of the score
        isValidPuttValue()
    }

    @SuppressLint("NonConstantResourceId")
    private fun changeScoreByNumber(v: View) {
        // The pressed digit button is mapped to a Constant.NUMBER ordinal, and an unmatched id
        // leaves 0. The 10 button also updates the input view's 10 state for the current putt
        // focus.
        var numInput = 0
        CustomViewPager.setFlagErrorByWhat(0)
        when (v.id) {
            R.id.buttonInputNumber1 -> numInput = Constant.NUMBER.ONE.ordinal
            R.id.buttonInputNumber2 -> numInput = Constant.NUMBER.TWO.ordinal
            R.id.buttonInputNumber3 -> numInput = Constant.NUMBER.THREE.ordinal
            R.id.buttonInputNumber4 -> numInput = Constant.NUMBER.FOUR.ordinal
            R.id.buttonInputNumber5 -> numInput = Constant.NUMBER.FIVE.ordinal
            R.id.buttonInputNumber6 -> numInput = Constant.NUMBER.SIX.ordinal
            R.id.buttonInputNumber7 -> numInput = Constant.NUMBER.SEVEN.ordinal
            R.id.buttonInputNumber8 -> numInput = Constant.NUMBER.EIGHT.ordinal
            R.id.buttonInputNumber9 -> numInput = Constant.NUMBER.NINE.ordinal
            R.id.buttonInputNumber10 -> {
                numInput = Constant.NUMBER.TEN.ordinal
                mInput3ScoreInputView.setEnableForNum10(
                    getCurrentView(),
                    mInput3ScoreTableView.isFocusOnPutt()
                )
            }

            R.id.buttonInputNumber0 -> numInput = Constant.NUMBER.ZERO.ordinal
        }

        // The table's changeCurrentPoint returns the value to store, and null skips storing,
        // checking and drawing. Pressing another digit while the 10 state is enabled updates that
        // state again before the value is stored.
        mInput3ScoreTableView.changeCurrentPoint(numInput, getCurrentView())?.let { point ->
            if (CustomViewPager.getIsEnableForNum10() && numInput != Constant.NUMBER.TEN.ordinal) {
                mInput3ScoreInputView.setEnableForNum10(
                    getCurrentView(),
                    mInput3ScoreTableView.isFocusOnPutt()
                )
            }

            getScoreInput(point)

            // Check the status of the score
            isValidPuttValue()

            mInput3ScoreTableView.setTotalCurrentPoint(point, getCurrentView())
        }
    }

    /**
     * A value of -1 stores nothing. Otherwise the total and mark areas are reset, and the table's
     * focused field code selects the target: 1 is the user score, 2 is putts, 3 to 5 are members 1
     * to 3. Putts get no mark update, and a null or unknown code writes nothing.
     */
    private fun getScoreInput(numInput: Int) {
        if (numInput != -1) {
            mInput3ScoreTableView.initTotalView(getCurrentView())
            mInput3ScoreTableView.initMarkMember(getCurrentView())
            val currentScoreMember = mInput3ScoreTableView.getCurrentScoreMember()

            currentScoreMember?.let {
                when (it) {
                    "1" -> { // Set score user
                        currentScoreInput.userScore = numInput
                        mInput3ScoreTableView.setMarkMember0(currentScoreInput)
                    }

                    "2" -> // Set pat
                        currentScoreInput.userPat = numInput

                    "3" -> { // Set score Member1
                        currentScoreInput.memberScore[1] = numInput
                        mInput3ScoreTableView.setMarkMember1(
                            currentScoreInput.memberScore[1],
                            currentScoreInput.par
                        )
                    }

                    "4" -> { // Set score Member2
                        currentScoreInput.memberScore[2] = numInput
                        mInput3ScoreTableView.setMarkMember2(
                            currentScoreInput.memberScore[2],
                            currentScoreInput.par
                        )
                    }

                    "5" -> { // Set score Member3
                        currentScoreInput.memberScore[3] = numInput
                        mInput3ScoreTableView.setMarkMember3(
                            currentScoreInput.memberScore[3],
                            currentScoreInput.par
                        )
                    }
                }
            }
        }
    }

    /**
     * @param scoreMinusOrPlus : the sum of score or minus 1
     * @param memberScore : score of a member
     * @param par
     * @return the member's score
     */
    private fun getScoreMember(scoreMinusOrPlus: Int, memberScore: Int, par: Int): Int {
        var memberScore = memberScore
        // In symbol mode an unentered score (-1) jumps straight to par before any step; for
        // example, par 4 gives 4.
        if (!AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER) {
            if (memberScore == -1) { // equal -1 mean is member user has no input yet
                return par
            }
        }
        // Plus stops at 19 and lifts a result of 0 or less to 1, so -1 in number mode becomes 1.
        // Minus stops at 1, so an unentered -1 stays -1.
        if (scoreMinusOrPlus == 1 && memberScore < 19) {
            memberScore++
            if (memberScore <= 0) { // User has no input yet --> the first score is the 1
                memberScore = 1
            }
        }
        if (scoreMinusOrPlus == -1 && memberScore > 1) { // user has input yet
            memberScore--
        }
        return memberScore
    }

    /**
     * @param scoreMinusOrPlus : the sum of score or minus 1
     * @param userPat : user pat
     * @param userScore
     * @return the user 's pat
     */
    private fun getScoreUserPat(
        scoreMinusOrPlus: Int,
        userPat: Int,
        userScore: Int
    ): Int {
        var score = userPat
        val minScore = 0
        // In symbol mode, unentered putts (-1) start at 2 whichever direction was pressed.
        if (!AppSharedPreferences().CURRENT_INPUT_METHOD_IS_NUMBER && userPat == -1) {
            return 2
        }
        // Plus stops at the stroke count, so with a score of 3 the putts never pass 3 this way,
        // and -1 becomes 1. Minus stops at 0 and leaves -1 unchanged.
        if (scoreMinusOrPlus == 1 && score < userScore) {
            score++
            if (score <= 0) { // User has no input yet --> the first score is the 1
                score = 1
            }
        }
        if (scoreMinusOrPlus == -1 && score > minScore) { // user has input yet
            score--
        }
        return score
    }

    /**
     * Input state of one hole. isAllCompleteInHole treats NOTHING and COMPLETE alike, while create
     * mode in onPageSelected treats FEW and COMPLETE alike.
     */
    private enum class InputStatus {
        // 全未入力
        NOTHING,

        // 一部未入力
        FEW,

        // 全入力
        COMPLETE
    }
}
