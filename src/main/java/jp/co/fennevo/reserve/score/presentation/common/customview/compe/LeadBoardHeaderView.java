/*
 * Builds the leaderboard table's header row from IndexTableView cells and appends it to the
 * table_portrait_header_table layout found in the given root view. All sizes derive from one width
 * unit, the screen width divided by SCREEN_RATE, plus dimension resources. The leaderboard's
 * net-ranking mode picks between two column sets. One is Rank, Player, a SCORE/GROSS toggle and
 * HOLE; the other is Rank, Player, GROSS, HDCP and NET with sort icons. Taps write the
 * score-change or rank-type preference through the activity and then ask it to reload with
 * onGetData(false).
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;

public class LeadBoardHeaderView {
    // table cell unit(width, height)
    private final static double TABLE_HEIGHT = 2.0;
    private final static double TABLE_CELL_WIDTH = 4.0;

    // アクティビティ
    private LeaderBoardTableActivity mActivity;

    // width
    private final static int SCREEN_RATE = 20;

    // 画面全体の幅(port)
    private int mScreenWidth;

    // スコア表示切り替えアイコン
    private boolean mIsGross;

    /**
     * Kept as a field so the toggle's click listener can swap its image after the header is built.
     */
    private ImageView mScoreChangeIconView;

    // テーブルの高さ
    private int mCellHeight;

    // テーブルのスコアの幅
    private int mCellWidth;
    /**
     * Keeps the full screen width. initView overwrites mScreenWidth with the width unit, so width
     * sums that need the whole screen use this field instead.
     */
    private int mWidth;

    //leaderboard information
    private LeaderBoard mLeaderBoard;

    /**
     * Passed unchanged to every header cell.
     */
    private boolean isClickableConflict;

    /**
     *  Initialize and set position leaderboard and gravity.
     * @param activity  LeaderBoardTableActivity
     * @param rootView     querying specify view in content view.
     * @param screenWidth   width of screen.
     * @param leaderBoard   get information leaderboard.
     */
    public LeadBoardHeaderView(LeaderBoardTableActivity activity, View rootView, int screenWidth, LeaderBoard leaderBoard,boolean isClickableConflict) {
        mActivity = activity;
        mScreenWidth = screenWidth;
        mWidth = screenWidth;
        mLeaderBoard = leaderBoard;
        this.isClickableConflict = isClickableConflict;
        // Builds and attaches the header during construction, so the root view must already
        // contain the header table and leaderBoard must be non-null.
        initView(rootView);
    }

    /**
     * set width
     *
     * @param rootView : main view
     */
    private void initView(View rootView) {
        // Integer division turns mScreenWidth into a width unit. For a 1080 px screen the unit is
        // 54, giving a cell height of 54 * 2 + 40 = 148 and a cell width of 54 * 4 = 216.
        LinearLayout tableHeaderLayout = (LinearLayout) rootView.findViewById(R.id.table_portrait_header_table);
        // テーブルの幅
        mScreenWidth /= SCREEN_RATE;

        // テーブルの高さ
        mCellHeight = (int) (mScreenWidth * TABLE_HEIGHT) + 40;

        mCellWidth = (int) (mScreenWidth * TABLE_CELL_WIDTH);

        View headerView = initHeaderView();
        tableHeaderLayout.addView(headerView);
    }

    /**
     *  Set view header.
     * @return View header.
     */
    private View initHeaderView() {
        LinearLayout rowHeader = new LinearLayout(mActivity);
        rowHeader.setOrientation(LinearLayout.HORIZONTAL);

        // Dimension values are converted to whole pixels by truncation.
        int rankWidth = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_rank_width);
        int normalWidth = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_width_normal);
        int playerWidth = (int) mActivity.getResources().getDimension(R.dimen.leaderboard_table_player_width);

        // The Rank cell is one cell width less rankWidth; the net-mode Player cell adds
        // playerWidth and also subtracts rankWidth.
        int rankWidth2 = mCellWidth - rankWidth;
        int playerWidth2 = mCellWidth + playerWidth - rankWidth;

        // GROSS and HDCP split two cell widths minus normalWidth evenly; integer division drops an
        // odd pixel, which NET absorbs.
        int grossWidth = (mCellWidth * 2 - normalWidth)/2;
        int hdcpWidth = (mCellWidth * 2 - normalWidth)/2;
        // NET takes whatever is left, so in net mode the five widths always add up to exactly
        // mWidth.
        int netWidth = mWidth - (rankWidth2 + playerWidth2 + grossWidth + hdcpWidth);

        IndexTableView indexRankTable = new IndexTableView(mActivity, rankWidth2, mCellHeight,
                "Rank", 3,isClickableConflict);
        View rankHeaderView = indexRankTable.createView(R.drawable.bg_index_blue_light, 0);
        rowHeader.addView(rankHeaderView);

        // This MATCH_PARENT, centered params object is shared by the icon wrapper layouts and is
        // also used when adding each icon to them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        View playerHeaderView;


        // Non-net mode builds Rank, Player, the score toggle cell at one cell width, and HOLE.
        if(!mLeaderBoard.isNetRankingMode()){
            // Player
            int width = mCellWidth * 2 + playerWidth - normalWidth - rankWidth * 2;
            // Player here is two cell widths plus playerWidth, minus normalWidth and twice
            // rankWidth; unlike net mode, no cell in this branch is sized from mWidth.
            IndexTableView indexPlayerTable = new IndexTableView(mActivity, width, mCellHeight,
                    "Player", 3,isClickableConflict);
            View sRowPlayerHeaderView = indexPlayerTable.createView(R.drawable.bg_index_blue_light, 0);
            rowHeader.addView(sRowPlayerHeaderView);

            // ScoreChange
            mScoreChangeIconView = new ImageView(mActivity);
            LinearLayout scoreChangeIconViewLayout = new LinearLayout(mActivity);
            scoreChangeIconViewLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams scPrms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mScoreChangeIconView.setLayoutParams(scPrms);
            mScoreChangeIconView.setPadding(5, 5, 5, 5);

            String SCORE_GROSS_TITLE;
            // A score-change preference of 1 starts with the on icon and the GROSS title; any
            // other value gives the off icon and SCORE.
            if (mActivity.getPrefScoreChange() == 1) {
                mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_on);
                SCORE_GROSS_TITLE = "GROSS";
            } else {
                mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_off);
                SCORE_GROSS_TITLE = "SCORE";
            }

            scoreChangeIconViewLayout.addView(mScoreChangeIconView, layoutParams);

            IndexTableView indexTableView = new IndexTableView(mActivity, mCellWidth, mCellHeight,
                    SCORE_GROSS_TITLE, 3,isClickableConflict);
            playerHeaderView = indexTableView.createTitleView(R.drawable.bg_index_blue_light,
                    scoreChangeIconViewLayout);

            playerHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click flips the preference between 0 and 1, with any non-zero value
                    // becoming 0.
                    if (mActivity.getPrefScoreChange() == 0) {
                        mActivity.setPrefScoreChange(1);
                    } else {
                        mActivity.setPrefScoreChange(0);
                    }

                    // The new value picks the icon and the sort: pref 1 calls changeSort(false),
                    // storing rank type 0, and pref 0 calls changeSort(true), storing rank type 1.
                    // The title text set at build time is not touched here.
                    if (mActivity.getPrefScoreChange() == 1) {
                        mIsGross = false;
                        mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_on);
                    } else {
                        mIsGross = true;
                        mScoreChangeIconView.setImageResource(R.drawable.btn_scorechange_off);
                    }

                    changeSort(mIsGross);
                }
            });
            rowHeader.addView(playerHeaderView);

            // HOLE
            IndexTableView indexHoleTable = new IndexTableView(mActivity, mCellWidth, mCellHeight,
                    "HOLE", 3,isClickableConflict);
            View rHoleHeaderView = indexHoleTable.createView(R.drawable.bg_index_blue_light, 0);

            rowHeader.addView(rHoleHeaderView);
        }else{
            // Net mode sizes Player with playerWidth2, then adds GROSS, HDCP and NET with the
            // computed widths.
            IndexTableView indexPlayerTable = new IndexTableView(mActivity, playerWidth2, mCellHeight,
                    "Player", 3,isClickableConflict);
            View rPlayerHeaderView = indexPlayerTable.createView(R.drawable.bg_index_blue_light, 0);

            rowHeader.addView(rPlayerHeaderView);

            /////////////////GROSS///////////////

            LinearLayout grossLayout = new LinearLayout(mActivity);
            grossLayout.setLayoutParams(layoutParams);
            ImageView sortGrossIcon = new ImageView(mActivity);
            // This params object is reused for the NET icon below, so both sort icons share one
            // instance.
            LinearLayout.LayoutParams scPrms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            scPrms.gravity = Gravity.CENTER;
            sortGrossIcon.setLayoutParams(scPrms);
            sortGrossIcon.setPadding(5, 5, 5, 5);
            // The icons mark the active rank type: 0 lights GROSS and 1 lights NET.
            if (mActivity.getPrefRankType() == 0) {
                sortGrossIcon.setImageResource(R.drawable.btn_ranksort_on);
            } else {
                sortGrossIcon.setImageResource(R.drawable.btn_ranksort_off);
            }
            grossLayout.addView(sortGrossIcon, layoutParams);


            IndexTableView indexTableView = new IndexTableView(mActivity, grossWidth, mCellHeight,
                    "GROSS", 3, isClickableConflict);

            playerHeaderView = indexTableView.createTitleView(R.drawable.bg_index_blue_light, grossLayout);
            rowHeader.addView(playerHeaderView);
            // A GROSS tap stores rank type 0 and reloads; the icons are set only when the header
            // is built.
            playerHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSort(false);
                }
            });

            /////////////////HDCP/////////////

            IndexTableView indexHcprTable = new IndexTableView(mActivity, hdcpWidth, mCellHeight,
                    "HDCP", 3,isClickableConflict);
            View rHcprHeaderView = indexHcprTable.createView(R.drawable.bg_index_blue_light, 0);

            rowHeader.addView(rHcprHeaderView);


            ////////////////NET//////////

            LinearLayout netLayout = new LinearLayout(mActivity);
            netLayout.setLayoutParams(layoutParams);

            ImageView sortNetIcon = new ImageView(mActivity);

            sortNetIcon.setLayoutParams(scPrms);
            sortNetIcon.setPadding(5, 5, 5, 5);
            if (mActivity.getPrefRankType() == 1) {
                sortNetIcon.setImageResource(R.drawable.btn_ranksort_on);
            } else {
                sortNetIcon.setImageResource(R.drawable.btn_ranksort_off);
            }

            netLayout.addView(sortNetIcon, layoutParams);

            IndexTableView indexNetTable = new IndexTableView(mActivity, netWidth, mCellHeight,
                    "NET", 3,isClickableConflict);
            View rNetHeaderView = indexNetTable.createTitleView(R.drawable.bg_index_blue_light, netLayout);
            rNetHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A NET tap stores rank type 1 and reloads.
                    changeSort(true);

                }
            });
            rowHeader.addView(rNetHeaderView);

        }

        return rowHeader;
    }

    /**
     *  Switches the ranking sort between net and gross, then reloads the data.
     * @param isSortByNet  if true sort by net, false sort by gross.
     */
    public void changeSort(final boolean isSortByNet) {
        // The stored value, 1 for net and 0 for gross, is what initHeaderView reads back through
        // getPrefRankType to light the sort icons.
        mActivity.setPrefRankType(isSortByNet ? 1 : 0);
        mActivity.onGetData(false);
    }
}
