/*
 * Builds the individual cell views of a leader board table for a LeaderBoardTableActivity. Each
 * instance holds one cell's size, text and style type, and each create method wraps a TextView in
 * nested layouts with the given background, then passes the text through initialViews to pick text
 * appearance and colour from mType. Score cells draw either gross numbers or relative-to-par
 * labels, depending on two activity preferences. Missing-score cells can open a popup listing
 * duplicate entries parsed from the member's duplicate score strings. createView(int) rewrites the
 * mTitle and mPutt fields through getScorePutt before drawing, so any builder called on the same
 * instance afterwards sees the rewritten text.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.presentation.common.customview.BigTextView;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;

/**
 * Index TableView
 * <p/>
 * Creates the cell views for the compe leader board table
 */
public class IndexTableView {

    /**
     * Style selectors stored in mType and switched on by initialViews; any value outside 0 to 6
     * falls to its default branch, which only paints a white background.
     */
    public static final int NAME_TYPE = 0;
    public static final int TITLE_TYPE = 1;
    public static final int TITLE_GRAY = 2;
    public static final int TABLE_TITLE_TYPE = 3;
    public static final int TABLE_SCORE_PUTT = 4;
    public static final int TOTAL_TYPE = 5;
    public static final int INDEX_TYPE = 6;

    // Resources of score type
    public static final int CONDOR = -4;
    public static final int ALBATROSS = -3;
    public static final int EAGLE = -2;
    /**
     * BIRDIE's value of -1 is also the number getScorePutt compares both parsed fields against
     * when deciding that score or putt is unset.
     */
    public static final int BIRDIE = -1;
    public static final int PAR = 0;
    public static final int BOGEY = 1;
    public static final int DOUBLE_BOGEY = 2;

    /**
     * Height and width of the cell, passed straight into LayoutParams and so taken as pixels. The
     * createView(int, boolean) builder uses only the height and fills the parent's width.
     */
    private int mHeight;
    private int mWidth;
    /**
     * Text of the cell. Score builders parse it as an integer, and getScorePutt may clear it.
     */
    private String mTitle = "";
    /**
     * Putt text drawn by createView(int). No constructor sets it, so it stays empty until
     * getScorePutt assigns "-" or clears it.
     */
    private String mPutt = "";
    /**
     * Chooses which branch of initialViews styles the text views.
     */
    private int mType;
    private boolean isCsMask = false;
    /**
     * Holds the popup created by the most recent tap on a missing-score cell. The close and modify
     * buttons dismiss whatever this field refers to when they are pressed.
     */
    private PopupWindow mMissingWindow;

    /**
     * Orange color
     */
    private int mOrangeColor;
    /**
     * Blue color
     */
    private int mBlueColor;

    private boolean isClickableConflict;
    /**
     * Request Activity
     */
    private LeaderBoardTableActivity mContext;

    /**
     * Constructor
     *
     * @param pContext            Request Activity
     * @param pWidth              Width of view
     * @param pHeight             Height of view
     * @param pTitle              Title of view
     * @param pType               Type of view
     * @param isCsMask            Whether the name view is masked for analytics
     * @param isClickableConflict Whether a missing score cell opens the duplicate score popup
     */
    public IndexTableView(LeaderBoardTableActivity pContext, int pWidth, int pHeight, String pTitle, int pType, boolean isCsMask, boolean isClickableConflict) {
        mWidth = pWidth;
        mHeight = pHeight;
        // The literal text "null" is treated like a null title, so a value that was turned into a
        // string from null shows as an empty cell rather than the word.
        mTitle = pTitle == null || pTitle.equals("null") ? "" : pTitle;
        mType = pType;
        mContext = pContext;
        this.isCsMask = isCsMask;
        this.isClickableConflict = isClickableConflict;
    }

    /**
     * Constructor
     *
     * @param pContext            Request Activity
     * @param pWidth              Width of view
     * @param pHeight             Height of view
     * @param pTitle              Title of view
     * @param pType               Type of view
     * @param isClickableConflict Whether a missing score cell opens the duplicate score popup
     */
    public IndexTableView(LeaderBoardTableActivity pContext, int pWidth, int pHeight, String pTitle, int pType, boolean isClickableConflict) {
        // Delegates with isCsMask false, so name cells built by an instance made this way are
        // never passed to CSAnalytics.mask.
        this(pContext, pWidth, pHeight, pTitle, pType, false, isClickableConflict);
    }


