/*
 * Renders a portrait leaderboard as an expandable list in which each group row is one member and
 * each group has exactly one child holding that member's hole-by-hole card. Cell sizes are
 * computed once in the constructor from the given width. getGroupView also stores a column width
 * that the child views read later. On every bind the adapter reads display preferences and flags
 * from the hosting activity. It also enables or disables two of the activity's buttons when the
 * current user's row is drawn, and shows tooltips through the activity's UI thread.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

/**
 * Adapter for Portrait Mode.
 */
public class LeaderBoardPortraitAdapter extends BaseExpandableListAdapter {

    private static final int TOTAL_AT_ROUND1 = 9;

    private static final int TOTAL_AT_ROUND2 = 18;

    /**
     * Number of child hole cells that fit across the width; each hole cell is width / 12.
     */
    private static final int TOTAL_COLUMN = 12; // 20 * 3/5

    /**
     * The width is split into 20 units, and the group and child heights and group cell width are
     * whole multiples of one such unit.
     */
    private static final int SCREEN_RATE = 20;

    private static final double TABLE_HEIGHT = 2;

    /**
     * Child row height in width units: 2 * 15 / 16 = 1.875 units.
     */
    private static final double CHILD_HEIGHT = 2 * 15d / 16d;

    private static final double TABLE_CELL_WIDTH = 4;

    private final LayoutInflater mLayoutInflater;

    private final LeaderBoardTableActivity mContext;

    private final LeaderBoard mLeaderBoard;

    /**
     * Id matched case-insensitively against each member id to pick out the current user's row. It
     * is the logged-in id, or the guest id when there is no access token.
     */
    private String mUserId;

    private int mGroupCellHeight;

    private int mGroupCellWidth;

    /**
     * Set in getGroupView as group cell width minus the rank dimension, and read by the child
     * views as the course-name column width and when sizing the total column. It stays 0 until a
     * group view has been built.
     */
    private int mWidthItemGroupSpecial;

    private int mChildCellHeight;

    private int mChildCellWidth;

    private final int mWidth;

    private final LinearLayout mLlShowHiddenHole;

    private final LinearLayout mLlShareCompe;

    /**
     * First-run score-detail tooltip. While it is showing, no duplicate-entry tooltip is opened.
     */
    private PopupWindow mPopupWindow = null;

    /**
     * Passed to most IndexTableView cells. The name cells in the group row always pass true
     * instead.
     */
    private boolean isClickableConflict;

    public LeaderBoardPortraitAdapter(LeaderBoardTableActivity context,
                                      LeaderBoard leaderBoard,
                                      int width,
                                      LinearLayout llShowHiddenHode,
                                      LinearLayout llShareCompe,
                                      boolean isClickableConflict) {
        super();
        mContext = context;
        mLeaderBoard = leaderBoard;
        // mWidth must be assigned before initSizeViews runs, because the group sizes there read
        // the field rather than the parameter.
        mWidth = width;
        mLlShowHiddenHole = llShowHiddenHode;
        mLlShareCompe = llShareCompe;
        this.isClickableConflict = isClickableConflict;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mLayoutInflater = inflater;
        mUserId = LoginSession.getInstance().getUserId();
        // With no access token the user is treated as a guest, so the guest id replaces the login
        // id for the own-row check.
        if (LoginSession.getInstance().getAccessToken() == null) {
            mUserId = CompeGuestSession.getInstance().getGuestId();
        }
        initSizeViews(width);
    }

