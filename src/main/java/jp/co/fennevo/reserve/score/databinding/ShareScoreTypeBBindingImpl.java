/*
 * Binds a ScorePhotoViewModel to a share-score layout: six LiveData values drive the course name,
 * round date, total score, total putts, tee name, a tee-marker view, and the label colours and
 * gradient. Each LiveData has its own observer slot (0 to 5) and its own dirty bit (0x1 to 0x20),
 * while 0x40 marks a new view model and 0x80 a full invalidation. A change ORs its bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * the flags, re-reads only the values whose masks match, re-registers their observers and writes
 * only the matching views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

/**
 * Fills the views held by ShareScoreTypeBBinding and keeps them in step with the view model; after
 * construction, every read and write of mDirtyFlags happens inside synchronized(this).
 */
public class ShareScoreTypeBBindingImpl extends ShareScoreTypeBBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The one view located through its id rather than a binding expression; mapBindings stores
        // it at index 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_score_photo_total, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view at index 5 whose background is the selected tee marker and whose visibility
     * follows shouldShowTeeMaker.
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings walks the root and collects 9 views, indices 0 to 8, into the array that the
     * private constructor unpacks.
     */
    public ShareScoreTypeBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareScoreTypeBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, one for each case in onFieldChange; each
        // array index is cast to the view type the base constructor expects at that position.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.bLlShareScoreGrad.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.txtScoreGolfCourseName.setTag(null);
        this.txtScorePhotoRoundDate.setTag(null);
        this.txtScorePhotoTotalPutt.setTag(null);
        this.txtScorePhotoTotalScore.setTag(null);
        this.txtTeeingAreaName.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 and schedules the first
        // pass, which writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
                // 0xe0), so the next pass recomputes and rewrites everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, whether it comes from a LiveData change, a
            // new view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable does not belong here. A value of the
        // wrong type fails with ClassCastException at the cast.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six masks, so the next pass re-reads every LiveData from the new view
            // model and moves all six observer registrations to it. With a null view model every
            // registration is dropped and the views fall back to null text, black labels and
            // hidden optional views.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of the bindable viewModel property that it changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so case n must stay in step with slot n there. A true result asks the base class for a
        // rebind; an unknown slot returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTeeMarker((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelViewInfo((androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLabelWhite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShouldShowTeeMaker((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShouldShowTeeAreaName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTeeMarker(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSelectedTeeMarker, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets a bit. Bits 0x1, 0x2,
        // 0x4, 0x8, 0x10 and 0x20 follow slots 0 to 5 in the same order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewInfo(androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo> ViewModelViewInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCourseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLabelWhite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLabelWhite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowTeeMaker(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowTeeMaker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowTeeAreaName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowTeeAreaName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending flags and clears them in one locked step, so a change that arrives
        // while views are being written sets a fresh bit and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLabelWhiteViewComponentsTxtScoreGolfCourseNameAndroidColorWhiteViewComponentsTxtScoreGolfCourseNameAndroidColorBlack = 0;
        java.lang.String viewModelViewInfoTotalScore = null;
        int viewModelShouldShowTeeAreaNameBooleanTrueViewVISIBLEViewGONE = 0;
        int viewModelIsLabelWhiteViewComponentsTxtScorePhotoRoundDateAndroidColorWhiteViewComponentsTxtScorePhotoRoundDateAndroidColorBlack = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSelectedTeeMarker = null;
        // Read once, so every block below works from the same view model even if setViewModel runs
        // during the pass.
        jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel viewModel = mViewModel;
        java.lang.String viewModelViewInfoTotalPutt = null;
        int viewModelShouldShowTeeMakerBooleanTrueViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResContextResourcesGetDrawableBGradWhiteBBgGradBlackBgGradWhite = null;
        int viewModelIsLabelWhiteViewBLlShareScoreGradContextBBgGradBlackBgGradWhite = 0;
        android.graphics.drawable.Drawable viewModelSelectedTeeMarkerValue = null;
        int viewModelIsLabelWhiteViewComponentsTxtScorePhotoTotalScoreAndroidColorWhiteViewComponentsTxtScorePhotoTotalScoreAndroidColorBlack = 0;
        androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo> viewModelViewInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowTeeAreaName = null;
        java.lang.String viewModelViewInfoFormatRoundDate = null;
        int viewModelIsLabelWhiteViewComponentsTxtTeeingAreaNameAndroidColorWhiteViewComponentsTxtTeeingAreaNameAndroidColorBlack = 0;
        int viewModelIsLabelWhiteViewComponentsTxtScorePhotoTotalPuttAndroidColorWhiteViewComponentsTxtScorePhotoTotalPuttAndroidColorBlack = 0;
        java.lang.String viewModelViewInfoTeeName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowTeeMaker = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLabelWhite = null;
        boolean viewModelShouldShowTeeAreaNameBoolean = false;
        java.lang.String viewModelCourseNameValue = null;
        jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo viewModelViewInfoValue = null;
        boolean viewModelShouldShowTeeMakerBoolean = false;
        java.lang.Boolean viewModelShouldShowTeeAreaNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCourseName1 = null;
        java.lang.Boolean viewModelShouldShowTeeMakerValue = null;
        boolean viewModelIsLabelWhiteValueBoolean = false;
        java.lang.Boolean viewModelIsLabelWhiteValue = null;

        // Only the low eight bits are change flags; higher bits are set only in the local copy
        // further down.
        if (((dirtyFlags & 0xffL) != 0)) {


            // Mask 0xc1 means the tee marker changed (0x1), a new view model arrived (0x40) or
            // everything was invalidated (0x80). For example, flags of exactly 0x1 run only this
            // block and the background write near the end.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the LiveData stays null, slot 0 is unregistered, and
                    // the drawable stays null.
                    if (viewModel != null) {
                        // read viewModel.selectedTeeMarker
                        viewModelSelectedTeeMarker = viewModel.getSelectedTeeMarker();
                    }
                    // Registering before reading keeps slot 0 on the LiveData whose value is
                    // shown, so its later updates reach onChangeViewModelSelectedTeeMarker.
                    updateLiveDataRegistration(0, viewModelSelectedTeeMarker);


                    if (viewModelSelectedTeeMarker != null) {
                        // read viewModel.selectedTeeMarker.getValue()
                        viewModelSelectedTeeMarkerValue = viewModelSelectedTeeMarker.getValue();
                    }
            }
            // Mask 0xc2 covers viewInfo, whose single value supplies four texts at once.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewInfo
                        viewModelViewInfo = viewModel.getViewInfo();
                    }
                    updateLiveDataRegistration(1, viewModelViewInfo);


                    if (viewModelViewInfo != null) {
                        // read viewModel.viewInfo.getValue()
                        viewModelViewInfoValue = viewModelViewInfo.getValue();
                    }


                    // A null ViewInfo leaves all four strings null, and the text writes below pass
                    // those nulls to the views.
                    if (viewModelViewInfoValue != null) {
                        // read viewModel.viewInfo.getValue().teeName
                        viewModelViewInfoTeeName = viewModelViewInfoValue.getTeeName();
                        // read viewModel.viewInfo.getValue().totalScore
                        viewModelViewInfoTotalScore = viewModelViewInfoValue.getTotalScore();
                        // read viewModel.viewInfo.getValue().formatRoundDate
                        viewModelViewInfoFormatRoundDate = viewModelViewInfoValue.getFormatRoundDate();
                        // read viewModel.viewInfo.getValue().totalPutt
                        viewModelViewInfoTotalPutt = viewModelViewInfoValue.getTotalPutt();
                    }
            }
            // Mask 0xc4 covers courseName, shown in txtScoreGolfCourseName.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.courseName
                        viewModelCourseName1 = viewModel.getCourseName();
                    }
                    updateLiveDataRegistration(2, viewModelCourseName1);


                    if (viewModelCourseName1 != null) {
                        // read viewModel.courseName.getValue()
                        viewModelCourseNameValue = viewModelCourseName1.getValue();
                    }
            }
            // Mask 0xc8 covers isLabelWhite. True gives white text on all five labels and the
            // bg_grad_black background; false or null gives black text and bg_grad_white.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLabelWhite
                        viewModelIsLabelWhite = viewModel.isLabelWhite();
                    }
                    updateLiveDataRegistration(3, viewModelIsLabelWhite);


                    if (viewModelIsLabelWhite != null) {
                        // read viewModel.isLabelWhite.getValue()
                        viewModelIsLabelWhiteValue = viewModelIsLabelWhite.getValue();
                    }


                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // LiveData counts as not white.
                    viewModelIsLabelWhiteValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLabelWhiteValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    // Records in the local copy of the flags which colour branch was taken;
                    // mDirtyFlags itself is not changed here.
                    if(viewModelIsLabelWhiteValueBoolean) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isLabelWhite.getValue() ? @android:color/white : @android:color/black
                    viewModelIsLabelWhiteViewComponentsTxtTeeingAreaNameAndroidColorWhiteViewComponentsTxtTeeingAreaNameAndroidColorBlack = ((viewModelIsLabelWhiteValueBoolean) ? (getColorFromResource(this.txtTeeingAreaName, android.R.color.white)) : (getColorFromResource(this.txtTeeingAreaName, android.R.color.black)));
                    // read viewModel.isLabelWhite.getValue() ? @android:color/white : @android:color/black
                    viewModelIsLabelWhiteViewComponentsTxtScorePhotoTotalScoreAndroidColorWhiteViewComponentsTxtScorePhotoTotalScoreAndroidColorBlack = ((viewModelIsLabelWhiteValueBoolean) ? (getColorFromResource(this.txtScorePhotoTotalScore, android.R.color.white)) : (getColorFromResource(this.txtScorePhotoTotalScore, android.R.color.black)));
                    // read viewModel.isLabelWhite.getValue() ? @android:color/white : @android:color/black
                    viewModelIsLabelWhiteViewComponentsTxtScoreGolfCourseNameAndroidColorWhiteViewComponentsTxtScoreGolfCourseNameAndroidColorBlack = ((viewModelIsLabelWhiteValueBoolean) ? (getColorFromResource(this.txtScoreGolfCourseName, android.R.color.white)) : (getColorFromResource(this.txtScoreGolfCourseName, android.R.color.black)));
                    // read viewModel.isLabelWhite.getValue() ? @android:color/white : @android:color/black
                    viewModelIsLabelWhiteViewComponentsTxtScorePhotoRoundDateAndroidColorWhiteViewComponentsTxtScorePhotoRoundDateAndroidColorBlack = ((viewModelIsLabelWhiteValueBoolean) ? (getColorFromResource(this.txtScorePhotoRoundDate, android.R.color.white)) : (getColorFromResource(this.txtScorePhotoRoundDate, android.R.color.black)));
                    // read viewModel.isLabelWhite.getValue() ? @android:color/white : @android:color/black
                    viewModelIsLabelWhiteViewComponentsTxtScorePhotoTotalPuttAndroidColorWhiteViewComponentsTxtScorePhotoTotalPuttAndroidColorBlack = ((viewModelIsLabelWhiteValueBoolean) ? (getColorFromResource(this.txtScorePhotoTotalPutt, android.R.color.white)) : (getColorFromResource(this.txtScorePhotoTotalPutt, android.R.color.black)));
                    // read viewModel.isLabelWhite.getValue() ? @drawable/bg_grad_black : @drawable/bg_grad_white
                    viewModelIsLabelWhiteViewBLlShareScoreGradContextBBgGradBlackBgGradWhite = ((viewModelIsLabelWhiteValueBoolean) ? (R.drawable.bg_grad_black) : (R.drawable.bg_grad_white));
                    // read AppCompatResources.getDrawable(bLlShareScoreGrad.getContext(), viewModel.isLabelWhite.getValue() ? @drawable/bg_grad_black : @drawable/bg_grad_white)
                    androidxAppcompatContentResContextResourcesGetDrawableBGradWhiteBBgGradBlackBgGradWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(bLlShareScoreGrad.getContext(), viewModelIsLabelWhiteViewBLlShareScoreGradContextBBgGradBlackBgGradWhite);
            }
            // Mask 0xd0 covers shouldShowTeeMaker. True makes the marker view VISIBLE; false or
            // null makes it GONE, so it takes no space in the layout.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowTeeMaker
                        viewModelShouldShowTeeMaker = viewModel.getShouldShowTeeMaker();
                    }
                    updateLiveDataRegistration(4, viewModelShouldShowTeeMaker);


                    if (viewModelShouldShowTeeMaker != null) {
                        // read viewModel.shouldShowTeeMaker.getValue()
                        viewModelShouldShowTeeMakerValue = viewModelShouldShowTeeMaker.getValue();
                    }


                    viewModelShouldShowTeeMakerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTeeMakerValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelShouldShowTeeMakerBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.shouldShowTeeMaker.getValue() ? View.VISIBLE : View.GONE
                    viewModelShouldShowTeeMakerBooleanTrueViewVISIBLEViewGONE = ((viewModelShouldShowTeeMakerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe0 covers shouldShowTeeAreaName. It follows the same rule: true shows the tee
            // name view, and false or null hides it with GONE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowTeeAreaName
                        viewModelShouldShowTeeAreaName = viewModel.getShouldShowTeeAreaName();
                    }
                    updateLiveDataRegistration(5, viewModelShouldShowTeeAreaName);


                    if (viewModelShouldShowTeeAreaName != null) {
                        // read viewModel.shouldShowTeeAreaName.getValue()
                        viewModelShouldShowTeeAreaNameValue = viewModelShouldShowTeeAreaName.getValue();
                    }


                    viewModelShouldShowTeeAreaNameBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTeeAreaNameValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelShouldShowTeeAreaNameBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.shouldShowTeeAreaName.getValue() ? View.VISIBLE : View.GONE
                    viewModelShouldShowTeeAreaNameBooleanTrueViewVISIBLEViewGONE = ((viewModelShouldShowTeeAreaNameBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write below uses the same mask as the block that computed its value, so a view is
        // written only with a value read in this pass, never with a local's initial default.
        // Example: flags 0x8 recolour the five labels and the gradient and touch nothing else.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bLlShareScoreGrad, androidxAppcompatContentResContextResourcesGetDrawableBGradWhiteBBgGradBlackBgGradWhite);
            this.txtScoreGolfCourseName.setTextColor(viewModelIsLabelWhiteViewComponentsTxtScoreGolfCourseNameAndroidColorWhiteViewComponentsTxtScoreGolfCourseNameAndroidColorBlack);
            this.txtScorePhotoRoundDate.setTextColor(viewModelIsLabelWhiteViewComponentsTxtScorePhotoRoundDateAndroidColorWhiteViewComponentsTxtScorePhotoRoundDateAndroidColorBlack);
            this.txtScorePhotoTotalPutt.setTextColor(viewModelIsLabelWhiteViewComponentsTxtScorePhotoTotalPuttAndroidColorWhiteViewComponentsTxtScorePhotoTotalPuttAndroidColorBlack);
            this.txtScorePhotoTotalScore.setTextColor(viewModelIsLabelWhiteViewComponentsTxtScorePhotoTotalScoreAndroidColorWhiteViewComponentsTxtScorePhotoTotalScoreAndroidColorBlack);
            this.txtTeeingAreaName.setTextColor(viewModelIsLabelWhiteViewComponentsTxtTeeingAreaNameAndroidColorWhiteViewComponentsTxtTeeingAreaNameAndroidColorBlack);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null drawable is passed through as well, which happens when there is no view model
            // or no selected marker.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelSelectedTeeMarkerValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView5.setVisibility(viewModelShouldShowTeeMakerBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScoreGolfCourseName, viewModelCourseNameValue);
        }
        // txtTeeingAreaName gets its text from ViewInfo, its colour from isLabelWhite and its
        // visibility from shouldShowTeeAreaName, so those three can change in separate passes.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScorePhotoRoundDate, viewModelViewInfoFormatRoundDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScorePhotoTotalPutt, viewModelViewInfoTotalPutt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScorePhotoTotalScore, viewModelViewInfoTotalScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTeeingAreaName, viewModelViewInfoTeeName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.txtTeeingAreaName.setVisibility(viewModelShouldShowTeeAreaNameBooleanTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