    /**
     * Builds a hole label cell that spans the parent's width at height mHeight, with its text
     * right-aligned and the hole icon drawn as a left compound drawable. When isShowHole is false
     * the text view is GONE, so only the background remains.
     */
    public View createView(int resId, boolean isShowHole) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeight);

        RelativeLayout holeFather = new RelativeLayout(mContext);
        holeFather.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        holeFather.setPadding(0, 0, 5, 0);
        holeFather.setLayoutParams(layoutParams);
        holeFather.setBackgroundResource(resId);
        TextView hole = new TextView(mContext);
        hole.setText(mTitle);
        hole.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lb_hole, 0, 0, 0);
        hole.setCompoundDrawablePadding(5);
        // Hiding uses GONE rather than INVISIBLE, so the hidden label takes no space in the
        // layout.
        if (isShowHole) {
            hole.setVisibility(View.VISIBLE);
        } else {
            hole.setVisibility(View.GONE);
        }
        initialViews(hole, null);
        holeFather.removeAllViews();
        holeFather.addView(hole);
        return holeFather;
    }


    /**
     * isShowHole 1: show the hole icon behind the title
     */
    public View createView(int resId, int isShowHole) {
        LinearLayout scoreFather = new LinearLayout(mContext);
        RelativeLayout mLayout = new RelativeLayout(mContext);
        mLayout.setGravity(Gravity.CENTER);

        TextView mTvTitle = new TextView(mContext);
        mTvTitle.setText(mTitle);
        // Only the value 1 adds the hole icon; any other value leaves just the title. The icon is
        // added first, and both it and the title are centred, so the title is drawn on top of the
        // icon.
        if (isShowHole == 1) {
            ImageView hole = new ImageView(mContext);
            hole.setBackgroundResource(R.drawable.icon_lb_hole);
            mLayout.addView(hole);

            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            hole.setLayoutParams(rparams);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvTitle.setLayoutParams(params);
        mTvTitle.setGravity(Gravity.CENTER);

        mLayout.addView(mTvTitle);
        scoreFather.setBackgroundResource(resId);
        // Unlike the hole label builder above, this cell has a fixed size of mWidth by mHeight.
        scoreFather.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        scoreFather.setGravity(Gravity.CENTER);

        initialViews(mTvTitle, null);

        scoreFather.addView(mLayout);
        return scoreFather;
    }

    /**
     * Creates the title cell, with an optional icon view below the title
     */
    public View createTitleView(int resId, LinearLayout ll) {

        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout mLayout = new LinearLayout(mContext);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);

        TextView mTvTitle = new TextView(mContext);
        mTvTitle.setText(mTitle);

        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rparams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mTvTitle.setLayoutParams(rparams);
        mTvTitle.setGravity(Gravity.CENTER);

        // Title and the optional ll sit in one vertical layout, so ll appears directly under the
        // title. A null ll leaves the title alone in the cell.
        mLayout.addView(mTvTitle);
        if (ll != null)
            mLayout.addView(ll);

        layout.setBackgroundResource(resId);
        layout.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        layout.setGravity(Gravity.CENTER);

        initialViews(mTvTitle, null);
        // Set after initialViews so that white replaces whatever colour the type's style or branch
        // chose.
        mTvTitle.setTextColor(Color.WHITE);

        layout.addView(mLayout);
        return layout;
    }

    /**
     * Course header cell
     *
     * @param isShowHole 1: show the hole icon behind the title
     */
    public View createCourseHeaderView(int resId, int isShowHole) {
        LinearLayout layout = new LinearLayout(mContext);
        RelativeLayout mLayout = new RelativeLayout(mContext);
        mLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView mTvTitle = new TextView(mContext);
        mTvTitle.setText(mTitle);

        // Same icon rule as createView(int, int): only 1 adds the icon behind the title.
        if (isShowHole == 1) {
            ImageView hole = new ImageView(mContext);
            hole.setBackgroundResource(R.drawable.icon_lb_hole);
            mLayout.addView(hole);

            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            hole.setLayoutParams(rparams);
        }


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The title differs from the centred score cell only by this 30-pixel left margin and its
        // left text gravity.
        params.leftMargin = 30;
        mTvTitle.setLayoutParams(params);
        mTvTitle.setGravity(Gravity.LEFT);

        mLayout.addView(mTvTitle);
        layout.setBackgroundResource(resId);
        layout.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        layout.setGravity(Gravity.CENTER_VERTICAL);

        initialViews(mTvTitle, null);
        // Forced after initialViews, so the header text is white whatever mType is.
        mTvTitle.setTextColor(Color.WHITE);

        layout.addView(mLayout);
        return layout;
    }

    /**
     * Creates the score cell
     */
    public View createScoreView(final int pIndex,
                                final String pMemberId,
                                final String pMemberName,
                                int resId,
                                int isShowHole,
                                boolean isMissingScore,
                                boolean isTypeParOrBogey,
                                final LeaderBoardMember pLeaderBoardMember) {
        LinearLayout scoreFather = new LinearLayout(mContext);
        RelativeLayout mLayout = new RelativeLayout(mContext);
        mLayout.setGravity(Gravity.CENTER);

        TextView mTvTitle = new TextView(mContext);
        mTvTitle.setText(mTitle);

        // Only 1 adds the hole icon, which is drawn beneath whatever the branches below add to
        // mLayout.
        if (isShowHole == 1) {
            ImageView hole = new ImageView(mContext);
            hole.setBackgroundResource(R.drawable.icon_lb_hole);
            mLayout.addView(hole);

            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            hole.setLayoutParams(rparams);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvTitle.setLayoutParams(params);

        scoreFather.setBackgroundResource(resId);
        scoreFather.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        scoreFather.setGravity(Gravity.CENTER);

        // Three outcomes follow. Par or bogey cells draw a computed label from the parsed title
        // and never add mTvTitle. Missing-score cells show the title in white and may become
        // clickable. All other cells show the plain title.
        if (isTypeParOrBogey) {
            int gross = mContext.getPrefScoreChange();
            int pref = mContext.getPrefRankType();
            // Gross numbers are drawn when the activity's score-change preference is 1 or its
            // rank-type preference is 0; every other combination gets relative-to-par labels from
            // setBogey. Both values are read from the activity on each call, so cells built after
            // a preference change follow the new setting.
            if (gross == 1 || pref == 0) {
                setGrossScore(mLayout, Utilities.getInstance().tryParseInt(mTitle));
            } else {
                setBogey(mLayout, Utilities.getInstance().tryParseInt(mTitle));
            }
            scoreFather.addView(mLayout);
        } else {
            if (isMissingScore) {
                mTvTitle.setTextColor(Color.WHITE);
                mLayout.addView(mTvTitle);
                scoreFather.addView(mLayout);
                // The listener is attached only when isClickableConflict was given to the
                // constructor; otherwise the missing cell just shows white text and ignores taps.
                if (isClickableConflict) {
                    scoreFather.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new popup is built on every tap and replaces the reference in
                            // mMissingWindow. It fills the screen, takes focus, ignores outside
                            // touches and has a transparent background, so only the inflated
                            // layout is visible.
                            mMissingWindow = new PopupWindow(mContext);
                            LayoutInflater inflater = mContext.getLayoutInflater();
                            View layout = inflater.inflate(R.layout.leader_board_table_missing_dialog, null);
                            mMissingWindow.setContentView(layout);
                            mMissingWindow.setOutsideTouchable(false);
                            mMissingWindow.setFocusable(true);
                            mMissingWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                            mMissingWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                            mMissingWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            TextView hole = (TextView) layout.findViewById(R.id.leader_board_dialog_hole);
                            // The front and back duplicate strings are joined with a comma and
                            // split again, giving one entry per hole with the front holes first.
                            // pIndex is a 1-based hole number, so hole 12 reads index 11, which is
                            // the third back entry when the front string holds nine
                            // comma-separated entries.
                            String strAllScore = pLeaderBoardMember.getFrontScoresDuplicate() + "," + pLeaderBoardMember.getBackScoresDuplicate();
                            String strAllScores[] = strAllScore.split(",");
                            if (strAllScores != null && strAllScores.length > 0) {
                                String strScoreDupplicate = strAllScores[pIndex - 1];
                                if (strScoreDupplicate != null && !strScoreDupplicate.equals("")) {
                                    // One hole's entry lists members separated by ';', each
                                    // written as name:score. For example "A:5;B:6" yields two
                                    // members.
                                    String[] strMembers = strScoreDupplicate.split(";");
                                    if (strMembers != null && strMembers.length > 0) {
                                        // Four or fewer members go into the fixed match table,
                                        // whose cells share its width by weight 1.0. Five or more
                                        // go into the scrolling table, where each cell is 70dp
                                        // wide.
                                        if (strMembers.length <= 4) {
                                            layout.findViewById(R.id.scroll_dupplicate).setVisibility(View.GONE);
                                            layout.findViewById(R.id.tbl_dupplicate_match).setVisibility(View.VISIBLE);
                                        } else {
                                            layout.findViewById(R.id.scroll_dupplicate).setVisibility(View.VISIBLE);
                                            layout.findViewById(R.id.tbl_dupplicate_match).setVisibility(View.GONE);
                                        }
                                        // hole name
                                        if (pIndex <= 9) {
                                            hole.setText(layout.getResources().getString(R.string.common_front_half) + pIndex);
                                        } else {
                                            hole.setText(layout.getResources().getString(R.string.common_back_half) + pIndex);
                                        }
                                        // name and score
                                        for (String member : strMembers) {
                                            // A member is split on ':', and both the name and the
                                            // score are trimmed. An entry with no ':' is skipped,
                                            // and any parts after the second are ignored.
                                            String[] memberDupplicate = member.split(":");
                                            if (memberDupplicate != null && memberDupplicate.length > 1) {
                                                MemberScoreDupplicate memberScore = new MemberScoreDupplicate();
                                                memberScore.setMemberName(memberDupplicate[0].trim());
                                                memberScore.setMemberScore(memberDupplicate[1].trim());

                                                // member name
                                                TextView tvName = new TextView(layout.getContext());
                                                tvName.setText(memberScore.getMemberName());
                                                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                                        layout.getContext().getResources().getDimensionPixelSize(R.dimen.text_size_medium));
                                                tvName.setBackgroundColor(Color.parseColor("#d3eafb"));
                                                tvName.setBackgroundResource(R.drawable.cell_shape_title);
                                                tvName.setGravity(Gravity.CENTER);
                                                TableRow rowNameDupplicate;
                                                if (strMembers.length <= 4) {
                                                    tvName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));
                                                    rowNameDupplicate = (TableRow) layout.findViewById(R.id.tblrowname_match);
                                                } else {
                                                    tvName.setWidth(dpToPx(layout.getContext(), 70));
                                                    tvName.setLayoutParams(new TableRow.LayoutParams(dpToPx(layout.getContext(), 70), TableRow.LayoutParams.MATCH_PARENT));
                                                    rowNameDupplicate = (TableRow) layout.findViewById(R.id.tblrowname);
                                                }
                                                // Each name is appended to the name row and its
                                                // score to the matching score row at the same step,
                                                // so the columns pair up by the order of insertion.
                                                rowNameDupplicate.addView(tvName);

                                                // member score
                                                TextView tvScoreDupplicate = new TextView(layout.getContext());
                                                tvScoreDupplicate.setText(memberScore.getMemberScore());
                                                tvScoreDupplicate.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                                        layout.getContext().getResources().getDimensionPixelSize(R.dimen.text_size_medium));
                                                tvScoreDupplicate.setTextColor(Color.parseColor("#1e77b4"));
                                                tvScoreDupplicate.setBackgroundResource(R.drawable.cell_shape);
                                                tvScoreDupplicate.setGravity(Gravity.CENTER);
                                                TableRow rowScoreDupplicate;
                                                if (strMembers.length <= 4) {
                                                    tvScoreDupplicate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f));
                                                    rowScoreDupplicate = (TableRow) layout.findViewById(R.id.tblrowscore_match);
                                                } else {
                                                    tvScoreDupplicate.setLayoutParams(new TableRow.LayoutParams(dpToPx(layout.getContext(), 70), TableRow.LayoutParams.MATCH_PARENT));
                                                    rowScoreDupplicate = (TableRow) layout.findViewById(R.id.tblrowscore);
                                                }
                                                rowScoreDupplicate.addView(tvScoreDupplicate);
                                            }
                                        }
                                    }
                                }
                            }
                            // Show pop up
                            mMissingWindow.showAtLocation(v, Gravity.TOP, 0, 0);
                            layout.findViewById(R.id.btn_lb_dialog_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMissingWindow.dismiss();
                                }
                            });

                            // Modify closes the popup and hands the tapped hole number and the
                            // member's name back to the activity's moveToInput3.
                            layout.findViewById(R.id.btn_lb_dialog_modify).setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mMissingWindow.dismiss();
                                    mContext.moveToInput3(pIndex, pMemberName);
                                }
                            });
                        }
                    });
                }
            } else {
                mTvTitle.setText(mTitle);
                mLayout.addView(mTvTitle);
                scoreFather.addView(mLayout);
            }
        }
        return scoreFather;
    }

    /**
     * Draws a score relative to par into mLayout. -4 is shown as its number in orange, -3 to -1 as
     * named labels in orange, 0 as the par sign in black, and 1 and 2 as named labels in blue. Any
     * other value is shown as a number: a positive one gets a "+" and blue, so 3 becomes "+3", and
     * a negative one stays orange, so -5 becomes "-5".
     */
    private void setBogey(RelativeLayout mLayout, int pScore) {
        Log.i("gdo", "IndexTableView.setBogey value=" + pScore);
        // Both colours are reloaded from resources on every call and stored in the fields that
        // setGrossScore also writes.
        mOrangeColor = mContext.getResources().getColor(R.color.score_card_bogey_orange);
        mBlueColor = mContext.getResources().getColor(R.color.score_card_bogey_blue);

        TextView tvSign = new TextView(mContext);
        BigTextView tvScore = new BigTextView(mContext);
        // Named results use BigTextView, while numeric and par results use a plain TextView. Only
        // one of the two views is ever added.
        switch (pScore) {
            case CONDOR:
                tvSign.setText(pScore + "");
                tvSign.setTextColor(mOrangeColor);
                mLayout.addView(tvSign);
                break;
            case ALBATROSS:
                tvScore.setText(mContext.getString(R.string.scorecard_albatross));
                tvScore.setTextColor(mOrangeColor);
                mLayout.addView(tvScore);
                break;
            case EAGLE:
                tvScore.setText(mContext.getString(R.string.scorecard_eagle));
                tvScore.setTextColor(mOrangeColor);
                mLayout.addView(tvScore);
                break;
            case BIRDIE:
                tvScore.setText(mContext.getString(R.string.scorecard_birdie));
                tvScore.setTextColor(mOrangeColor);
                mLayout.addView(tvScore);
                break;
            case PAR:
                tvSign.setTextColor(Color.BLACK);
                tvSign.setTextAppearance(mContext, R.style.text_style_score_par);
                tvSign.setText(mContext.getString(R.string.scorecard_sign_par));
                mLayout.addView(tvSign);
                break;
            case BOGEY:
                tvScore.setText(mContext.getString(R.string.scorecard_bogey));
                tvScore.setTextColor(mBlueColor);
                mLayout.addView(tvScore);
                break;
            case DOUBLE_BOGEY:
                tvScore.setText(mContext.getString(R.string.scorecard_double_bogey));
                tvScore.setTextColor(mBlueColor);
                mLayout.addView(tvScore);
                break;
            default:
                if (pScore > 0) {
                    tvSign.setText("+" + pScore);
                    tvSign.setTextColor(mBlueColor);
                } else {
                    tvSign.setText(pScore + "");
                    tvSign.setTextColor(mOrangeColor);
                }
                mLayout.addView(tvSign);
                break;
        }
    }

    /**
     * Only a positive gross score is drawn, in blue. A zero or negative value leaves mLayout
     * empty, so the cell shows just its background.
     */
    private void setGrossScore(RelativeLayout mLayout, int pScore) {
        mBlueColor = mContext.getResources().getColor(R.color.score_card_bogey_blue);
        TextView tvSign = new TextView(mContext);
        if (pScore > 0) {
            tvSign.setText(pScore + "");
            tvSign.setTextColor(mBlueColor);
            mLayout.addView(tvSign);
        }
    }

    /**
     * Creates the name cell
     */
    public View createView(int resId, boolean isMe, boolean isLandscape, boolean isExpanded) {
        // Builds a member name cell. In portrait a right-hand open or close arrow reflects
        // isExpanded, and landscape shows no arrow. The user's own row gets a left icon, while
        // other rows get a 50-pixel left padding instead.
        LinearLayout father = new LinearLayout(mContext);
        RelativeLayout mLayout = new RelativeLayout(mContext);
        TextView mTvTitle = new TextView(mContext);
        mTvTitle.setText(mTitle);

        int nIconLeft = 0;
        int nIconReight = 0;
        if (!isLandscape) {
            nIconReight = isExpanded ? R.drawable.btn_lb_score_close : R.drawable.btn_lb_score_open;
        }
        if (isMe) {
            nIconLeft = R.drawable.icon_lb_me;
        } else {
            mTvTitle.setPadding(50, 0, 0, 0);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMargins(5, 0, 15, 0);
        mTvTitle.setLayoutParams(params);
        // Horizontal scrolling keeps the name on one line, so the end ellipsis shortens long names
        // instead of wrapping them.
        mTvTitle.setHorizontallyScrolling(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(nIconLeft, 0, nIconReight, 0);
        mTvTitle.setCompoundDrawablePadding(15);
        mTvTitle.setGravity(Gravity.LEFT);

        mLayout.addView(mTvTitle);

        father.setBackgroundResource(resId);
        father.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        father.setGravity(Gravity.CENTER);
        initialViews(mTvTitle, null);
        father.addView(mLayout);
        // Masking is applied after the text and styling are final, to the text view only.
        if (isCsMask) {
            CSAnalytics.mask(mTvTitle);
        }
        return father;
    }

    /**
     * Creates the name cell with an alert icon for a missing score
     */
    public View createMissingView(int resId, boolean isMissing, boolean isLandscape, boolean isExpanded) {
        // Same layout as the name cell above, but the left icon is the alert score icon and
        // appears when isMissing is true instead of for the user's own row.
        LinearLayout father = new LinearLayout(mContext);
        RelativeLayout mLayout = new RelativeLayout(mContext);
        TextView mTvTitle = new TextView(mContext);
        mTvTitle.setText(mTitle);

        int nIconLeft = 0;
        int nIconReight = 0;
        if (!isLandscape) {
            nIconReight = isExpanded ? R.drawable.btn_lb_score_close : R.drawable.btn_lb_score_open;
        }
        // Rows without the alert icon get a 50-pixel left padding in place of it.
        if (isMissing) {
            nIconLeft = R.drawable.icon_alert_score;
        } else {
            mTvTitle.setPadding(50, 0, 0, 0);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMargins(5, 0, 15, 0);
        mTvTitle.setLayoutParams(params);
        mTvTitle.setHorizontallyScrolling(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(nIconLeft, 0, nIconReight, 0);
        mTvTitle.setCompoundDrawablePadding(15);
        mTvTitle.setGravity(Gravity.LEFT);

        mLayout.addView(mTvTitle);

        father.setBackgroundResource(resId);
        father.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        father.setGravity(Gravity.CENTER);
        initialViews(mTvTitle, null);
        father.addView(mLayout);
        if (isCsMask) {
            CSAnalytics.mask(mTvTitle);
        }

        return father;
    }

    /**
     * Clears score and putt when both are unset, marks the putt "-" when only the score is set
     */
    private void getScorePutt() {
        // Both fields are parsed with tryParseInt. If both give -1, score and putt are cleared. If
        // the score is 0 or more and the putt gives -1, the putt becomes "-". For example, score
        // "4" with a putt that parses to -1 yields "4" and "-".
        int nScore = Utilities.getInstance().tryParseInt(mTitle);
        int nPutt = Utilities.getInstance().tryParseInt(mPutt);
        if (nScore == BIRDIE && nPutt == BIRDIE) {
            mTitle = "";
            mPutt = "";
        } else if (nScore > -1 && nPutt == BIRDIE) {
            mPutt = "-";
        }
    }

    /**
     * Creates the score and putt cell
     */
    public View createView(int resId) {
        // Must run before the texts are set, so the cleared or "-" values are the ones shown.
        // initialViews also reads the updated mPutt to pick the putt-off style. This call changes
        // the fields for any later builder on this instance.
        this.getScorePutt();

        LinearLayout father = new LinearLayout(mContext);
        RelativeLayout mLayout = new RelativeLayout(mContext);
        mLayout.setGravity(Gravity.CENTER);

        TextView mTvTitle = new TextView(mContext);
        TextView mTvPutt = new TextView(mContext);
        mTvTitle.setText(mTitle);
        mTvPutt.setText(mPutt);

        mLayout.addView(mTvTitle);
        mLayout.addView(mTvPutt);

        // The score sits at the top left of the cell and the putt at the bottom right, each with a
        // 5-pixel inset from its side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(5, 0, 0, 0);
        mTvTitle.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.setMargins(0, 0, 5, 0);
        mTvPutt.setLayoutParams(params2);

        father.setBackgroundResource(resId);
        father.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        father.setGravity(Gravity.CENTER);

        initialViews(mTvTitle, mTvPutt);

        father.addView(mLayout);
        return father;
    }

    /**
     * A method for set some properties for textView
     *
     * @param mTvTitle Score text view
     * @param mTvPutt  Put text view
     */
    private void initialViews(TextView mTvTitle, TextView mTvPutt) {
        // Only the TABLE_SCORE_PUTT branch touches mTvPutt, and it checks for null first, so other
        // callers pass null. In each styled branch the colour is set after the text appearance, so
        // it overrides any colour the style defines.
        switch (mType) {
            case NAME_TYPE:
                mTvTitle.setTextAppearance(mContext, R.style.leaderboard_text_normal);
                mTvTitle.setTextColor(mContext.getResources().getColor(R.color.leaderboard_text_color));
                break;
            case TITLE_TYPE:
                mTvTitle.setTextAppearance(mContext, R.style.leaderboard_title);
                mTvTitle.setTextColor(Color.WHITE);
                break;
            case TITLE_GRAY:
                mTvTitle.setTextAppearance(mContext, R.style.leaderboard_title_gray);
                mTvTitle.setTextColor(Color.WHITE);
                break;
            case TABLE_TITLE_TYPE:
                mTvTitle.setTextAppearance(mContext, R.style.leaderboard_title);
                mTvTitle.setTextColor(Color.WHITE);
                break;
            case TABLE_SCORE_PUTT:
                mTvTitle.setTextAppearance(mContext, R.style.leaderboard_score);
                mTvTitle.setTextColor(Color.WHITE);
                if (mTvPutt != null) {
                    mTvPutt.setTextColor(Color.WHITE);
                    // "-" is the marker getScorePutt writes when a score exists without a putt,
                    // and it selects the putt-off appearance.
                    if ("-".equalsIgnoreCase(mPutt)) {
                        mTvPutt.setTextAppearance(mContext, R.style.leaderboard_putt_off);
                    } else {
                        mTvPutt.setTextAppearance(mContext, R.style.leaderboard_putt);
                    }
                }
                break;
            case TOTAL_TYPE:
                mTvTitle.setTextAppearance(mContext, R.style.leaderboard_total_type);
                mTvTitle.setTextColor(Color.WHITE);
                break;
            case INDEX_TYPE:
                mTvTitle.setTextAppearance(mContext, R.style.index_type);
                mTvTitle.setTextColor(Color.WHITE);
                break;
            default:
                // An mType outside the known constants gets no text appearance, only a white
                // background behind the text.
                mTvTitle.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    private int dpToPx(Context c, float dp) {
        // Converts dp to pixels with the display density and truncates toward zero. For example,
        // 70dp at density 2.0 gives 140 pixels, and at 1.5 gives 105.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    /**
     * Carries one trimmed name and score pair parsed from a duplicate entry while the popup builds
     * that member's two table cells.
     */
    private static class MemberScoreDupplicate {
        private String mMemberName;
        private String mMemberScore;

        public String getMemberName() {
            return mMemberName;
        }

        public void setMemberName(String pMemberName) {
            this.mMemberName = pMemberName;
        }

        public String getMemberScore() {
            return mMemberScore;
        }

        public void setMemberScore(String pMemberScore) {
            this.mMemberScore = pMemberScore;
        }
    }
}
