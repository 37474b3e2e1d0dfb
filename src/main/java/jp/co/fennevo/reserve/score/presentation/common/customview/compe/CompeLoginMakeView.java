/*
 * Builds a swipeable sequence of instruction pages for a competition make, join or invitation
 * screen, and wires its Next and Previous buttons and its row of page-indicator dots. The view
 * type fixes the page count (3 for join, 4 otherwise), which images the pages show, and how
 * leaving works. Types 0 and 1 leave through CompeLoginActivity.goToMainPage; types 2 and 3 open
 * with an InvitationGifView and leave through ShowInviteActivity.addGifAnimation(false). getView
 * must run before any method that touches a view, since initialViews fills those fields.
 * setButtonJoin and setShowInviteAnimate only take effect if called before the pager builds its
 * first page. CompePatternViewPager reports edge swipes back through gotoMainPage and backToTop.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.urlscheme.CompeSchemeInfo;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeLoginActivity;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.ShowInviteActivity;

public class CompeLoginMakeView implements View.OnClickListener {
    public static final int MAKE_VIEW_TYPE = 0;
    public static final int JOIN_VIEW_TYPE = 1;
    /**
     * Types at or above this value form the invitation group: checks compare with >= or <, so any
     * type above 3 also joins that group.
     */
    public static final int LOGIN_LINE_VIEW_TYPE = 2;
    public static final int LOGOUT_LINE_VIEW_TYPE = 3;
    /**
     * Page counts: join has three pages and every other type has four, and getCount returns this
     * number.
     */
    private static final int PAGER_NUMBER_JOIN = 3;
    private static final int PAGER_NUMBER_MAKE = 4;
    private View mViewFragmentContent;
    private Context mContext;
    private CompePatternViewPager mViewPager;
    private ImageView mGalleryController1,
            mGalleryController2,
            mGalleryController3,
            mGalleryController4;
    private ImageButton mButtonPrevious, mButtonNext;
    private int mViewType, mPageNumber;
    private CompeLoginActivity mCompeLoginActivity;
    private ShowInviteActivity mShowInviteActivity;
    private CompeSchemeInfo mCompeSchemeInfo;
    private View mButtonJoinView;
    /**
     * When true, hideViewWhenInvite also hides Next; it is cleared on every page selection and
     * after each page the adapter builds.
     */
    private boolean mIsShowAnimation;

    private ViewPager.OnPageChangeListener mOnPageViewPager = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Buttons and the indicator bar are first restored, then page 0 of an invitation type
            // hides them again. Example: type 2 moving from page 1 to 0 loses Previous, dot 1 and
            // the bar, but Next stays visible because the flag is cleared on the next line before
            // hideViewWhenInvite reads it.
            setVisibleControlButton();
            showViewWhenInvite();
            mIsShowAnimation = false;
            // All dots are reset before the current one is lit, so exactly one dot shows as on for
            // positions 0 to 3.
            mGalleryController1.setImageResource(R.drawable.pn_off);
            mGalleryController2.setImageResource(R.drawable.pn_off);
            mGalleryController3.setImageResource(R.drawable.pn_off);
            mGalleryController4.setImageResource(R.drawable.pn_off);
            switch (position) {
                case 0:
                    if (mViewType >= LOGIN_LINE_VIEW_TYPE) {
                        mButtonPrevious.setVisibility(View.GONE);
                        mGalleryController1.setVisibility(View.GONE);
                        hideViewWhenInvite();
                    }
                    mGalleryController1.setImageResource(R.drawable.pn_on);
                    break;
                case 1:
                    mGalleryController2.setImageResource(R.drawable.pn_on);
                    break;
                case 2:
                    mGalleryController3.setImageResource(R.drawable.pn_on);
                    break;
                case 3:
                    mGalleryController4.setImageResource(R.drawable.pn_on);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position,
                                   float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public CompeLoginMakeView(Context context, int viewType, CompeLoginActivity compeLoginActivity, ShowInviteActivity showInviteActivity, CompeSchemeInfo compeSchemeInfo) {
        mContext = context;
        mViewType = viewType;
        if (mViewType == JOIN_VIEW_TYPE) {
            mPageNumber = PAGER_NUMBER_JOIN;
        } else {
            mPageNumber = PAGER_NUMBER_MAKE;
        }
        this.mCompeLoginActivity = compeLoginActivity;
        this.mShowInviteActivity = showInviteActivity;
        this.mCompeSchemeInfo = compeSchemeInfo;
    }

    public View getView() {
        // Each call inflates a fresh layout with no parent and rebinds every view field, so
        // references to an earlier view are replaced.
        mViewFragmentContent = LayoutInflater.from(mContext).inflate(R.layout.compe_login_view_pager_layout, null);
        initialViews();
        return mViewFragmentContent;
    }

    public void setButtonJoin(View view) {
        mButtonJoinView = view;
    }

    public void setShowInviteAnimate(boolean isShow) {
        mIsShowAnimation = isShow;
    }

    private void initialViews() {
        mButtonNext = (ImageButton) mViewFragmentContent.findViewById(R.id.compe_login_buttonNext);
        mButtonPrevious = (ImageButton) mViewFragmentContent.findViewById(R.id.compe_login_buttonPrevious);

        mGalleryController1 = (ImageView) mViewFragmentContent.findViewById(R.id.galleryController1);
        mGalleryController2 = (ImageView) mViewFragmentContent.findViewById(R.id.galleryController2);
        mGalleryController3 = (ImageView) mViewFragmentContent.findViewById(R.id.galleryController3);
        mGalleryController4 = (ImageView) mViewFragmentContent.findViewById(R.id.galleryController4);
        // Join has only three pages, so the fourth dot is removed.
        if (mViewType == JOIN_VIEW_TYPE) {
            mGalleryController4.setVisibility(View.GONE);
        }
        // The dot state is set by hand here because setCurrentItem(0) on a fresh pager need not
        // fire onPageSelected.
        mGalleryController1.setImageResource(R.drawable.pn_on);
        mGalleryController2.setImageResource(R.drawable.pn_off);
        mGalleryController3.setImageResource(R.drawable.pn_off);
        mGalleryController4.setImageResource(R.drawable.pn_off);
        mViewPager = (CompePatternViewPager) mViewFragmentContent.findViewById(R.id.compe_login_viewPager);
        mViewPager.setAdapter(new CompeViewAdapter());
        mViewPager.setOnPageChangeListener(mOnPageViewPager);
        mViewPager.setCurrentItem(0);
        // Types 0 and 1 can go back from page 0, so both buttons show. Invitation types start with
        // Previous, the first dot and the indicator bar hidden, just as onPageSelected does for
        // their page 0.
        if (LOGIN_LINE_VIEW_TYPE > mViewType) {
            mViewPager.setInfo(this, true, mPageNumber);
            mButtonPrevious.setVisibility(View.VISIBLE);
            mButtonNext.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setInfo(this, false, mPageNumber);
            mButtonPrevious.setVisibility(View.GONE);
            mGalleryController1.setVisibility(View.GONE);
            hideViewWhenInvite();
        }

        mButtonNext.setOnClickListener(this);
        mButtonPrevious.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.compe_login_buttonNext:
                // Next on the last index ends the flow instead of paging. Example: join has 3
                // pages, so pressing Next on index 2 calls gotoMainPage, while types 2 and 3 call
                // backToTop.
                if (mViewPager.getCurrentItem() == mPageNumber - 1) {
                    if (LOGIN_LINE_VIEW_TYPE > mViewType) {
                        gotoMainPage();
                    } else {
                        backToTop();
                    }
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.compe_login_buttonPrevious:
                // Previous on page 0 leaves to the main page only for types 0 and 1, and the step
                // back below runs in every case.
                if (mViewPager.getCurrentItem() == 0 && LOGIN_LINE_VIEW_TYPE > mViewType) {
                    gotoMainPage();
                }
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
        }
    }

    public void backToTop() {
        // Invitation types rely on mShowInviteActivity, which is reached here and from the pager's
        // last-page swipe.
        mShowInviteActivity.addGifAnimation(false);
    }

    /**
     * 次へボタンとコントローラを非表示
     */
    public void hideViewWhenInvite() {
        // Next is hidden only while the animation flag is set, and the indicator bar is hidden in
        // every case.
        if (mIsShowAnimation) {
            mButtonNext.setVisibility(View.GONE);
        }
        mViewFragmentContent.findViewById(R.id.galleryAnalysisController).setVisibility(View.GONE);
    }

    /**
     * 次へボタンを表示
     */
    public void showNextButton() {
        mButtonNext.setVisibility(View.VISIBLE);
    }

    /**
     * コントローラを表示
     */
    public void showViewWhenInvite() {
        mViewFragmentContent.findViewById(R.id.galleryAnalysisController).setVisibility(View.VISIBLE);
    }

    /**
     * トップメニューへ
     */
    public void gotoMainPage() {
        // Types 0 and 1 rely on mCompeLoginActivity, which is reached from both buttons and from
        // edge swipes in the pager.
        mCompeLoginActivity.goToMainPage();
    }

    private void setVisibleControlButton() {
        mButtonPrevious.setVisibility(View.VISIBLE);
        mButtonNext.setVisibility(View.VISIBLE);
    }

    private class CompeViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageNumber;
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            View view;
            // The first-page view is built for every position before the switch, so it reads the
            // animation flag before the next line clears it, and only position 0 adds it to the
            // pager.
            view = getFirstViewByType(mViewType);
            mIsShowAnimation = false;
            ImageView patternImageView;
            switch (position) {
                case 0:
                    ((ViewPager) collection).addView(view);
                    return view;
                case 1:
                    patternImageView = new ImageView(mContext);
                    // Invitation types show their images one step later than join, because their
                    // page 0 is the GIF view. Page 1 shows pattern_join001_v2 for type 2 and
                    // pattern_join001_v1 for type 3.
                    if (mViewType == MAKE_VIEW_TYPE) {
                        patternImageView.setBackgroundResource(R.drawable.pattern_make002);
                    } else if (mViewType == JOIN_VIEW_TYPE) {
                        patternImageView.setBackgroundResource(R.drawable.pattern_join002);
                    } else if (mViewType == LOGIN_LINE_VIEW_TYPE) {
                        patternImageView.setBackgroundResource(R.drawable.pattern_join001_v2);
                    } else {
                        patternImageView.setBackgroundResource(R.drawable.pattern_join001_v1);
                    }
                    ((ViewPager) collection).addView(patternImageView);
                    return patternImageView;
                case 2:
                    patternImageView = new ImageView(mContext);
                    if (mViewType == MAKE_VIEW_TYPE) {
                        patternImageView.setBackgroundResource(R.drawable.pattern_make003);
                    } else if (mViewType == JOIN_VIEW_TYPE) {
                        patternImageView.setBackgroundResource(R.drawable.pattern_join003);
                    } else {
                        patternImageView.setBackgroundResource(R.drawable.pattern_join002);
                    }
                    ((ViewPager) collection).addView(patternImageView);
                    return patternImageView;
                case 3:
                    patternImageView = new ImageView(mContext);
                    if (mViewType == MAKE_VIEW_TYPE) {
                        patternImageView.setBackgroundResource(R.drawable.pattern_make004);
                    } else {
                        patternImageView.setBackgroundResource(R.drawable.pattern_join003);
                    }
                    ((ViewPager) collection).addView(patternImageView);
                    return patternImageView;
            }
            // A position above 3 gets the first-page view without it being added to the container.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the whole
            // test.
            return view == object;
        }
    }

    /**
     * Types 0 and 1 get a plain image. Any other type gets an InvitationGifView, built with this
     * controller, the join button view and the current animation flag.
     */
    private View getFirstViewByType(int type) {
        ImageView imageView = new ImageView(mContext);
        if (type == MAKE_VIEW_TYPE) {
            imageView.setBackgroundResource(R.drawable.pattern_make001);
        } else if (type == JOIN_VIEW_TYPE) {
            imageView.setBackgroundResource(R.drawable.pattern_join001_v1);
        } else {
            InvitationGifView invitationGifView = new InvitationGifView(mContext, type, mCompeSchemeInfo, this, mButtonJoinView, mIsShowAnimation);
            return invitationGifView.getView();
        }
        return imageView;
    }
}