    @Override
    public List<LeaderBoardMember> getChild(int groupPosition, int childPosition) {
        return mLeaderBoard.getLeaderBoardMembers();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds the single child of a group: front-nine row, back-nine row, then a footer row. It may
     * also open a first-run tooltip or a duplicate-entry tooltip anchored on this view.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View retView = convertView;
        if (retView == null) {
            retView = mLayoutInflater.inflate(R.layout.leaderboard_item_child, null);
        }
        final View _convertView = retView;

        final LinearLayout layoutRow = (LinearLayout) retView.findViewById(R.id.item_ll_row);
        // A recycled view still holds the previous member's rows; without clearing, rows would
        // pile up on every rebind.
        layoutRow.removeAllViews();
        initChildView(layoutRow, mLeaderBoard.getLeaderBoardMembers().get(groupPosition), true);
        initChildView(layoutRow, mLeaderBoard.getLeaderBoardMembers().get(groupPosition), false);

        final LinearLayout _llRow = new LinearLayout(mContext);
        _llRow.setOrientation(LinearLayout.HORIZONTAL);

        // The footer carries the hidden-hole label only while the activity is showing hidden
        // holes; otherwise it is an empty cell of the same size.
        if (mContext.isShowHiddenHole()) {
            _llRow.addView(new IndexTableView(mContext, mWidth, mChildCellHeight, ": 隠しホール", 0, isClickableConflict)
                    .createView(R.drawable.bg_child_bottom_view, true));
        } else {
            _llRow.addView(new IndexTableView(mContext, mWidth, mChildCellHeight, "", 0, isClickableConflict).createView(R.drawable.bg_child_bottom_view, false));
        }

        layoutRow.addView(_llRow);
        // A stored value of 0 means the score-detail tooltip has never been shown. It is shown
        // once here and the preference is set to 1. The value is read before the posted task runs,
        // so the duplicate tooltip below is not attempted in the same bind.
        final int isShowTooltipScoreDetail = new AppSharedPreferences().getIS_SHOW_TOOLTIP_SCORE_DETAIL();
        if (isShowTooltipScoreDetail == 0) {
            mContext.runOnUiThread(
                    () -> {
                        mPopupWindow = CompeUtils.getInstance().popupToolTip(mContext, mLayoutInflater, R.layout.alert_view, true, false);
                        final int popupHorizontalOff = (int) mContext.getResources().getDimension(R.dimen.popup_leaderboard_arrow_value_x);
                        final int popupVerticalOff = (int) mContext.getResources().getDimension(R.dimen.popup_leaderboard_arrow_value_y);
                        mPopupWindow.showAsDropDown(_convertView, popupHorizontalOff, popupVerticalOff);
                        new AppSharedPreferences().setIS_SHOW_TOOLTIP_SCORE_DETAIL(1);
                    }
            );
        }

        // Integer.parseInt throws if the duplicate flag is null or not numeric. The duplicate
        // tooltip is considered only for flagged members and only after the first-run tooltip has
        // been recorded.
        if (Integer.parseInt(mLeaderBoard.getLeaderBoardMembers().get(groupPosition).getIsDuplicate()) == 1 && isShowTooltipScoreDetail == 1) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                //NOP
            } else {
                // No duplicate tooltip is opened while the activity reports a data refresh in
                // progress.
                if (!mContext.isRefreshData()) {
                    mContext.runOnUiThread(
                            () -> {
                                final int popupHorizontalOff = (int) mContext.getResources().getDimension(R.dimen.popup_leaderboard_duplicate_value_x);
                                final int popupVerticalOff = (int) mContext.getResources().getDimension(R.dimen.popup_leaderboard_duplicate_value_y);
                                // An open duplicate popup is dismissed and cleared first, so at
                                // most one is on screen at a time.
                                if (mContext.getPopupDuplicate() != null) {
                                    if (mContext.getPopupDuplicate().isShowing()) {
                                        mContext.getPopupDuplicate().dismiss();
                                        mContext.setPopupDuplicate(null);
                                    }
                                }
                                // The popup is skipped while sharing or right after the
                                // show-hidden button was clicked. The click flag is then cleared,
                                // so only the next bind after a click is affected.
                                if (!mContext.isSharing() && !mContext.isBtnShowHiddenClick()) {
                                    mContext.setPopupDuplicate(CompeUtils.getInstance().popupToolTip(mContext, mLayoutInflater, R.layout.alert_view_duplicate, true, true));
                                    mContext.getPopupDuplicate().showAsDropDown(_convertView, popupHorizontalOff, popupVerticalOff);
                                }
                                mContext.setIsBtnShowHiddenClick(false);
                            }
                    );
                }
            }
        }

        return retView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per member, because a single child view holds both nines and the footer.
        return 1;
    }

    @Override
    public LeaderBoardMember getGroup(int groupPosition) {
        return mLeaderBoard.getLeaderBoardMembers().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mLeaderBoard.getLeaderBoardMembers().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds a new row on every call and ignores convertView. Columns are rank and name, then
     * either score and hole, or gross, handicap and net, depending on net ranking mode.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View retLayout = convertView;
        final int leaderboardTableRankWidth = (int) mContext.getResources().getDimension(R.dimen.leaderboard_table_rank_width);
        final int leaderboardTableWidthNormal = (int) mContext.getResources().getDimension(R.dimen.leaderboard_table_width_normal);
        final int leaderboardTablePlayerWidth = (int) mContext.getResources().getDimension(R.dimen.leaderboard_table_player_width);

        LinearLayout llRow = new LinearLayout(mContext);
        llRow.setOrientation(LinearLayout.HORIZONTAL);

        // Recomputed on every group bind; the child views depend on this value being set.
        mWidthItemGroupSpecial = mGroupCellWidth - leaderboardTableRankWidth;

        final LeaderBoardMember item = mLeaderBoard.getLeaderBoardMembers().get(groupPosition);
        final int style;
        final int colorStyleScore;
        final int colorStyleNet;
        // Rows alternate backgrounds: positions 0, 2, 4… use the blue and odd drawables, and
        // positions 1, 3… use the light and even ones.
        if (groupPosition % 2 == 0) {
            style = R.drawable.bg_index_blue;
            colorStyleScore = R.drawable.bg_index_odd;
            colorStyleNet = R.drawable.bg_net_odd;
        } else {
            style = R.drawable.bg_index_blue_light;
            colorStyleScore = R.drawable.bg_index_even;
            colorStyleNet = R.drawable.bg_net_even;
        }
        String strName = "";
        if (item.getMemberName() != null) {
            strName = item.getMemberName();
        }
        String strRank = "";
        String strValue = "";
        String strRound = "";
        String strNet = "";
        String strHdcp = "";
        // A member whose current hole parses to 0 has not started, so rank, hole, gross, net and
        // handicap all stay blank.
        if (Utilities.getInstance().tryParseInt(item.getCurrentHole()) != 0) {
            strRank = "" + item.getRanks();
            strRound = item.getCurrentHole();

            // Net is shown only in net ranking mode; in the other mode the cell reads "-".
            if (item.getNet() != null && Utilities.getInstance().tryParseInt(strRound) != 0) {
                if (mLeaderBoard.isNetRankingMode()) {
                    strNet = item.getNet();
                } else {
                    strNet = "-";
                }
            }
            // In Peoria mode the handicap is left blank unless the hole value is positive.
            if (!(Utilities.getInstance().tryParseInt(strRound) <= 0 && mLeaderBoard.isPeoriaMode())
                    && item.getHdcp() != null) {
                strHdcp = item.getHdcp();
            }
            if (item.getGross() != null) {
                strValue = item.getGross();
            }
            // Reaching hole 18 displays "F" instead of a hole number.
            if (Utilities.getInstance().tryParseInt(strRound) == 18) {
                strRound = "F";
            }
        }

        // Both middle columns get half of (2 × group cell width − normal width). For example, with
        // a group cell of 216 and a normal width of 100 each is 158.
        final int widthCol2 = (mGroupCellWidth * 2 - leaderboardTableWidthNormal) / 2;
        final int widthCol3 = (mGroupCellWidth * 2 - leaderboardTableWidthNormal) / 2;
        // col1 takes the remaining width, so in net mode the rank, name, gross, handicap and net
        // columns add up to exactly mWidth.
        final int col1 = mWidth - (mGroupCellWidth - leaderboardTableRankWidth + mGroupCellWidth + leaderboardTablePlayerWidth - leaderboardTableRankWidth + widthCol2 + widthCol3);
        llRow.addView(new IndexTableView(mContext, (mGroupCellWidth - leaderboardTableRankWidth), mGroupCellHeight, strRank,
                3, isClickableConflict)
                .createView(style, 0));

        final String strMemberId = item.getMemberId();
        final int isDuplicate = Utilities.getInstance().tryParseInt(item.getIsDuplicate());
        // Name column width when not in net ranking mode. In net mode the name column is narrower
        // (group cell − rank + player width) to make room for the three value columns.
        final int mCellWidthAtFirst = mGroupCellWidth * 2 + leaderboardTablePlayerWidth - leaderboardTableWidthNormal - 2 * leaderboardTableRankWidth;
        final int mCellWidth;
        if (!mLeaderBoard.isNetRankingMode()) {
            mCellWidth = mCellWidthAtFirst;
        } else {
            mCellWidth = mGroupCellWidth - leaderboardTableRankWidth + leaderboardTablePlayerWidth;
        }
        // Other members' names are drawn with the own-row flag false. Duplicate entries use
        // createMissingView, passing true whoever the member is.
        if (!strMemberId.equalsIgnoreCase(mUserId)) {
            if (isDuplicate == 0) {
                llRow.addView(new IndexTableView(mContext, mCellWidth, mGroupCellHeight, strName, 0, true)
                        .createView(colorStyleScore, false, false, isExpanded));
            } else {
                llRow.addView(new IndexTableView(mContext, mCellWidth, mGroupCellHeight, strName, 0, true)
                        .createMissingView(colorStyleScore, true, false, isExpanded));
            }
        } else {

            if (isDuplicate == 0) {
                // user
                llRow.addView(new IndexTableView(mContext, mCellWidth, mGroupCellHeight, strName, 0, true)
                        .createView(colorStyleScore, true, false, isExpanded));
            } else {
                llRow.addView(new IndexTableView(mContext, mCellWidth, mGroupCellHeight, strName, 0, true)
                        .createMissingView(colorStyleScore, true, false, isExpanded));
            }

            // The share and show-hidden buttons are enabled only once the current user has reached
            // hole 18. They change only when this user's row is bound.
            if (Utilities.getInstance().tryParseInt(item.getCurrentHole()) == 18) {
                mLlShowHiddenHole.setBackgroundResource(R.drawable.bg_layout_input4);
                mLlShowHiddenHole.setEnabled(true);
                mLlShareCompe.setBackgroundResource(R.drawable.bg_layout_input4);
                mLlShareCompe.setEnabled(true);
            } else {
                mLlShowHiddenHole.setBackgroundResource(R.drawable.btn_blue_ov);
                mLlShowHiddenHole.setEnabled(false);
                mLlShareCompe.setBackgroundResource(R.drawable.btn_blue_ov);
                mLlShareCompe.setEnabled(false);
            }
        }

        // Score column shows gross when the score-change preference is 1, otherwise the total from
        // CompeUtils. It is followed by the hole/"F" column.
        if (!mLeaderBoard.isNetRankingMode()) {
            llRow.addView(new IndexTableView(mContext, mGroupCellWidth, mGroupCellHeight,
                    (mContext.getPrefScoreChange() == 1) ? item.getGross() : CompeUtils.getInstance().getTotalScore(item),
                    0, isClickableConflict)
                    .createView(colorStyleScore, 0));

            llRow.addView(new IndexTableView(mContext, mGroupCellWidth, mGroupCellHeight, strRound, 0, isClickableConflict)
                    .createView(colorStyleScore, 0));
        } else {
            // The rank-type preference swaps the score and net backgrounds between the gross and
            // net cells. With 1, gross gets the score style and net gets the net style.
            llRow.addView(new IndexTableView(mContext, widthCol2, mGroupCellHeight, strValue, 0, isClickableConflict)
                    .createView((mContext.getPrefRankType() == 1) ? colorStyleScore : colorStyleNet, 0));

            strHdcp = CompeUtils.getInstance().invertNegativeHandicap(strHdcp);
            llRow.addView(new IndexTableView(mContext, widthCol2, mGroupCellHeight, strHdcp, 0, isClickableConflict)
                    .createView(colorStyleScore, 0));

            llRow.addView(new IndexTableView(mContext, col1, mGroupCellHeight, CompeUtils.getInstance().getRoundValue(strNet), 0, isClickableConflict)
                    .createView((mContext.getPrefRankType() == 1) ? colorStyleNet : colorStyleScore, 0));
        }
        retLayout = llRow;

        return retLayout;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Wraps one nine in a vertical container and appends it to the child row. getChildView calls
     * this for the front nine first, then the back nine.
     */
    private void initChildView(LinearLayout layoutRow, final LeaderBoardMember leaderBoardMember,
                               boolean isFront) {

        LinearLayout llMain = new LinearLayout(mContext);
        llMain.setOrientation(LinearLayout.VERTICAL);

        // detail each part
        final LinearLayout innerLayout = new LinearLayout(mContext);

        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        initChildHoleIndex(leaderBoardMember, innerLayout, isFront);
        llMain.addView(innerLayout);

        layoutRow.addView(llMain);
    }

    /**
     * Fills one nine: the course-name cell, nine hole cells, then a total cell. Data comes from
     * comma-separated strings on the member. Pars and scores must be non-null because they are
     * trimmed. Blank pars or scores, or null hidden holes, leave empty arrays.
     */
    private void initChildHoleIndex(LeaderBoardMember leaderBoardMember,
                                    LinearLayout tableItem, boolean isFront) {
        final String strHoles;
        String[] holes = new String[0];
        String[] arrayHiddenHole = new String[0];
        String[] scoreHoles = new String[0];
        final String strScoreHoles;
        final String strCourseName;
        final String strHiddenHoles;
        if (isFront) {
            strHoles = leaderBoardMember.getFrontPars();
            strHiddenHoles = leaderBoardMember.getFrontHiddens();
            strScoreHoles = leaderBoardMember.getFrontScores();
            strCourseName = leaderBoardMember.getFrontCourseName();
        } else {
            strHoles = leaderBoardMember.getBackPars();
            strHiddenHoles = leaderBoardMember.getBackHiddens();
            strScoreHoles = leaderBoardMember.getBackScores();
            strCourseName = leaderBoardMember.getBackCourseName();
        }
        if (!"".equalsIgnoreCase(strHoles.trim())) {
            holes = strHoles.split(",");
        }
        if (strHiddenHoles != null) {
            arrayHiddenHole = strHiddenHoles.split(",");
        }
        if (!"".equalsIgnoreCase(strScoreHoles.trim())) {
            scoreHoles = strScoreHoles.split(",");
        }

        // The course-name cell is two child heights tall so it lines up with the hole-number and
        // score cells stacked in each hole column.
        tableItem.addView(new IndexTableView(mContext, mWidthItemGroupSpecial, mChildCellHeight * 2, strCourseName, 3, isClickableConflict)
                .createView(R.drawable.bg_child_index, 0));
        final int mMaxHole;
        final int mCurHole;
        // Front nine shows holes 1–9 and back nine holes 10–18. The numbers are both displayed and
        // used to index the per-nine arrays.
        if (isFront) {
            mCurHole = 1;
            mMaxHole = 9;
        } else {
            mCurHole = 10;
            mMaxHole = 18;
        }
        for (int index = mCurHole; index <= mMaxHole; index++) {

            tableItem.addView(initDetailView(index, leaderBoardMember.getMemberId(),
                    leaderBoardMember.getMemberName(), arrayHiddenHole, holes, scoreHoles, leaderBoardMember));
        }
        tableItem.addView(initDetailTotalView(scoreHoles, holes));
    }

    /**
     * Builds one hole column: a hole-number cell, flagged when the hole is hidden and hidden holes
     * are shown, above a score cell. Score -1 shows "-", -2 shows "?" on the miss background, and
     * otherwise the raw score or score minus par.
     */
    private View initDetailView(int hole, String memberId, String memberName,
                                String[] arrayHiddenHole, String[] holes, String[] scoreHoles, LeaderBoardMember item) {
        View retView = null;
        final LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        // 1 when this hole is a hidden hole and hidden holes are shown
        int isHiddenWhenShowing = 0;
        // Hidden-hole numbers are per nine, so holes 10–18 are mapped to 1–9 before comparing. For
        // example, hole 12 becomes 3 and matches "3" in "3,7". Blank entries are skipped.
        if (mContext.isShowHiddenHole() && arrayHiddenHole.length != 0) {
            for (String hiddenHole : arrayHiddenHole) {
                final int index;
                if (hole > 9) {
                    index = hole - 9;
                } else {
                    index = hole;
                }
                if (!"".equalsIgnoreCase(hiddenHole)) {
                    if (index == Utilities.getInstance().tryParseInt(hiddenHole)) {
                        isHiddenWhenShowing = 1;
                        break;
                    }
                }
            }
        }

        mainLayout.addView(new IndexTableView(mContext, mChildCellWidth, mChildCellHeight,
                "" + hole, 3, isClickableConflict)
                .createView(R.drawable.bg_child_index, isHiddenWhenShowing));

        // Array index within the nine: hole 1 gives 0, and hole 12 gives 12 − 10 = 2.
        int curHoleScore = hole - 1;
        if (hole > 9) {
            curHoleScore = hole - 10;
        }

        final int score;
        // A score array with fewer than two entries is treated as having no scores, so the cell
        // shows "-".
        if (scoreHoles.length > 1) {
            score = Utilities.getInstance().tryParseInt(scoreHoles[curHoleScore]);
        } else {
            score = -1;
        }

        final int par;
        final View index;
        if (score == -1) {
            index = new IndexTableView(mContext, mChildCellWidth, mChildCellHeight, "-", 0, isClickableConflict)
                    .createScoreView(hole, memberId, memberName, R.drawable.bg_index_odd, 0, false, false, item);

            mainLayout.addView(index);
        } else if (score == -2) {
            index = new IndexTableView(mContext, mChildCellWidth, mChildCellHeight, "?", 0, isClickableConflict)
                    .createScoreView(hole, memberId, memberName, R.drawable.bg_input_miss_select, 0, true, false, item);

            mainLayout.addView(index);
        } else {
            // Par is read only for real scores. For example, score 5 on par 4 displays "1" in
            // relative mode.
            par = (holes.length > 1) ? Utilities.getInstance().tryParseInt(holes[curHoleScore]) : -1;
            // The raw score is shown when not in net mode with score-change 1, or in net mode with
            // rank type other than 1. The other two combinations show score minus par.
            if (!mLeaderBoard.isNetRankingMode()) {
                if (mContext.getPrefScoreChange() == 1) {
                    index = new IndexTableView(mContext, mChildCellWidth, mChildCellHeight, score + "", 0, isClickableConflict)
                            .createScoreView(hole, memberId, memberName, R.drawable.bg_index_odd, 0, false, true, item);
                } else {
                    index = new IndexTableView(mContext, mChildCellWidth, mChildCellHeight, (score - par) + "", 0, isClickableConflict)
                            .createScoreView(hole, memberId, memberName, R.drawable.bg_index_odd, 0, false, true, item);
                }
            } else if (mContext.getPrefRankType() == 1) {
                index = new IndexTableView(mContext, mChildCellWidth, mChildCellHeight, (score - par) + "", 0, isClickableConflict)
                        .createScoreView(hole, memberId, memberName, R.drawable.bg_index_odd, 0, false, true, item);
            } else {
                index = new IndexTableView(mContext, mChildCellWidth, mChildCellHeight, score + "", 0, isClickableConflict)
                        .createScoreView(hole, memberId, memberName, R.drawable.bg_index_odd, 0, false, true, item);
            }
            mainLayout.addView(index);
        }
        retView = mainLayout;

        return retView;
    }

    /**
     * Builds the nine's total column. It sums only non-negative scores, so the -1 and -2 markers
     * are skipped: "4,5,-1,3" gives 12.
     */
    private View initDetailTotalView(String[] scoreHoles, String[] holes) {
        View retView = null;

        int scoreCur = 0;
        String strScoreTotal = "";
        if (scoreHoles != null) {
            for (String scoreHole : scoreHoles) {
                int scoreTotal = Utilities.getInstance().tryParseInt(scoreHole);
                if (scoreTotal >= 0) {
                    scoreCur += scoreTotal;
                }
            }
        }
        // The raw sum is used under the same preference choices that make hole cells show raw
        // scores; otherwise CompeUtils computes the total from scores and pars.
        if (!mLeaderBoard.isNetRankingMode()) {
            if (mContext.getPrefScoreChange() == 1) {
                strScoreTotal = scoreCur + "";
            } else {
                strScoreTotal = CompeUtils.getInstance().getTotal(scoreHoles, holes);
            }
        } else {
            if (mContext.getPrefRankType() == 0) {
                strScoreTotal = scoreCur + "";
            } else {
                strScoreTotal = CompeUtils.getInstance().getTotal(scoreHoles, holes);
            }
        }
        final LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The total column takes whatever width remains after nine hole cells and the course-name
        // column. With width 1080 and hole cells of 90, that is 270 minus the course column.
        final int cellWidthColumn = mWidth - (mChildCellWidth * 9 + mWidthItemGroupSpecial);
        mainLayout.addView(new IndexTableView(mContext, cellWidthColumn, mChildCellHeight,
                mContext.getString(R.string.text_compe_total), 5, isClickableConflict)
                .createView(R.drawable.bg_child_index, 0));
        mainLayout.addView(new IndexTableView(mContext, cellWidthColumn, mChildCellHeight,
                strScoreTotal, 0, isClickableConflict)
                .createView(R.drawable.bg_index_odd, 0));
        retView = mainLayout;
        return retView;
    }

    /**
     * Divides the width into 20 units with integer division before scaling, so the remainder is
     * dropped. Width 1080 gives a unit of 54, child height (int) 101.25 = 101, child width 90,
     * group height 108 and group cell width 216. Width 1090 gives the same unit of 54.
     */
    private void initSizeViews(int width) {
        mChildCellHeight = (int) ((width / SCREEN_RATE) * CHILD_HEIGHT);
        mChildCellWidth = width / TOTAL_COLUMN;
        mGroupCellHeight = (int) ((mWidth / SCREEN_RATE) * TABLE_HEIGHT);
        mGroupCellWidth = (int) ((mWidth / SCREEN_RATE) * TABLE_CELL_WIDTH);
    }
}
