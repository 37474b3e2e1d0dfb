/*
 * Builds and runs the portrait leaderboard screen for a competition: an expandable list of members
 * with a header view, a footer of action buttons and a pull-to-refresh wrapper, all inflated when
 * the object is constructed. The hosting activity holds the shared screen state, such as which
 * player row is open, whether hidden holes are shown and whether a share is running, and this
 * class reads and writes that state from its list listeners and button clicks. Sharing trims the
 * member list and redraws it. It then starts loader 11, whose background step stacks captured
 * header and row images into one bitmap and saves it as a JPEG. onLoadFinished restores the list
 * and opens a share chooser. The refresh layout and the loading dialog are static, so they are
 * shared by every instance.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.extension.ViewExtensionKt;
import jp.co.fennevo.reserve.score.model.compe.LoadCompeDetailTask;
import jp.co.fennevo.reserve.score.model.social.loader.ICommonLoaderManager;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshLayout;
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshListener;
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener;
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMembersActivity;
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;
import jp.co.fennevo.reserve.score.repository.BitmapUtils;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

/**
 * Implements the click handler for the footer buttons and the loader callbacks for the share
 * image. It also implements ICommonLoaderManager, and this instance is handed to the custom loader
 * created in onCreateLoader.
 */
public class LeaderBoardTablePortrait implements View.OnClickListener, LoaderManager.LoaderCallbacks<String>,
        ICommonLoaderManager {

    /**
     * Passed unchanged to LoadCompeDetailTask when the compe detail button is tapped; may be null.
     */
    @Nullable
    private final String mCompeDuplicateMemberName;

    /**
     * Passed unchanged to LoadCompeDetailTask together with the duplicate member name; may be
     * null.
     */
    @Nullable
    private final String mDuplicateScoreStr;

    /**
     * Width given by the caller; it is the base for the item and footer heights and is passed to
     * the header view and the adapter.
     */
    private final int mWidth;

    /**
     * Compared case-insensitively with mUserId to choose the owner-only footer note and to allow
     * the detail tooltip; may be null.
     */
    private final String mCompeOwnerId;

    /**
     * Sent as the COMPE_VIEW_MODE extra when one of the member screens is opened.
     */
    private final int mViewMode;

    private final int mItemHeight;

    private final int mFooterHeight;

    private final LeaderBoardTableActivity mActivity;

    /**
     * Not final: replaced by the activity's copy when a refresh finishes, and its member list is
     * swapped for the share subset while a share runs.
     */
    private LeaderBoard mLeaderBoard;

    private ExpandableListView mExpandListView;

    private LeaderBoardPortraitAdapter mExpandAdapter;

    private LeaderBoardPortraitHeaderView mLeaderBoardPortraitHeaderView;

    private TextView mTvPeoria;

    private HeaderView mHeaderView;

    /**
     * Member id of the signed-in user, or the guest id when there is no access token; rows are
     * matched against it to find the user's own row.
     */
    private String mUserId;

    private LinearLayout mLlCompeDetail;

    private LinearLayout mLlShowHiddenHole;

    private LinearLayout mLlShareCompe;

    /**
     * Passed through unchanged to the header view and to each adapter that is built.
     */
    private boolean isClickableConflict;

    private final LayoutInflater mLayoutInflater;

    /**
     * Static, so getMaterialRefreshLayout returns the refresh layout of whichever instance was
     * constructed most recently.
     */
    private static MaterialRefreshLayout sRefreshLayout;

    /**
     * Created once when the class loads and shared by every instance; it is shown while the share
     * image is built and dismissed in onLoadFinished.
     */
    private static LoadingDialogFragment mLoading = LoadingDialogFragment.newInstance(false);

    /**
     * Kept so that a new detail load starts only after the previous task has finished.
     */
    private LoadCompeDetailTask mLoadCompeDetailTask;

    /**
     * Combined share image built in the loader's background step; evictAll recycles it after it
     * has been saved.
     */
    private Bitmap mShareImage;

    /**
     * Full member list saved before the share subset replaces it; it is non-null only while a
     * share is in progress.
     */
    private List<LeaderBoardMember> mMembersBeforeShare;

    /**
     * Constant values
     */
    private static final int TEN = 10;

    /**
     * Cap on how many top members go into a share; it is also used as the x offset of the
     * hidden-hole tooltip.
     */
    private static final int TWENTY = 20;

    private static final int THREE = 3;

    private static final int FIVE = 5;

    private static final int SIX = 6;

    /**
     * Current hole value at which the user counts as finished for the leaderboard detail tooltip.
     */
    private static final int FINISHED = 18;

    private static final int TEXT_VIEW_PADDING = 20;

    private static final int TEXT_VIEW_SIZE = 18;

    public static final int FIST_TIME = 0;

    private static final int NOT_FIST_TIME = 1;

    /**
     * Set when sharing turned hidden holes off, so that onLoadFinished can turn them back on.
     */
    private boolean mIsResetToShowDefault = false;

    private View mLeaderBoardView = null;

    /**
     * set MaterialRefreshLayout
     *
     * @param materialRefreshLayout MaterialRefreshLayout
     */
    private void setMaterialRefreshLayout(MaterialRefreshLayout materialRefreshLayout) {
        // Assigned from initView before initRefreshUI runs, because initRefreshUI attaches its
        // listeners to this layout.
        sRefreshLayout = materialRefreshLayout;
    }

    /**
     * Get MaterialRefreshLayout
     *
     * @return materialRefreshLayout
     */
    public static MaterialRefreshLayout getMaterialRefreshLayout() {
        return sRefreshLayout;
    }

    /**
     * get ProgressDialog
     *
     * @return loading
     */
    public static LoadingDialogFragment getProgressDialog() {
        return mLoading;
    }

    /**
     * @param leaderBoardPortraitActivity activity
     */
    public LeaderBoardTablePortrait(final LeaderBoardTableActivity leaderBoardPortraitActivity, final int width,
                                    final LeaderBoard ldMainEntity, final String compeOwnerId, final int viewMode,
                                    final String compeDuplicateMemberName, final String duplicateScoreStr,
                                    boolean isClickable) {
        // All fields are set before initView runs at the end, because initView reads the board,
        // the width, both heights, the owner id and the user id.
        this.mActivity = leaderBoardPortraitActivity;
        this.mLeaderBoard = ldMainEntity;
        this.mWidth = width;
        this.mCompeOwnerId = compeOwnerId;
        this.mViewMode = viewMode;
        // Heights scale with width using integer division. For a width of 1080, the item height is
        // 2160 / 3 = 720 and the footer height is 720 * 3 / 10 = 216.
        this.mItemHeight = (width * 2) / THREE;
        this.mFooterHeight = mItemHeight * 3 / TEN;

        // Guests have no access token, so the guest session id takes the place of the user id for
        // all row matching.
        this.mUserId = LoginSession.getInstance().getUserId();
        if (LoginSession.getInstance().getAccessToken() == null) {
            this.mUserId = CompeGuestSession.getInstance().getGuestId();
        }
        this.mCompeDuplicateMemberName = compeDuplicateMemberName;
        this.mDuplicateScoreStr = duplicateScoreStr;
        this.isClickableConflict = isClickable;

        // Kept for inflating the tooltip popups in the two init button methods.
        mLayoutInflater = (LayoutInflater) leaderBoardPortraitActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        // Reset the hidden holes showing state
        appSharedPreferences.setPREF_SHOWING_HIDDEN_HOLES(false);
        initView();
    }

    /**
     * @return mView
     */
    public View getView() {
        return this.mLeaderBoardView;
    }

    /**
     * @return mHeaderView
     */
    public HeaderView getHeaderView() {
        return this.mHeaderView;
    }

    /**
     * Init view.
     */
    private void initView() {
        // Order matters here. The footer is inflated and initFooterView fills mLlShowHiddenHole
        // and mLlShareCompe before the adapter is built, because the adapter constructor receives
        // those two views. The refresh layout is also stored before initRefreshUI uses it.
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLeaderBoardView = inflater.inflate(R.layout.activity_leader_board_table_portrait, null);
        mHeaderView = (HeaderView) mLeaderBoardView.findViewById(R.id.headerView);
        // footer view
        View tableFooterView = inflater.inflate(R.layout.leader_board_table_footer_layout, null);
        this.initFooterView(tableFooterView);
        mExpandListView = mLeaderBoardView.findViewById(R.id.lvExp);

        setMaterialRefreshLayout(mLeaderBoardView.findViewById(R.id.leader_boad_refresh));
        initRefreshUI();

        mLeaderBoardPortraitHeaderView = new LeaderBoardPortraitHeaderView(this.mActivity, this.mLeaderBoard,
                this.mWidth, this.mItemHeight, this.mFooterHeight, this.isClickableConflict);

        // header view in listView
        mExpandListView.addHeaderView(mLeaderBoardPortraitHeaderView.getView());
        //  footer view in listView
        mExpandListView.addFooterView(tableFooterView);
        // init adapter list view
        mExpandAdapter = new LeaderBoardPortraitAdapter(this.mActivity, this.mLeaderBoard, this.mWidth,
                this.mLlShowHiddenHole, this.mLlShareCompe, this.isClickableConflict);
        mExpandListView.setAdapter(mExpandAdapter);

        // Re-expands the row the activity remembers as open, so a rebuilt view keeps the same
        // player expanded.
        restoreExpandPlayer(mExpandListView);
        mExpandAdapter.notifyDataSetChanged();

        mExpandListView.setGroupIndicator(null);

        // Keeps at most one group open. A newly expanded group collapses the group stored as the
        // activity's previous item and then becomes the previous item. For example, with row 2
        // open, expanding row 5 collapses row 2 and stores 5.
        mExpandListView.setOnGroupExpandListener(groupPosition -> {
            if (groupPosition != mActivity.getPreviousItem()) {
                mExpandListView.collapseGroup(mActivity.getPreviousItem());
            }

            mActivity.setPreviousItem(groupPosition);

            final int NOT_SHOW_TOOLTIP = 1;

            AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
            int isShowTooltipDuplicate = appSharedPreferences.getIS_SHOW_TOOLTIP_DUPLICATE();
            // A stored value of 1 means the duplicate tooltip is to stay hidden, so the header's
            // duplicate view is hidden as well.
            if (isShowTooltipDuplicate == NOT_SHOW_TOOLTIP) {
                mLeaderBoardPortraitHeaderView.hiddenDuplicateView(true);
            }

            // The group position is used as an index into the board's member list. The activity
            // records whether the open row is the user's own, by member id, and also records that
            // player's name for a later restore.
            final boolean isMainUser = this.mLeaderBoard
                    .getLeaderBoardMembers()
                    .get(groupPosition).getMemberId().equalsIgnoreCase(mUserId);

            mActivity.setIsShowingMainPlayer(isMainUser);
            mActivity.setExpandingPlayer(this.mLeaderBoard
                    .getLeaderBoardMembers()
                    .get(groupPosition).getMemberName());
        });

        // Collapsing clears the remembered player and sets the previous item to -1, which no group
        // position equals.
        mExpandListView.setOnGroupCollapseListener(groupPosition -> {
            mActivity.setExpandingPlayer(null);
            mActivity.setPreviousItem(-1);
        });

        // Hide the button "show hidden hole" when is not net ranking
        if (this.mLeaderBoard.isNetRankingMode()) {
            // The show-hidden-hole view is shown only in net ranking mode here; initHiddenHoleBtn
            // sets the visibility again with its own test.
            View showHiddenHoleView = mLeaderBoardView.findViewById(R.id.table_portrait_ll_show_hidden_hole);
            showHiddenHoleView.setVisibility(View.VISIBLE);
        } else {
            View showHiddenHoleView = mLeaderBoardView.findViewById(R.id.table_portrait_ll_show_hidden_hole);
            showHiddenHoleView.setVisibility(View.GONE);

        }
    }

    /**
     * Init footer view.
     */
    private void initFooterView(View tableFooterView) {
        // Collects the footer buttons into fields for the adapter and for click handling. The
        // compe owner sees a different note text from everyone else.
        LinearLayout llCompeMember = tableFooterView.findViewById(R.id.table_portrait_ll_compe_member);
        this.mLlShowHiddenHole = tableFooterView.findViewById(R.id.table_portrait_ll_show_hidden_hole);
        this.mLlShareCompe = tableFooterView.findViewById(R.id.table_portrait_ll_share_score);
        mTvPeoria = tableFooterView.findViewById(R.id.leaderboard_footer_tv_operia);
        this.mLlCompeDetail = tableFooterView.findViewById(R.id.table_portrait_ll_compe_detail);
        TextView tvHidden = tableFooterView.findViewById(R.id.footer_tv_hidden);

        if ((this.mCompeOwnerId != null) && (this.mCompeOwnerId.equalsIgnoreCase(mUserId))) {
            tvHidden.setText(mActivity
                    .getResources().getString(R.string.leaderboard_table_note_owner));
        }

        // Add listener
        llCompeMember.setOnClickListener(this);
        this.mLlCompeDetail.setOnClickListener(this);
        this.mLlShareCompe.setOnClickListener(this);
        // The share button starts disabled, and it is passed to the adapter together with the
        // hidden-hole button.
        this.mLlShareCompe.setEnabled(false);
        // The label mirrors the activity's current hidden-hole state, using the same two strings
        // that onShowHiddenHoles switches between.
        if (!mActivity.isShowHiddenHole()) {
            mTvPeoria.setText(mActivity
                    .getResources().getString(R.string.text_not_hidden_hole));
        } else {
            mTvPeoria.setText(mActivity
                    .getResources().getString(R.string.text_show_hidden_hole));
        }
    }

    /**
     * Init Leader Board Detail button.
     */
    public void initLeaderBoardDetailBtn() {
        // / User log in compe.
        int currentHole = 0;
        // Finds the user's current hole. It stays 0 when the user is not in the list, and 0 keeps
        // the tooltip from showing.
        for (LeaderBoardMember item : this.mLeaderBoard.getLeaderBoardMembers()) {
            if (item.getMemberId().equalsIgnoreCase(mUserId)) {
                currentHole = Utilities.getInstance().tryParseInt(item.getCurrentHole());
                break;
            }
        }

        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();

        final int HIDDEN = 1;
        int isShowTooltipLeaderBoardDetail = appSharedPreferences.getIS_SHOW_TOOLTIP_LEADERBOARD_DETAIL();

        // The detail tooltip needs all of the following: Peoria mode without net ranking, the user
        // at hole 18, no share running, the preference still 0, and the user owning the compe. It
        // then stores 1, so later calls skip it.
        if (this.mLeaderBoard.isPeoriaMode() && !this.mLeaderBoard.isNetRankingMode()
                && (currentHole == FINISHED) && !mActivity.isSharing()
                && (isShowTooltipLeaderBoardDetail == 0)) {
            if ((this.mCompeOwnerId != null) && (this.mCompeOwnerId.equalsIgnoreCase(mUserId))) {
                // Tooltip "Leaderboard Detail Button".
                int valueX = (int) mActivity.getResources()
                        .getDimension(R.dimen.popup_leaderboard_detail_value_x);
                int valueY = (int) mActivity.getResources()
                        .getDimension(R.dimen.popup_leaderboard_detail_value_y);

                // The drop-down offsets come from dimension resources and are anchored to the
                // compe detail button.
                PopupWindow popupWindow = CompeUtils.getInstance().popupToolTip(mActivity, mLayoutInflater,
                        R.layout.alert_view_leaderboard_detail, false, true);
                popupWindow.showAsDropDown(mLlCompeDetail, valueX, valueY);

                appSharedPreferences.setIS_SHOW_TOOLTIP_LEADERBOARD_DETAIL(HIDDEN);
            }
        }
    }

    /**
     * Init Hidden Hole button.
     */
    public void initHiddenHoleBtn() {
        // The condition reduces to net ranking and Peoria mode both being on, because when net
        // ranking is on the inner test is true only in Peoria mode. In every other case the button
        // is hidden.
        if (this.mLeaderBoard.isNetRankingMode()
                && ((!this.mLeaderBoard.isNetRankingMode() || this.mLeaderBoard.isPeoriaMode()))) {

            this.mLlShowHiddenHole.setVisibility(View.VISIBLE);
            this.mLlShowHiddenHole.setOnClickListener(this);
            // Starts disabled, like the share button. The tooltip shows only while the preference
            // is 0 and no share is running, and then 1 is stored.
            this.mLlShowHiddenHole.setEnabled(false);
            AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
            // Tooltip "show hidden hole".
            final int HIDDEN = 1;
            int valueY = mActivity.getResources().getInteger(R.integer.lb_net_tool_tip_y_off);
            int isShowTooltip = appSharedPreferences.getIS_SHOW_TOOLTIP_HIDDEN_HOLE();
            if ((isShowTooltip == 0) && !mActivity.isSharing()) {
                PopupWindow popupWindow = CompeUtils.getInstance().popupToolTip(mActivity, mLayoutInflater,
                        R.layout.alert_view_hidden, false, false);
                popupWindow.showAsDropDown(this.mLlShowHiddenHole, TWENTY, valueY);
                appSharedPreferences.setIS_SHOW_TOOLTIP_HIDDEN_HOLE(HIDDEN);
            }
        } else {
            this.mLlShowHiddenHole.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Three of the buttons first check the network and show an error dialog instead of acting
        // when offline; the hidden-hole toggle works without a network check.
        switch (view.getId()) {
            case R.id.table_portrait_ll_compe_detail:
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    DialogFragment dialogFragment = ErrorDialogFragment.newInstance(mActivity.getString(R.string.common_notice), mActivity.getString(R.string.cm_no_internet_connection));
                    dialogFragment.showNow(mActivity.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_NETWORK");
                    return;
                }

                // The detail load goes through onLoadCompeDetail, which ignores the tap while an
                // earlier load is still running.
                onLoadCompeDetail(this.mLeaderBoard.getCompeCode());
                break;
            case R.id.table_portrait_ll_compe_member:
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    DialogFragment dialogFragment = ErrorDialogFragment.newInstance(mActivity.getString(R.string.common_notice), mActivity.getString(R.string.cm_no_internet_connection));
                    dialogFragment.showNow(mActivity.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_NETWORK");
                    return;
                }

                // Peoria mode opens the member list with request code 202, and other modes open
                // the handicap member selection with 105. Both get the same extras. CLEAR_TOP
                // reuses an existing instance in the task and closes whatever is above it.
                Intent intent = new Intent(mActivity,
                        CompeMembersActivity.class);
                int requestCode = 202;
                if (!this.mLeaderBoard.isPeoriaMode()) {
                    intent = new Intent(mActivity,
                            SelectCompeHandicapMemberActivity.class);
                    requestCode = 105;
                }

                intent.putExtra("SCORE_BANK_COMPE_CODE", this.mLeaderBoard.getCompeCode());
                intent.putExtra("SCORE_BANK_COMPE_OWNER", this.mCompeOwnerId);
                intent.putExtra("COMPE_VIEW_MODE", this.mViewMode);
                intent.putExtra("LOAD_FROM_LEADER_BOARD", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivityForResult(intent, requestCode);
                break;

            case R.id.table_portrait_ll_share_score:
                if (!Utilities.isNetworkAvailable(mActivity)) {
                    DialogFragment dialogFragment = ErrorDialogFragment.newInstance(mActivity.getString(R.string.common_notice), mActivity.getString(R.string.cm_no_internet_connection));
                    dialogFragment.showNow(mActivity.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_NETWORK");
                    return;
                }

                // Sharing captures this list, so nothing happens without it.
                if (this.mExpandListView == null) {
                    return;
                }

                onShareOptionClick();
                break;

            case R.id.table_portrait_ll_show_hidden_hole:
                onShowHiddenHoles();
                break;
            default:
                break;
        }
    }

    /**
     * Handler load compe detail from net.
     *
     * @param compeCode The compe code
     */
    private void onLoadCompeDetail(String compeCode) {
        //  check thread
        if ((this.mLoadCompeDetailTask == null) || (this.mLoadCompeDetailTask.getStatus() == AsyncTask.Status.FINISHED)) {
            // An AsyncTask can run only once, so a fresh task is created for each load. The check
            // skips the tap while the previous task is pending or running.
            this.mLoadCompeDetailTask = new LoadCompeDetailTask(this.mActivity,
                    1, false, 1, false,
                    this.mCompeDuplicateMemberName, this.mDuplicateScoreStr);
            this.mLoadCompeDetailTask.execute(compeCode);
        }
    }

    /**
     * Collpand all item.
     *
     * @param newLeaderBoard Leader Board item type of {@link LeaderBoard}.
     */
    private void collpandAllItem(LeaderBoard newLeaderBoard) {
        // A null board does nothing. Otherwise it collapses group positions 0 up to the given
        // board's member count minus one.
        if (newLeaderBoard == null) {
            return;
        }
        List<LeaderBoardMember> membersList = newLeaderBoard.getLeaderBoardMembers();
        for (int i = 0; i < membersList.size(); i++) {
            this.mExpandListView.collapseGroup(i);
        }
    }

    /**
     * Restore expand player
     *
     * @param listView ExpandableListView
     */
    private void restoreExpandPlayer(ExpandableListView listView) {
        // Matches the remembered player by name, trimmed and case-insensitive, and expands only
        // the first match. Nothing happens when no player is remembered.
        String expandPlayer = mActivity.getExpandingPlayer();
        if (expandPlayer == null) {
            return;
        }

        List<LeaderBoardMember> listMember = this.mLeaderBoard.getLeaderBoardMembers();

        for (int i = 0; i < listMember.size(); i++) {
            if (listMember.get(i).getMemberName().trim()
                    .equalsIgnoreCase(expandPlayer.trim())) {
                listView.expandGroup(i);
                break;
            }
        }
        // Afterwards the main-player flag is set by comparing the remembered name with the
        // signed-in user's name.
        mActivity.setIsShowingMainPlayer(mActivity.getExpandingPlayer()
                .equalsIgnoreCase(LoginSession.getInstance().getUserName()));
    }

    /**
     * Share option button click.
     */
    private void onShareOptionClick() {
        // From API 33, sharing goes ahead without a storage permission request. On older versions
        // it runs only once WRITE_EXTERNAL_STORAGE is granted, through the listener's allow
        // callback, and both dialogs built here are handed to that listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shareLeaderBoard();
        } else {
            VerticalButtonDialogFragment dialogFragment = VerticalButtonDialogFragment.newInstance(
                R.string.permission_error_title_share_score
                ,R.string.permission_error_msg_share_score_leader_board
                ,new VerticalButtonDialogItem[]{
                    new VerticalButtonDialogItem.IdButton(R.string.common_close, 0)
                }
            );

            YesNoDialogFragment yesNoDialogFragment = YesNoDialogFragment.Companion.newInstance(0
                ,R.string.permission_error_title_share_score
                ,R.string.permission_error_strong_msg_share_score_leader_board
                ,R.string.common_no_jp
                ,R.string.common_change
            );

            mActivity.checkPermission(Permissions.WRITE_EXTERNAL_STORAGE
                ,new FragmentActivityListener<LeaderBoardTableActivity>(mActivity, dialogFragment, yesNoDialogFragment) {
                @Override
                public void allow() {
                    shareLeaderBoard();
                }
            });
        }
    }

    /**
     * Share leader board.
     */
    private void shareLeaderBoard() {
        List<LeaderBoardMember> listShare = getListMemberToShare(mLeaderBoard);
        // Replaces the leader board's member list with the trimmed share subset before the adapter
        // is notified below, so the capture shows only those rows. onLoadFinished puts the full
        // list back.
        if (listShare != null) {
            // Saved only when no earlier share is pending, so a second tap before onLoadFinished
            // does not record the trimmed list as the full one.
            if (mMembersBeforeShare == null) {
                mMembersBeforeShare = this.mLeaderBoard.getLeaderBoardMembers();
            }
            this.mLeaderBoard.setLeaderBoardMembers(listShare);
        }

        // While this flag is set, both init button methods skip their tooltips; onLoadFinished
        // clears it.
        mActivity.setIsSharing(true);

        // Show hidden hole mode.
        if (mActivity.isShowHiddenHole()) {
            mActivity.setIsShowHiddenHole(false);
            // Restore hidden hole mode after sharing
            mIsResetToShowDefault = true;
        }
        // Collapand all wen is not showing main player.
        if (!mActivity.isShowingMainPlayer()) {
            // When the open row is not the user's own, every row is collapsed for the capture;
            // otherwise the remembered player is expanded again.
            this.collpandAllItem(this.mLeaderBoard);
        } else {
            restoreExpandPlayer(mExpandListView);
        }

        // The capture builds its rows from the adapter, so the adapter is notified after the list
        // swap and the header change to make the image match them.
        mLeaderBoardPortraitHeaderView.hiddenDuplicateView(true);
        //  notify data set changed.
        mExpandAdapter.notifyDataSetChanged();
        // Creat picttures from views.
        createBitmapForSharing();
    }

    /**
     * Create the leader board image for sharing in the background.
     */
    private void createBitmapForSharing() {
        // The old loader with id 11 is destroyed first, so initLoader creates a new one instead of
        // handing back the previous result. The same id is used in onCreateLoader and
        // destroyLoader.
        if (this.mActivity != null) {
            destroyLoader();
            this.showProgressCompeScore();
            this.mActivity.getSupportLoaderManager()
                    .initLoader(11, null, this);
        }
    }

    private void destroyLoader() {
        this.mActivity.getSupportLoaderManager().destroyLoader(11);
    }

    /**
     * Show loading dialog.
     */
    private void showProgressCompeScore() {
        // Nothing is shown once the activity is finishing; otherwise the dialog is posted to the
        // UI thread and shown with showNow.
        if (this.mActivity.isFinishing()) {
            return;
        }
        this.mActivity.runOnUiThread(() -> mLoading.showNow(mActivity.getSupportFragmentManager(), LoadingDialogFragment.Companion.getTag()));
    }

    /**
     * Measure view with {@link View.MeasureSpec#UNSPECIFIED}
     *
     * @param childView view to measure and lay out
     */
    private void measureView(View childView) {
        // Rows built by getView are never attached to a window, so they are measured with no limit
        // in either direction and laid out at that natural size before capture.
        childView.setDrawingCacheEnabled(true);
        childView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
        childView.buildDrawingCache(true);
    }

    /**
     * Create bitmap for sharing the leader board
     *
     * @param listView ExpandableListView
     */
    private void createBitMapForMembersSharing(ExpandableListView listView) {
        // Stacks the pieces from top to bottom: the header's first child, a generated title bar,
        // the header's second child, then each list row. totalHeight adds up their heights as they
        // are captured.
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();

        // getAdapter returns the list's wrapping adapter, which counts the one header and one
        // footer added in initView. The loop from 1 to count - 2 therefore covers only member rows
        // and expanded child rows. For example, 3 members with one row expanded to 1 child give a
        // count of 6, so rows 1 to 4 are captured.
        int itemCount = adapter.getCount();

        int totalHeight = 0;

        List<Bitmap> mListCapturedImage = new ArrayList<>();

        LinearLayout headerView = mLeaderBoardPortraitHeaderView.getView();
        Bitmap headerBitp = ViewExtensionKt.getCapture(headerView.getChildAt(0));
        int headerBmpHeight = headerBitp.getHeight();
        totalHeight += headerBmpHeight;

        mListCapturedImage.add(headerBitp);

        TextView peoriaTxt = new TextView(mActivity);
        peoriaTxt.setText(mActivity.getString(R.string.leader_board));
        peoriaTxt.setTextSize(TEXT_VIEW_SIZE);

        peoriaTxt.setTextColor(mActivity.getResources().getColor(R.color.background_white));
        peoriaTxt.setBackgroundColor(mActivity.getResources().getColor(R.color.leaderboard_text_color));
        peoriaTxt.setPadding(0, TEXT_VIEW_PADDING, 0, TEXT_VIEW_PADDING);
        peoriaTxt.setGravity(Gravity.CENTER);
        this.measureTextSharePeoria(peoriaTxt);
        mListCapturedImage.add(ViewExtensionKt.getCapture(peoriaTxt));

        totalHeight += peoriaTxt.getMeasuredHeight();

        Bitmap rankHeaderRow = ViewExtensionKt.getCapture(headerView.getChildAt(1));
        totalHeight += rankHeaderRow.getHeight();
        mListCapturedImage.add(rankHeaderRow);

        for (int i = 1; i < itemCount - 1; i++) {

            LinearLayout bodyView = (LinearLayout) adapter.getView(i, null, listView);
            this.measureView(bodyView);
            mListCapturedImage.add(Bitmap.createBitmap(ViewExtensionKt.getCapture(bodyView)));

            totalHeight += bodyView.getMeasuredHeight();
        }

        // The image takes the list's measured width. ARGB_8888 uses 4 bytes a pixel, so a 1080 by
        // 5000 image needs about 21.6 MB; an OutOfMemoryError raised here is caught in
        // handlerTaskInBackground.
        this.mShareImage = Bitmap.createBitmap(listView.getMeasuredWidth(),
                totalHeight, Bitmap.Config.ARGB_8888);
        Canvas bigCanvas = new Canvas(this.mShareImage);
        bigCanvas.drawColor(Color.WHITE);
        bigCanvas.drawBitmap(this.mShareImage, 0, 0, null);
        Paint paint = new Paint();
        int iHeight = 0;

        // Combine bitmaps
        for (int i = 0; i < mListCapturedImage.size(); i++) {
            Bitmap bmp = mListCapturedImage.get(i);

            if ((bmp != null) && !bmp.isRecycled()) {
                bigCanvas.drawBitmap(bmp, 0, iHeight, paint);
            }

            iHeight += bmp.getHeight();

            // Recycel bitmap in list.
            BitmapUtils.recycleBitmap(bmp);

        }
        //  Clear list bitmaps.
        mListCapturedImage.clear();

    }

    /**
     * Measure text view of Peoria share = width listView.
     *
     * @param peoriaTxt text view to measure and lay out
     */
    private void measureTextSharePeoria(TextView peoriaTxt) {
        // The width is fixed to the list's current width, so the centred title spans the whole
        // image. The height is whatever the text and the 20 px padding need.
        peoriaTxt.measure(
                View.MeasureSpec.makeMeasureSpec(mExpandListView
                        .getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        peoriaTxt.layout(0, 0, peoriaTxt.getMeasuredWidth(), peoriaTxt.getMeasuredHeight());
    }

    /**
     * Get the members to show on the shared leader board.
     *
     * @param newLeaderBoard Leader Board entity type of {@link LeaderBoard}.
     * @return List of members for sharing.
     */
    private List<LeaderBoardMember> getListMemberToShare(LeaderBoard newLeaderBoard) {
        // Returns null for a missing board or an empty list, and in that case shareLeaderBoard
        // leaves the board's members untouched.
        if (newLeaderBoard == null) {
            return null;
        }
        List<LeaderBoardMember> memberList = newLeaderBoard.getLeaderBoardMembers();
        if ((memberList == null) || (memberList.size() == 0)) {
            return null;
        }
        List<LeaderBoardMember> listShare = new ArrayList<>();
        // Get position of player.
        int position = 0;
        // Position is the user's 1-based place in the list. With several matches the last one
        // wins, and 0 means the user is not listed, which falls into the top-20 case.
        for (int i = 0; i < memberList.size(); i++) {
            if (memberList.get(i).getMemberId().equalsIgnoreCase(mUserId)) {
                position = i + 1;
            }
        }
        // Get list member top 20.
        if (memberList.size() <= TWENTY) {
            listShare.addAll(memberList);

        } else {
            if (position <= TWENTY) {
                for (int h = 0; h < TWENTY; h++) {
                    listShare.add(memberList.get(h));
                }
            } else {
                if (position <= (TWENTY + FIVE)) {
                    if (memberList.size() >= (position + FIVE)) {
                        for (int m = 0; m < (position + FIVE); m++) {
                            listShare.add(memberList.get(m));
                        }
                    } else {
                        listShare.addAll(memberList);
                    }

                } else {  // Get 19 top members, the player with the 5 members above, and up to 5 members below
                    // Example with 30 members and the user at position 28: indices 0 to 18 are
                    // taken, then 22 to 27 (the user and the five above), then 28 and 29, because
                    // fewer than five follow. That makes 27 rows in all.
                    for (int j = 0; j < (TWENTY - 1); j++) {
                        listShare.add(memberList.get(j));
                    }
                    for (int k = position - SIX; k < position; k++) {
                        listShare.add(memberList.get(k));
                    }
                    // Add up to 5 members below the player.
                    if (memberList.size() >= (position + FIVE)) {
                        for (int l = position; l < (position + FIVE); l++) {
                            listShare.add(memberList.get(l));
                        }
                    } else {
                        for (int l = position; l < memberList.size(); l++) {
                            listShare.add(memberList.get(l));
                        }
                    }
                }
            }
        }
        return listShare;
    }

    @Override
    public Object handlerTaskInBackground(String result) {
        return null;
    }

    @Override
    public Object handlerTaskInBackground() {
        // Runs the capture and saves the image under a fixed file name. A NullPointerException or
        // an OutOfMemoryError leaves the path null, and a null path makes onLoadFinished show the
        // share-failure dialog.
        String pictureFilePath = null;
        try {
            createBitMapForMembersSharing(this.mExpandListView);
            pictureFilePath = BitmapUtils.saveFileToSdcard(this.mShareImage, "image_leaderboard.jpg");

        } catch (NullPointerException e) {

        } catch (OutOfMemoryError memoryError) {
            // do nothing
        }
        return pictureFilePath;
    }

    @Override
    public Loader<String> onCreateLoader(int id, Bundle args) {
        // Only id 11 builds a loader: the app's own LoaderManager class, given this object as its
        // ICommonLoaderManager. Any other id yields null.
        Loader<String> mLoader = null;
        switch (id) {
            case 11:
                mLoader = new jp.co.fennevo.reserve.score.model.social.loader.LoaderManager<String>(this.mActivity);
                ((jp.co.fennevo.reserve.score.model.social.loader.LoaderManager<String>) mLoader)
                        .setICommonLoaderManager(this);
                break;
            default:
                break;
        }

        return mLoader;
    }

    @Override
    public void onLoadFinished(Loader<String> loader, String pictuteFilePath) {
        // The dialog is dismissed and the state changed by shareLeaderBoard is restored before
        // either outcome, so a failed share still gets back the full list and the hidden-hole
        // mode.
        mLoading.dismiss();
        // Restores the member list and the hidden-hole mode that shareLeaderBoard changed for the
        // capture.
        if (mMembersBeforeShare != null) {
            this.mLeaderBoard.setLeaderBoardMembers(mMembersBeforeShare);
            mMembersBeforeShare = null;
        }
        if (mIsResetToShowDefault) {
            this.mActivity.setIsShowHiddenHole(true);
            mIsResetToShowDefault = false;
        }
        this.mActivity.setIsSharing(false);
        mExpandAdapter.notifyDataSetChanged();
        if (pictuteFilePath == null) {
            DialogFragment dialogFragment = ErrorDialogFragment.newInstance(mActivity.getString(R.string.common_error), mActivity.getString(R.string.mess_share_fail));
            dialogFragment.showNow(mActivity.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "ERROR_DATA_NULL");
            return;
        }

        // Once the image is on disk, its bitmap is recycled and the loader destroyed. The chooser
        // then opens with request code 104 and empty share text.
        evictAll();
        sendShareLeaderBoard(pictuteFilePath, "", 104);
    }


    @Override
    public void onLoaderReset(Loader<String> loader) {
    }

    /**
     * Clear data image
     */
    public void evictAll() {
        // Clear data image
        BitmapUtils.recycleBitmap(this.mShareImage);
        // Destroy loader
        destroyLoader();
    }

    /**
     * Show hidden holes.
     */
    private void onShowHiddenHoles() {

        // Records on the activity that the toggle was tapped; expandWidthHidden clears this flag
        // when it expands the user's row.
        mActivity.setIsBtnShowHiddenClick(true);

        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();

        // Toggles between the two modes, saving the choice in preferences and switching the label.
        // Only turning hidden holes on jumps to the user's row.
        if (!mActivity.isShowHiddenHole()) {
            appSharedPreferences.setPREF_SHOWING_HIDDEN_HOLES(true);
            mActivity.setIsShowHiddenHole(true);
            mTvPeoria.setText(mActivity
                    .getResources().getString(R.string.text_show_hidden_hole));

            this.expandWidthHidden(mExpandListView);

        } else {

            appSharedPreferences.setPREF_SHOWING_HIDDEN_HOLES(false);
            mActivity.setIsShowHiddenHole(false);
            mTvPeoria.setText(mActivity
                    .getResources().getString(R.string.text_not_hidden_hole));
        }
        mExpandAdapter.notifyDataSetChanged();
    }

    /**
     * Expand the current user's row when showing hidden holes.
     *
     * @param listView The list View
     */
    private void expandWidthHidden(ExpandableListView listView) {
        // Finds the user's row by trimmed member id. If the row is closed, all rows are collapsed
        // and it is expanded, which also runs the group expand listener. If it is already open,
        // the list scrolls toward it.
        if (mActivity.isShowHiddenHole()) {

            List<LeaderBoardMember> listMember = this.mLeaderBoard.getLeaderBoardMembers();
            for (int i = 0; i < listMember.size(); i++) {

                if (listMember.get(i).getMemberId().trim()
                        .equalsIgnoreCase(mUserId)) {

                    if (!listView.isGroupExpanded(i)) {

                        collpandAllItem(this.mLeaderBoard);

                        mActivity.setIsBtnShowHiddenClick(false);

                        listView.expandGroup(i);
                    } else {
                        listView.smoothScrollToPosition(i);   //  go to expand player
                    }
                    break;
                }
            }
        }
    }

    /**
     * Init refresh UI
     */
    private void initRefreshUI() {
        // Each scroll callback disables the refresh layout.
        mExpandListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                sRefreshLayout.setEnabled(false);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        sRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout totalmaterialRefreshLayout) {
                // A refresh closes the activity's dialog, collapses the rows and asks the activity
                // to reload with the refresh flag set.
                mActivity.dismissDialog();
                collpandAllItem(mLeaderBoard);
                mActivity.setIsRefreshData(true);
                mActivity.onGetData(true);
            }

            @Override
            public void onFinish() {
                // refresh complete
                mLeaderBoard = mActivity.getLeaderBoard();
                // The board has been replaced by the activity's reloaded copy, so a new adapter is
                // built and set, because the old adapter still holds the previous board.
                mExpandAdapter = new LeaderBoardPortraitAdapter(mActivity,
                        mLeaderBoard, mWidth, mLlShowHiddenHole, mLlShareCompe, isClickableConflict);
                mExpandListView.setAdapter(mExpandAdapter);
                mExpandAdapter.notifyDataSetChanged();
                mActivity.setIsRefreshData(false);
            }
        });
    }

    /**
     * Handler Share leader board
     *
     * @param file        Image file path
     * @param title       Share text
     * @param requestCode Request code
     */
    private void sendShareLeaderBoard(String file, String title, final int requestCode) {
        // A null path returns without sharing. Otherwise the JPEG is shared as a content URI from
        // the app's FileProvider, and read permission is granted to the app that receives it.
        if (file == null) {
            return;
        }

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");

            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(mActivity
                    , mActivity.getPackageName() + ".fileprovider", new File(file));
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, title);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "【ExampleGolf】コンペ結果(Leader Board)");
            // An ActivityNotFoundException from starting the chooser is caught and ignored.
            mActivity.startActivityForResult(Intent.createChooser(sharingIntent, null), requestCode);

        } catch (ActivityNotFoundException e) {
        }
    }
}
