/*
 * Builds the competition invitation view. getView inflates the layout and fills the competition
 * name, date and course name from the scheme info. It then either reveals the invite form at once
 * or plays a timed sequence first. The join button passed in is made unclickable on construction
 * and becomes clickable again only in visibleInviteView, so it stays disabled until the form is
 * revealed. On the animated path, two chained CountDownTimers swap the image to its end frame and
 * wait again. They then reveal the form, bounce it in and, for the line view type, pop a tooltip
 * next to the join button.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.urlscheme.CompeSchemeInfo;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

public class InvitationGifView {
    //コンテンツ
    private Context mContext;

    private View mViewContent;

    private CompeLoginMakeView mCompeLoginMakeView;
    private View mButtonJoinView;
    //アニメーションで必要となるmember Parameta
    private ImageView mImageViewShowAnimate;
    private RelativeLayout mRlFormInvite;

    private int mViewType;
    private boolean mIsShowAnimation;
    private CompeSchemeInfo mCompeSchemeInfo;

    /**
     * Only stores its arguments; nothing is inflated until getView. viewType is compared with
     * CompeLoginMakeView.LOGIN_LINE_VIEW_TYPE to decide on the popup, and compeLoginMakeView must
     * be non-null because visibleInviteView calls it without a check.
     */
    public InvitationGifView(Context context, int viewType, CompeSchemeInfo compeSchemeInfo, CompeLoginMakeView compeLoginMakeView, View view, boolean isShowAnimation) {
        mContext = context;
        mViewType = viewType;
        mCompeSchemeInfo = compeSchemeInfo;
        mCompeLoginMakeView = compeLoginMakeView;
        mButtonJoinView = view;
        mIsShowAnimation = isShowAnimation;
        if(mButtonJoinView!=null){
            mButtonJoinView.setClickable(false);
        }
    }

    /**
     * Each call inflates a fresh layout, replaces mViewContent and starts the reveal sequence
     * again, so a second call runs a second sequence on a new view.
     */
    public View getView() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.compe_invitation_gif_layout, null);

        initialViews();
        return mViewContent;
    }

    /**
     * view マッピング
     */
    private void initialViews() {
        // Both lookups must happen before initialData and the animation branch, which use these
        // fields.
        mRlFormInvite = (RelativeLayout) mViewContent.findViewById(R.id.show_invite_rl_invite);
        mImageViewShowAnimate = (ImageView) mViewContent.findViewById(R.id.show_invite_giv_animation);

        initialData();

        // Without animation the image is set to GONE so it takes no space, and the form shows
        // right away.
        if (mIsShowAnimation) {
            showAnimate();
        } else {
            mImageViewShowAnimate.setVisibility(View.GONE);
            visibleInviteView();
        }
    }

    /**
     * This is the one place that ends the disabled state: it shows the form, asks the parent view
     * to show its next button and restores clicks on the join button that the constructor
     * disabled.
     */
    private void visibleInviteView() {
        mRlFormInvite.setVisibility(View.VISIBLE);
        mCompeLoginMakeView.showNextButton();
        if (mButtonJoinView != null) {
            mButtonJoinView.setClickable(true);
        }
    }

    //**********************************************アニメーション*******************************************//
    private final static long MILLIS_IN_FUTURE_LAST = 300;
    /**
     * On the animated path the form appears 3500 + 300 = 3800 ms after getView; COUNTDOWN_INTERVAL
     * only paces the empty onTick callbacks.
     */
    private final static long MILLIS_IN_FUTURE = 3500;
    private final static long COUNTDOWN_INTERVAL = 1000;

    private void showAnimate() {
        runGifEnd();
    }

    /**
     * Phase one waits MILLIS_IN_FUTURE, then swaps the image background to the end drawable. Phase
     * two is started from inside that onFinish, so the two waits run one after the other and never
     * overlap.
     */
    private void runGifEnd() {
        new CountDownTimer(MILLIS_IN_FUTURE, COUNTDOWN_INTERVAL) {

            @Override
            public void onFinish() {
                mImageViewShowAnimate.setBackgroundResource(R.drawable.anime_short_end);

                new CountDownTimer(MILLIS_IN_FUTURE_LAST, COUNTDOWN_INTERVAL) {

                    @Override
                    public void onFinish() {
                        // The form is made visible before its slide and bounce start, and the
                        // popup is anchored last, after the join button is clickable again.
                        visibleInviteView();
                        showInviteAnimation();
                        showPopupJoinButton();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                }.start();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
    }

    /**
     * set data
     */
    private void initialData() {
        // With no scheme info, the text views keep whatever the layout defines. Each field below
        // is likewise written only when non-null, so a null date leaves the layout's text in
        // place.
        if (mCompeSchemeInfo == null) {
            return;
        }
        String compeCode = mCompeSchemeInfo.compeName;
        String date = mCompeSchemeInfo.date;
        String gcName = mCompeSchemeInfo.gcName;
        if (compeCode != null) {
            ((TextView) mViewContent.findViewById(R.id.compe_login_invitation_compe_code)).setText(compeCode);
        }
        if (date != null) {
            ((TextView) mViewContent.findViewById(R.id.compe_login_invitation_date)).setText(date);
        }
        if (gcName != null) {
            ((TextView) mViewContent.findViewById(R.id.compe_login_invitation_course_name)).setText(gcName);
        }

    }

    /**
     * invite animation
     */
    private final static long DURATION = 700;

    /**
     * The XML view animation and the YoYo bounce are started back to back on the same layout, so
     * they play together; the bounce runs DURATION = 700 ms.
     */
    private void showInviteAnimation() {
        Animation slideUpIn = AnimationUtils.loadAnimation(mContext, R.anim.invite_animate);
        mRlFormInvite.startAnimation(slideUpIn);
        YoYo.with(Techniques.Bounce)
                .duration(DURATION)
                .playOn(mRlFormInvite);
    }

    /**
     * Popup button join
     */
    private final static int POPUP_OFFSET = (int) (Resources.getSystem().getDisplayMetrics().density * -100);

    /**
     * POPUP_OFFSET is fixed once, from the system density, when the class loads. The cast
     * applies after the multiply, so 2.75 gives 2.75 * -100 = -275 px. The popup shows
     * only for viewType 2 with a join button, and mContext must be an Activity. It is placed a
     * full screen width to the right of the button.
     */
    private void showPopupJoinButton() {
        // Nothing is shown when there is no join button to anchor to, or for any other view type.
        if (mButtonJoinView != null) {
            if (mViewType == CompeLoginMakeView.LOGIN_LINE_VIEW_TYPE) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                PopupWindow popupBasnet = CompeUtils.getInstance().popupToolTip(mContext, inflater, R.layout.alert_invite_view_hidden, false, false);
                // The context is cast to Activity here and below, so this path needs an Activity
                // context.
                int width = Utilities.getInstance().getScreenWidth((Activity) mContext);
                // The delay timers are not tied to the Activity lifecycle, so this check keeps the
                // popup from being shown on an Activity that is already finishing.
                if (!popupBasnet.isShowing() && !((Activity) mContext).isFinishing()) {
                    // A negative y offset lifts the popup above the anchor's bottom edge by the
                    // absolute value of POPUP_OFFSET, in pixels.
                    popupBasnet.showAsDropDown(mButtonJoinView, width, POPUP_OFFSET);

                }
            }
        }
    }
}
