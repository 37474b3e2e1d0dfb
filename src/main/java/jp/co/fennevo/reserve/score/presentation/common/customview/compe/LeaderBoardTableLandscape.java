/*
 * Builds the landscape leaderboard table for a competition: a fixed-column block per player (rank,
 * name, gross/score, hole or gross/HDCP/net) beside a scrollable block of per-hole scores, with
 * one ten-column header per course. The constructor picks the viewing user's id, inflates the
 * layout, derives every cell size from the screen width, then fills the title row, one player row
 * and one score row per member in list order, and finally the course headers. Header widths and
 * row widths are computed from the same expressions so the columns line up. The sort controls
 * write preferences on the activity and ask it to reload through changeSort.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.CourseInfor;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

public class LeaderBoardTableLandscape{

    /**
     * The screen width is divided by this to get the base unit that every cell size below is
     * scaled from.
     */
    private static final int SCREEN_RATE = 20;
    private static final int THREE = 3;
    private static final int SEVEN = 7;
    private static final int TEN = 10;
    /**
     * Multipliers applied to the base unit: hole-cell width, player-column width and score-row
     * height.
     */
    private static final double TABLE_CELL_WIDTH = 1.38;
    private static final double TABLE_CELL_WIDTH_PLAYER = 1.6;
    private static final double TABLE_HEIGHT = 0.98;
    private static final int WIDTH_SPECIAL = 20;
    private static final int WIDTH_GROSS = 50;
    /**
     * Number of hole entries read from each front or back score string; with the total cell this
     * gives ten cells per course.
     */
    private static final int TOTAL_AT_ROUND1 = 9;
    /**
     * Derived in initView from the base unit; the score rows and the headers both use these, so
     * changing one side alone misaligns the table.
     */
    private int mCellWidth;
    private int mCellWidthPlayer;
    private int mCellScoreHeight;
    private int mCellTitleHeight;
    /**
     * Holds the full pixel width only until initView divides it by SCREEN_RATE; afterwards it is
     * the base unit.
     */
    private int mWidth;
    /**
     * Both heights are passed only to LeaderBoardCourseView; for a height of 1000, mItemHeight is
     * 500 and mFooterHeight is 500 * 3 / 7 = 214 with integer division.
     */
    private int mFooterHeight;
    private int mItemHeight;

    private View mLeaderBoardView = null;
    private HeaderView mHeaderView;
    private LinearLayout mLlTitle;
    private LinearLayout mLlScore;
    private LinearLayout mLlIndexHole;
    private LinearLayout mLlPar;
    private LinearLayout mLlScoreDetail;
    private final LeaderBoardTableActivity mActivity;
    private final LeaderBoard mLeaderBoard;
    private ImageView mScoreChangeIconView;
    /**
     * Set only by the score-toggle click in non-net mode, and then passed straight to changeSort.
     */
    private boolean mIsGross;
    private boolean isClickableConflict;
    /**
     * Compared against each member id in addPlayerDetailView to choose how the name cell is drawn.
     */
    private String mUserId;

    /**
     * The activity is kept because the sort and score-display preferences live on it and are read
     * while cells are built.
     */
    public LeaderBoardTableLandscape(LeaderBoardTableActivity context, int width, int height,
                                     LeaderBoard leaderBoard, boolean isClickableConflict){
        this.mActivity = context;
        this.mWidth = width;
        this.mItemHeight = height / 2;
        this.mFooterHeight =  mItemHeight * THREE / SEVEN;
        this.mLeaderBoard = leaderBoard;
        this.isClickableConflict = isClickableConflict;
        // A missing access token is taken to mean no logged-in user, so the guest session id is
        // used instead.
        String user = LoginSession.getInstance().getUserId();
        if (LoginSession.getInstance().getAccessToken() == null){
            user = CompeGuestSession.getInstance().getGuestId();
        }
        this.mUserId = user;
        // initView must run before setLeaderBoardView because it fills in the cell sizes and the
        // inflated root that the builders read.
        initView();
        setLeaderBoardView();
    }

    public View getView(){
        return mLeaderBoardView;
    }

    public HeaderView getHeaderView() {
        return mHeaderView;
    }

    private void initView() {
        // Inflated with no parent; the caller takes the root through getView and attaches it.
        this.mLeaderBoardView = ((LayoutInflater) this.mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.activity_leader_board_table_landscape, null);
        mHeaderView = this.mLeaderBoardView.findViewById(R.id.headerView);
        // Built before mWidth is scaled down, so this view receives the full pixel width, not the
        // base unit.
        LeaderBoardCourseView mLeaderBoardCourseView = new LeaderBoardCourseView(mActivity, mLeaderBoardView, mLeaderBoard, this.mWidth,
                this.mItemHeight, this.mFooterHeight);
        mLeaderBoardCourseView.landscapeShowDuplicateView();

        // Example: a width of 1920 gives a unit of 96, a hole cell of 132, a player column of 153,
        // a score row of 94 and a title row of 188 (each cast truncates).
        this.mWidth = this.mWidth / SCREEN_RATE;
        this.mCellWidth = (int) (this.mWidth * TABLE_CELL_WIDTH);
        this.mCellWidthPlayer = (int) (this.mWidth * TABLE_CELL_WIDTH_PLAYER);
        this.mCellScoreHeight = (int) (this.mWidth * TABLE_HEIGHT);
        // The title row is two score rows tall; addTableHeaderView splits it into a third for hole
        // numbers and two thirds for the course name.
        this.mCellTitleHeight = (int) (this.mWidth * TABLE_HEIGHT) * 2;
    }


    private void setLeaderBoardView(){
        init();
    }

    protected void init() {
        mLlTitle = this.mLeaderBoardView.findViewById(R.id.ll_leaderboard_list);
        mLlScore = this.mLeaderBoardView.findViewById(R.id.ll_leaderboard_score);
        mLlIndexHole = this.mLeaderBoardView.findViewById(R.id.ll_leaderboard_hole);
        mLlPar = this.mLeaderBoardView.findViewById(R.id.ll_leaderboard_randomhole);
        mLlScoreDetail = this.mLeaderBoardView.findViewById(R.id.ll_leaderboard_score_detail);
        createView();
    }

    private void createView(){
        // Pixel sizes from dimension resources, subtracted from or added to the player-column
        // widths so that header and row cells match.
        int paddingSmall = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_land_rank_width);
        int paddingBigger = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_land_special_width);

        // Rank header; its width matches the rank cell added to each row in addPlayerDetailView.
        mLlTitle.addView(new IndexTableView(mActivity, mCellWidthPlayer + paddingSmall, mCellTitleHeight,
                "Rank", 3, isClickableConflict).createView(R.drawable.bg_index_blue_light, 0));
        LinearLayout.LayoutParams linear_below = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linear_below.gravity = Gravity.CENTER;

        // Non-net mode shows Rank, Player, a GROSS/SCORE toggle and HOLE; net ranking mode shows
        // Rank, Player, GROSS, HDCP and NET instead.
        if(!mLeaderBoard.isNetRankingMode()){
            // With a player column of 153 this is 296, so the Player header is 592 minus
            // paddingSmall, the same value as numberOfDivision in each row.
            int sizeHeader = (mCellWidthPlayer *2) - 10;
            mLlTitle.addView(new IndexTableView(mActivity, (sizeHeader * 2) - paddingSmall, mCellTitleHeight,
                    "Player", 3, isClickableConflict).createView(R.drawable.bg_index_blue_light, 0));

            mScoreChangeIconView = new ImageView(mActivity);
            LinearLayout.LayoutParams paramsChange = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mScoreChangeIconView.setLayoutParams(paramsChange);
            mScoreChangeIconView.setPadding(5, 5, 5,  5);
            final String sort;
            // A score-change preference of 1 labels the column GROSS; any other value labels it
            // SCORE, matching how addScoreDetailView chooses raw or relative-to-par values.
            if (mActivity.getPrefScoreChange() == 1) {
                mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_on);
                sort = "GROSS";
            } else {
                mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_off);
                sort = "SCORE";
            }
            LinearLayout lineSort = new LinearLayout(mActivity);
            lineSort.setLayoutParams(linear_below);
            lineSort.addView(mScoreChangeIconView, linear_below);

            View viewChange = new IndexTableView(mActivity, (mCellWidthPlayer * 2) - paddingSmall,
                    mCellTitleHeight, sort, 3, isClickableConflict)
                    .createTitleView(R.drawable.bg_index_blue_light, lineSort);
            // Flips the score-change preference between 0 and 1, updates the icon, and passes true
            // (net) to changeSort only when the new preference is 0.
            viewChange.setOnClickListener(v -> {
                mActivity.setPrefScoreChange(mActivity.getPrefScoreChange() == 0 ? 1 : 0);
                if (mActivity.getPrefScoreChange() == 1) {
                    mIsGross = false;
                    mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_on);
                } else {
                    mIsGross = true;
                    mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_off);
                }
                changeSort(mIsGross);
            });
            mLlTitle.addView(viewChange);

            // HOLE header; the same width as the current-hole cell in each row.
            mLlTitle.addView(new IndexTableView(mActivity, (mCellWidthPlayer * 2) - (paddingSmall * 2),
                    mCellTitleHeight, "HOLE", 3, isClickableConflict).createView(R.drawable.bg_index_blue_light, 0));
        }else{
            // In net mode the Player column is three player widths wide, the value each row also
            // uses.
            mLlTitle.addView(new IndexTableView(mActivity, mCellWidthPlayer * 3,mCellTitleHeight,
                    "Player", 3, isClickableConflict).createView(R.drawable.bg_index_blue_light, 0));
            ImageView imgSortRank = new ImageView(mActivity);
            LinearLayout.LayoutParams paramsHead = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This params object is shared with the NET sort icon below.
            paramsHead.gravity = Gravity.CENTER;
            imgSortRank.setLayoutParams(paramsHead);
            imgSortRank.setPadding(5, 5, 5, 5);

            // Rank type 0 marks GROSS as the active sort; 1 marks NET.
            if (mActivity.getPrefRankType() == 0) {
                imgSortRank.setImageResource(R.drawable.btn_ranksort_on);
            } else {
                imgSortRank.setImageResource(R.drawable.btn_ranksort_off);
            }

            LinearLayout lineHeader = new LinearLayout(mActivity);
            lineHeader.setLayoutParams(linear_below);
            lineHeader.addView(imgSortRank, linear_below);

            View viewRankSortGross = new IndexTableView(mActivity, mCellWidthPlayer + paddingBigger, mCellTitleHeight,
                    "GROSS", 3, isClickableConflict).createTitleView(R.drawable.bg_index_blue_light, lineHeader);
            // Sorts by gross; changeSort stores the choice and asks the activity to reload.
            viewRankSortGross.setOnClickListener(v -> changeSort(false));
            mLlTitle.addView(viewRankSortGross);

            mLlTitle.addView(new IndexTableView(mActivity, mCellWidthPlayer + paddingBigger, mCellTitleHeight,
                    "HDCP", 3, isClickableConflict).createView(R.drawable.bg_index_blue_light, 0));

            ImageView imgSortNet = new ImageView(mActivity);
            imgSortNet.setLayoutParams(paramsHead);
            imgSortNet.setPadding(5, 5, 5, 5);
            if (mActivity.getPrefRankType() == 1) {
                imgSortNet.setImageResource(R.drawable.btn_ranksort_on);
            } else {
                imgSortNet.setImageResource(R.drawable.btn_ranksort_off);
            }

            LinearLayout lineNet = new LinearLayout(mActivity);
            lineNet.setLayoutParams(linear_below);
            lineNet.addView(imgSortNet, linear_below);


            View viewRankSortNet = new IndexTableView(mActivity, mCellWidthPlayer + paddingBigger, mCellTitleHeight,
                    "NET", 3, isClickableConflict).createTitleView(R.drawable.bg_index_blue_light, lineNet);
            // Sorts by net, the counterpart of the GROSS header click above.
            viewRankSortNet.setOnClickListener(v -> changeSort(true));
            mLlTitle.addView(viewRankSortNet);
        }

        // The player row and the score row for a member are appended in the same loop, so index i
        // in mLlScore and in mLlScoreDetail refers to the same member.
        int member = mLeaderBoard.getLeaderBoardMembers().size();
        for (int i = 0; i < member; i++) {
            addPlayerDetailView(i);
            addScoreDetailView(i);
        }
        // One header per course, in the same order addScoreDetailView walks the course list, so
        // each ten-cell block sits under its course name.
        int courseInfor = mLeaderBoard.getCourseInfors().size();
        for (int i = 0; i < courseInfor; i++) {
            CourseInfor courseInfo = mLeaderBoard.getCourseInfors().get(i);
            addTableHeaderView(courseInfo);
        }
    }

    /**
     * Stores 1 for net or 0 for gross as the rank type and asks the activity for fresh data with
     * onGetData(false).
     */
    public void changeSort(boolean isNet) {
        mActivity.setPrefRankType(isNet ? 1 : 0);
        mActivity.onGetData(false);
    }
    /**
     * Adds one ten-cell row of hole labels (1 to 9 plus a total) to mLlIndexHole and one
     * course-name cell spanning those ten cells to mLlPar.
     */
    public void addTableHeaderView(final CourseInfor courseInfor) {
        LinearLayout lnIndexHole = new LinearLayout(mActivity);
        LinearLayout lnParHole = new LinearLayout(mActivity);
        lnIndexHole.setOrientation(LinearLayout.HORIZONTAL);
        lnParHole.setOrientation(LinearLayout.HORIZONTAL);

        int totalWidthPar = 0;
        String hiddenHole = courseInfor.getHiddenHole();
        // The hidden-hole string is split with no null check, so the course must supply one; an
        // empty string splits into a single empty entry, which the loop skips.
        String[] arrHiddenHole = hiddenHole.split(",");

        for (int i = 1; i <= TEN; i++) {
            boolean hole = false;
            // Hidden holes are marked only when the showing-hidden-holes preference is on; this
            // preference is read again on each pass of the loop.
            if (new AppSharedPreferences().getPREF_SHOWING_HIDDEN_HOLES()) {
                if (arrHiddenHole.length != 0) {
                    for (String value : arrHiddenHole) {
                        if (!value.equalsIgnoreCase("")) {
                            // An entry such as "3" marks column 3; the flag is passed as 1 to
                            // createView for columns 1 to 9 and is not used for the total column.
                            if (i == Utilities.getInstance().tryParseInt(value)) {
                                hole = true;
                                break;
                            }
                        }
                    }
                }
            }
            //Value of 10th column will be Total
            if (i != TEN) {
                String nameHole = "" + i;
                lnIndexHole.addView(new IndexTableView(mActivity, mCellWidth, mCellTitleHeight / 3, nameHole, 6, isClickableConflict).createView(R.drawable.bg_child_index, hole ? 1 : 0));
            } else {
                lnIndexHole.addView(new IndexTableView(mActivity, mCellWidth, mCellTitleHeight / 3, mActivity.getString(R.string.text_compe_total), 5, isClickableConflict).createView(R.drawable.bg_child_index, 0));
            }
            // After the loop this is ten hole-cell widths, e.g. 1320 for a 132-pixel cell, so the
            // course name spans the whole block.
            totalWidthPar = totalWidthPar + mCellWidth;
        }
        // The course-name cell takes the remaining two thirds of the title height, e.g. 188 - 62 =
        // 126.
        lnParHole.addView(new IndexTableView(mActivity, totalWidthPar, mCellTitleHeight - (mCellTitleHeight / 3), courseInfor.getCourseName(), 3, isClickableConflict).createCourseHeaderView(R.drawable.bg_child_index, 0));
        mLlIndexHole.addView(lnIndexHole);
        mLlPar.addView(lnParHole);
    }

    /**
     * Builds member i's score row: for each course in the leaderboard's list it emits nine hole
     * cells and a total when the course is the member's front or back course, or ten blank cells
     * otherwise.
     */
    public void addScoreDetailView(final int i) {
        Context mContext = mActivity;
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        String front = "";
        String back = "";
        // Shared by the front and back course rows
        String sScores[] = new String[0];
        String sPars[] = new String[0];
        int indexHole = 0;

        List<CourseInfor> courseInfors = mLeaderBoard.getCourseInfors();
        for (CourseInfor courseInfo : courseInfors) {
            // The front and back course names must not be null, since equalsIgnoreCase is called
            // on the front name and the back name is only passed as an argument.
            front = mLeaderBoard.getLeaderBoardMembers().get(i).getFrontCourseName();
            back = mLeaderBoard.getLeaderBoardMembers().get(i).getBackCourseName();

            // A course that matches the front name is handled here, so if front and back name the
            // same course the back branch is never reached for it.
            if (front.equalsIgnoreCase(courseInfo.getCourseName())) {
                String sScoreFrontTemp = mLeaderBoard.getLeaderBoardMembers().get(i).getFrontScores();
                String sParFrontTemp = mLeaderBoard.getLeaderBoardMembers().get(i).getFrontPars();

                if (sScoreFrontTemp != null) {
                    sScores = sScoreFrontTemp.split(",");
                }
                if (sParFrontTemp != null) {
                    sPars = sParFrontTemp.split(",");
                }

                int total = 0;
                // Reads sScores[j] for j from 0 to 8 with no length check, so the score string
                // must hold at least nine comma-separated entries; the par array is length-checked
                // below.
                for (int j = 0; j < TOTAL_AT_ROUND1; j++) {
                    int valuegross = Utilities.getInstance().tryParseInt(sScores[j]);
                    // Only non-negative parsed values count toward the raw total; e.g.
                    // "4,5,-1,..." adds 4 and 5 and skips -1.
                    if (valuegross >= 0) {
                        total = total + valuegross;
                    }
                    String strgross = sScores[j];
                    if (strgross == null) {
                        strgross = "";
                    }
                    String valueToPar = "";
                    if (sPars.length > j) {
                        if (sPars[j] != null) {
                            valueToPar = sPars[j];
                        }
                    }
                    indexHole = Utilities.getInstance().tryParseInt(strgross);

                    // A parsed -1 is shown as "-" and passed with the zero-based index j, like
                    // normal scores.
                    if (indexHole == -1) {
                        ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "-", 4, isClickableConflict)
                                .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                        mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                        R.drawable.bg_index_odd, 0, false, false, mLeaderBoard.getLeaderBoardMembers().get(i)));
                    } else if (indexHole == -2) {
                        // A parsed -2 is shown as "?" on the miss background and passed with j +
                        // 1, so front holes are numbered 1 to 9 here.
                        ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "?", 3, isClickableConflict)
                                .createScoreView(j + 1, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                        mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                        R.drawable.bg_input_miss_select, 0, true, false, mLeaderBoard.getLeaderBoardMembers().get(i)));
                    } else {
                        // Raw strokes are shown when the score-change preference is 1 (non-net) or
                        // the rank type is 0 (net); otherwise each cell shows score minus par.
                        if(!mLeaderBoard.isNetRankingMode()){
                            if (mActivity.getPrefScoreChange() == 1) {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "" + indexHole, 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true, mLeaderBoard.getLeaderBoardMembers().get(i)));
                            } else {
                                // Example: a score of 5 on a par of 4 is shown as "1", and 3 on
                                // par 4 as "-1".
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, indexHole - Utilities.getInstance().tryParseInt(valueToPar) + "", 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true, mLeaderBoard.getLeaderBoardMembers().get(i)));
                            }
                        }
                        else{
                            if (mActivity.getPrefRankType() == 0) {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "" + indexHole, 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true, mLeaderBoard.getLeaderBoardMembers().get(i)));
                            } else {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, indexHole - Utilities.getInstance().tryParseInt(valueToPar) + "", 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true, mLeaderBoard.getLeaderBoardMembers().get(i)));
                            }
                        }
                    }
                }
                // The tenth cell is the raw total in the same cases raw strokes were shown,
                // otherwise the total CompeUtils.getTotal computes from the score and par arrays.
                String value;
                if(!mLeaderBoard.isNetRankingMode()){
                    if (mActivity.getPrefScoreChange() == 1)
                        value = total + "";
                    else
                        value = CompeUtils.getInstance().getTotal(sScores, sPars);
                }else{
                    if (mActivity.getPrefRankType() == 0)
                        value = total + "";
                    else
                        value = CompeUtils.getInstance().getTotal(sScores, sPars);
                }
                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, value, 0, isClickableConflict)
                        .createView(R.drawable.bg_index_odd, 0));
            } else if (courseInfo.getCourseName().equalsIgnoreCase(back)) {
                String sScoreBackTemp = mLeaderBoard.getLeaderBoardMembers().get(i).getBackScores();
                String sParBackTemp = mLeaderBoard.getLeaderBoardMembers().get(i).getBackPars();
                if (sScoreBackTemp != null) {
                    sScores = sScoreBackTemp.split(",");
                }

                if (sParBackTemp != null) {
                    sPars = sParBackTemp.split(",");
                }

                int totalOut = 0;
                for (int j = 0; j < TOTAL_AT_ROUND1; j++) {
                    int valuegross = Utilities.getInstance().tryParseInt(sScores[j]);
                    if (valuegross >= 0) {
                        totalOut = totalOut + valuegross;
                    }
                    String str = sScores[j];
                    if (str == null) {
                        str = "";
                    }
                    String valueToPar = "";

                    if (sPars.length > j) {
                        if (sPars[j] != null) {
                            valueToPar = sPars[j];
                        }
                    }

                    int score = Utilities.getInstance().tryParseInt(str);
                    if (score == -1) {
                        ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "-", 4, isClickableConflict)
                                .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                        mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                        R.drawable.bg_index_odd, 0, false, false,
                                        mLeaderBoard.getLeaderBoardMembers().get(i)));
                    } else if (score == -2) {
                        // Back holes pass j + 10, so a "?" on the first back hole is passed as 10
                        // and the last as 18.
                        ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "?", 3, isClickableConflict)
                                .createScoreView(j + 10, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                        mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                        R.drawable.bg_input_miss_select, 0, true, false,
                                        mLeaderBoard.getLeaderBoardMembers().get(i)));
                    } else {
                        if(!mLeaderBoard.isNetRankingMode()){
                            if (mActivity.getPrefScoreChange() == 1) {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "" + score, 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true,
                                                mLeaderBoard.getLeaderBoardMembers().get(i)));

                            } else {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, score - Utilities.getInstance().tryParseInt(valueToPar) + "", 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true,
                                                mLeaderBoard.getLeaderBoardMembers().get(i)));
                            }
                        }else{
                            if (mActivity.getPrefRankType() == 0) {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "" + score, 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true,
                                                mLeaderBoard.getLeaderBoardMembers().get(i)));

                            } else {
                                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, score - Utilities.getInstance().tryParseInt(valueToPar) + "", 4, isClickableConflict)
                                        .createScoreView(j, mLeaderBoard.getLeaderBoardMembers().get(i).getMemberId(),
                                                mLeaderBoard.getLeaderBoardMembers().get(i).getMemberName(),
                                                R.drawable.bg_index_odd, 0, false, true,
                                                mLeaderBoard.getLeaderBoardMembers().get(i)));
                            }
                        }
                    }
                }

                String value;

                if(!mLeaderBoard.isNetRankingMode()){
                    if (mActivity.getPrefScoreChange() == 1)
                        value = totalOut + "";
                    else
                        value = CompeUtils.getInstance().getTotal(sScores, sPars);
                }else{
                    if (mActivity.getPrefRankType() == 0)
                        value = totalOut + "";
                    else
                        value = CompeUtils.getInstance().getTotal(sScores, sPars);
                }
                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, value, 0, isClickableConflict)
                        .createView(R.drawable.bg_index_odd, 0));
            } else {
                // Nine blank cells plus a blank total keep this row's later courses aligned under
                // their ten-column headers.
                for (int j = 0; j < TOTAL_AT_ROUND1; j++) {
                    ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "", 4, isClickableConflict).createView(R.color.transparent, 0));
                }
                ll.addView(new IndexTableView(mActivity, mCellWidth, mCellScoreHeight, "", 0, isClickableConflict).createView(R.color.transparent, 0));
            }
        }
        // Appended in member order, matching the row added to mLlScore in addPlayerDetailView for
        // the same index.
        mLlScoreDetail.addView(ll);
    }

    /**
     * Builds member i's fixed-column row; rank, current hole, gross, handicap and net stay empty
     * unless the member's current hole parses to a non-zero value.
     */
    public void addPlayerDetailView(final int i) {
        Context mContext = mActivity;
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        String name, currHole = "", ranks = "";
        String gross = "";
        String handicap = "";
        String net = "";
        LeaderBoardMember membItem = mLeaderBoard.getLeaderBoardMembers().get(i);
        name = (membItem.getMemberName() != null) ? membItem
                .getMemberName() : "";

        if (Utilities.getInstance().tryParseInt(membItem.getCurrentHole()) != 0) {
            ranks = membItem.getRanks() + "";
            currHole = membItem.getCurrentHole();

            if (membItem.getNet() != null) {
                if (Utilities.getInstance().tryParseInt(currHole) != 0) {
                    // In net ranking mode the member's net value is used; in the other mode net is
                    // set to "0", a value this method does not display there.
                    if(mLeaderBoard.isNetRankingMode()){
                        net = membItem.getNet();
                    }
                    else{
                        net = "0";
                    }
                }
            }

            //show HDCP of player if current hole > 0 or not in peoria mode
            if(Utilities.getInstance().tryParseInt(currHole) > 0 || !mLeaderBoard.isPeoriaMode()){
                if (membItem.getHdcp() != null) {
                    handicap = membItem.getHdcp();
                }
            }


            if (membItem.getGross() != null) {
                gross = membItem.getGross();
            }

            // A current hole of 18 is shown as "F" in the HOLE column.
            if (Utilities.getInstance().tryParseInt(currHole) == 18) {
                currHole = "F";
            }
        }
        // Any non-zero duplicate flag draws the name with createMissingView, for the viewing user
        // or not.
        int duplicate = Utilities.getInstance().tryParseInt(
                membItem.getIsDuplicate());

        int paddingSmall = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_land_rank_width);
        int paddingBigger = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_land_special_width);
        // Same width as the Player header in createView for each mode, so the name column lines up
        // with it.
        int numberOfDivision = ((mCellWidthPlayer * 2) - 10) * 2 - paddingSmall;
        if(mLeaderBoard.isNetRankingMode()){
            numberOfDivision = mCellWidthPlayer * 3;
        }
        int bgIndex, bgOdd, bgNet;
        // Even and odd rows alternate background sets; e.g. row 0 uses bg_index_blue and row 1
        // bg_index_blue_light for the rank cell.
        if(i % 2 == 0){
            bgIndex = R.drawable.bg_index_blue;
            bgOdd = R.drawable.bg_index_odd;
            bgNet = R.drawable.bg_net_odd;
        }else{
            bgIndex = R.drawable.bg_index_blue_light;
            bgOdd = R.drawable.bg_index_even;
            bgNet = R.drawable.bg_net_even;
        }

        ll.addView(new IndexTableView(mActivity, mCellWidthPlayer + paddingSmall, mCellScoreHeight, ranks, 3,
                isClickableConflict).createView(bgIndex, 0));
        // For non-duplicate rows the two createView calls differ only in the second argument,
        // which is true for the viewing user's own row.
        if (!membItem.getMemberId().equalsIgnoreCase(mUserId)) {
            if (duplicate == 0) {
                ll.addView(new IndexTableView(mActivity, numberOfDivision, mCellScoreHeight, name, 0,
                        true).createView(bgOdd, false, true, false));
            } else {
                ll.addView(new IndexTableView(mActivity, numberOfDivision, mCellScoreHeight, name, 0,
                        true).createMissingView(bgOdd, true, true, false));
            }
        } else {
            if (duplicate == 0) {
                ll.addView(new IndexTableView(mActivity, numberOfDivision, mCellScoreHeight, name, 0,
                        true).createView(bgOdd, true, true, false));
            } else {
                ll.addView(new IndexTableView(mActivity, numberOfDivision, mCellScoreHeight, name, 0,
                        true).createMissingView(bgOdd, true, true, false));
            }
        }
        if(!mLeaderBoard.isNetRankingMode()){
            String gross_value;
            // Unlike the net-mode gross cell, this value is filled even before the member has
            // started, from getGross or CompeUtils.getTotalScore depending on the score-change
            // preference.
            gross_value = mActivity.getPrefScoreChange() == 1 ? membItem.getGross() : CompeUtils.getInstance().getTotalScore(membItem);
            ll.addView(new IndexTableView(mActivity, (mCellWidthPlayer *2) - paddingSmall, mCellScoreHeight,
                    gross_value, 0, isClickableConflict)
                    .createView(bgOdd, 0));

            ll.addView(new IndexTableView(mActivity, (mCellWidthPlayer*2) - (paddingSmall * 2), mCellScoreHeight,
                    currHole, 0, isClickableConflict).createView(bgOdd, 0));
        }else{
            // The net background goes on the column that is the active sort: GROSS when the rank
            // type is 0, NET when it is 1.
            ll.addView(new IndexTableView(mActivity, mCellWidthPlayer + paddingBigger, mCellScoreHeight, gross, 0,
                    isClickableConflict).createView(mActivity.getPrefRankType() == 1
                    ? bgOdd : bgNet, 0));

            // The handicap goes through CompeUtils.invertNegativeHandicap before display, and is
            // empty unless the HDCP condition above set it.
            String modifyHandicap = CompeUtils.getInstance().invertNegativeHandicap(handicap);

            ll.addView(new IndexTableView(mActivity, mCellWidthPlayer + paddingBigger, mCellScoreHeight, modifyHandicap, 0,
                    isClickableConflict).createView(bgOdd, 0));

            // The net value goes through CompeUtils.getRoundValue for display and is empty until
            // the member has started.
            ll.addView(new IndexTableView(mActivity, mCellWidthPlayer + paddingBigger, mCellScoreHeight, CompeUtils.getInstance().getRoundValue(net), 0,
                    isClickableConflict).createView(mActivity.getPrefRankType() == 1 ? bgNet : bgOdd, 0));
        }

        mLlScore.addView(ll);
    }
}
