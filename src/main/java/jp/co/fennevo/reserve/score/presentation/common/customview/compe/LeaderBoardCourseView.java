/*
 * Fills the leaderboard's course banner inside a given root view. It shows the competition and
 * course names, the formatted play date, a peoria or handicap icon, weather, wind and member
 * count, and loads a course photo asynchronously as the background. Everything is wired once
 * during construction. A duplicate-member alert overlay is found there too. showDuplicate decides
 * its visibility on the first build from a shared preference flag, landscapeShowDuplicateView can
 * show it without that flag, and hiddenDuplicateView clears the flag so later builds stop showing
 * it.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

public class LeaderBoardCourseView {
    // アクティビティ
    private Activity mActivity;

    // leaderboard information取得
    private LeaderBoard mLeaderBoard;
    /**
     * Display texts indexed by the leaderboard's wind value.
     */
    private String[] mWindList;

    // コース画像の読み込み
    private ImageLoader mImageLoader;

    // layout View
    private LinearLayout mParentView;

    /**
     * Sent with mItemHeight when requesting the course image URL; it is not used for layout here.
     */
    private int mScreenWidth;

    private int mFooterHeight;

    /**
     * Minimum height for the root item layout, and also the height sent when requesting the course
     * image URL.
     */
    private int mItemHeight;

    private ConstraintLayout mRlAlertView;

    /**
     * Initialize the view.
     * @param activity   LeaderBoardTableActivity.
     * rootView      the View from the design xml.
     * @param leaderBoard    leaderboard information.
     */
    public LeaderBoardCourseView(Activity activity, View rootView, LeaderBoard leaderBoard, int screenWidth, int itemHeight, int footerHeight) {
        // 基本データの初期化
        mActivity = activity;
        mLeaderBoard = leaderBoard;
        // Loaded once so initView can map wind values to text.
        mWindList = mActivity.getResources().getStringArray(R.array.compe_wind_list);

        // 画像ローダー初期化
        mImageLoader = ImageLoader.getInstance();
        // Universal Image Loader keeps its first configuration; a later init call on the shared
        // instance is ignored with a warning, so repeated constructions do not reconfigure it.
        mImageLoader.init(ImageLoaderConfiguration.createDefault(mActivity));

        mScreenWidth = screenWidth;
        mItemHeight = itemHeight;
        mFooterHeight = footerHeight;
        // All views are bound and filled here, so the leaderboard data must be complete before
        // construction.
        initView(rootView);
    }

    /**
     * get layout root.
     *
     * @return View root.
     */
    public View getView() {
        return mParentView;
    }

    /**
     * initialize.
     *
     * @param rootView : main view
     */
    private void initView(View rootView) {
        // The root item and footer get minimum heights, so they keep at least the sizes the caller
        // gave even with short content.
        mParentView = (LinearLayout) rootView.findViewById(R.id.lb_common_item_layout);
        mParentView.setMinimumHeight(mItemHeight);
        LinearLayout footerLayout = (LinearLayout) rootView.findViewById(R.id.lb_common_item_footer);
        footerLayout.setMinimumHeight(mFooterHeight);

        TextView tvCompeName = (TextView) rootView.findViewById(R.id.lb_common_item_compe_name);
        TextView tvGcName = (TextView) rootView.findViewById(R.id.lb_common_item_course_name);
        TextView tvPlayDate = (TextView) rootView.findViewById(R.id.lb_common_item_play_date);
        ImageView ivWeather = (ImageView) rootView.findViewById(R.id.lb_common_item_weather);
        TextView tvWind = (TextView) rootView.findViewById(R.id.lb_common_item_wind);
        TextView tvUserTotal = (TextView) rootView.findViewById(R.id.lb_common_item_member_count);
        ImageView imgType = (ImageView) rootView.findViewById(R.id.lb_common_item_hdcp_or_peoria);

        // The duplicate alert overlay closes on a tap on its close button or anywhere on itself.
        // Neither tap clears the preference flag, unlike hiddenDuplicateView.
        mRlAlertView = (ConstraintLayout) rootView.findViewById(R.id.common_item_rl_alert_view);
        ImageButton btClose = (ImageButton) rootView.findViewById(R.id.common_item_bt_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlAlertView.setVisibility(View.GONE);
            }
        });

        mRlAlertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlAlertView.setVisibility(View.GONE);
            }
        });

        /******************************非表示ホールがある場合の補足の表示**********************************/
        LinearLayout llHiddenHole = (LinearLayout) rootView.findViewById(R.id.leader_board_common_ll_note_hidden);
        // The activity is cast unconditionally here, so this view needs a
        // LeaderBoardTableActivity. The hidden-hole note shows only in landscape, and only when
        // that activity reports hidden holes.
        if (((LeaderBoardTableActivity) mActivity).isShowHiddenHole()
                && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llHiddenHole.setVisibility(View.VISIBLE);
        } else {
            llHiddenHole.setVisibility(View.GONE);
        }

        // Larger text sizes apply for the table activity, and the duplicate alert is evaluated
        // only on this path.
        if (mActivity instanceof LeaderBoardTableActivity) {
            tvCompeName.setTextSize(16);
            tvGcName.setTextSize(16);
            tvPlayDate.setTextSize(14);
            tvWind.setTextSize(17);
            showDuplicate();
        }

        tvCompeName.setText(mLeaderBoard.getCompeName());
        tvGcName.setText(mLeaderBoard.getGcName());
        tvPlayDate.setText(DateTimeUtils.formatYYYYMDE(mLeaderBoard.getPlayDate()));
        Log.i("gdo", "peoria=" + mLeaderBoard.getPeoriaRule());
        imgType.setImageResource(mLeaderBoard.isPeoriaMode() ? R.drawable.icn_r_peoria : R.drawable.icn_r_hdcp);

        // A negative weather value means none: the icon is hidden and takes no space.
        if (mLeaderBoard.getWeather() > -1) {
            ivWeather.setVisibility(View.VISIBLE);
            CompeUtils.getInstance().setCompeWeather(ivWeather, mLeaderBoard.getWeather());
        } else {
            ivWeather.setVisibility(View.GONE);
        }

        // Wind is used as an index into mWindList, so it must be below the array length; a
        // negative value leaves the layout's text in place.
        if (mLeaderBoard.getWind() > -1) {
            tvWind.setText(mWindList[mLeaderBoard.getWind()]);
        }

        tvUserTotal.setText(mLeaderBoard.getTotalMember() + "");

        // getting image course.
        String url = CompeUtils.getInstance().getImageUrl(mLeaderBoard.getGcId(), mScreenWidth, mItemHeight);

        // check url empty
        if (!url.equalsIgnoreCase("")) {
            // Loading is asynchronous. On success the bitmap becomes the root background; on
            // failure the placeholder is used, the same as for an empty URL.
            mImageLoader.loadImage(url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {

                    mParentView.setBackground(new BitmapDrawable(mActivity.getResources(), loadedImage));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);

                    // set No image.
                    mParentView.setBackgroundResource(R.drawable.ic_no_img);
                }
            });
        } else {
            mParentView.setBackgroundResource(R.drawable.ic_no_img);
        }
    }

    /******************************* 重複していたら、メッセージを表示する *****************************/
    private void showDuplicate() {
        // The tooltip flag must be 1 for anything to change; otherwise the overlay keeps its
        // layout visibility.
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        if (appSharedPreferences.getIS_SHOW_TOOLTIP_DUPLICATE() == 1) {
            LeaderBoardMember checkIsDuplicate = null;
            // Stops at the first member whose duplicate value parses to 1.
            for (LeaderBoardMember leaderBoardMember : mLeaderBoard.getLeaderBoardMembers()) {
                if (Utilities.getInstance().tryParseInt(leaderBoardMember.getIsDuplicate()) == 1) {
                    checkIsDuplicate = leaderBoardMember;
                    break;
                }
            }
            //重複アラートを表示する
            if (checkIsDuplicate != null && ((LeaderBoardTableActivity) mActivity).getExpandingPlayer() == null) {
                if (Utilities.getInstance().tryParseInt(checkIsDuplicate.getIsDuplicate()) == 1) {
                    mRlAlertView.setVisibility(View.VISIBLE);
                }
            } else {
                // This branch is reached both when no duplicate exists and when a player row is
                // expanded, so an expanded player hides the alert.
                mRlAlertView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the same first-duplicate scan as showDuplicate but ignores the preference flag and the
     * expanded player, so it can show the alert even after hiddenDuplicateView cleared the flag.
     */
    public void landscapeShowDuplicateView() {
        LeaderBoardMember checkIsDuplicate = null;
        for (LeaderBoardMember leaderBoardMember : mLeaderBoard.getLeaderBoardMembers()) {
            if (Utilities.getInstance().tryParseInt(leaderBoardMember.getIsDuplicate()) == 1) {
                checkIsDuplicate = leaderBoardMember;
                break;
            }
        }
        if (checkIsDuplicate != null) {
            //重複アラートを表示する
            if (Utilities.getInstance().tryParseInt(checkIsDuplicate.getIsDuplicate()) == 1) {
                mRlAlertView.setVisibility(View.VISIBLE);
            }
        } else {
            mRlAlertView.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the flag to 0 makes every later showDuplicate call skip the alert;
     * landscapeShowDuplicateView is not affected.
     */
    public void hiddenDuplicateView() {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        appSharedPreferences.setIS_SHOW_TOOLTIP_DUPLICATE(0);
        mRlAlertView.setVisibility(View.GONE);
    }
}
