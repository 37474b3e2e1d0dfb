/*
 * Keeps the score card header views in step with a HeaderInfo and a nullable edit flag by using a
 * bit mask of pending changes. Each setter stores its value, sets its bit under the object's lock
 * and asks for a rebind; executeBindings then swaps the mask for zero and updates only the views
 * whose input bits are set. Bit 0x1 marks header info, 0x2 the edit flag and 0x4 a full refresh,
 * which both the 0x5 and 0x6 tests include. The constructor maps seven view slots, clears their
 * tags and calls invalidateAll so that the first pass fills every view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel;

public class LayoutScoreCardHeaderBindingImpl extends LayoutScoreCardHeaderBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change mask guarded by synchronized(this); zero means the views already match the
     * current inputs.
     */
    private long mDirtyFlags;
    
    public LayoutScoreCardHeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: index 0 is the root ConstraintLayout and indices 1 to 6 are the views
        // handed to the parent, with no include or id-only tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, LayoutScoreCardHeaderBindingImpl.sIncludes, LayoutScoreCardHeaderBindingImpl.sViewsWithIds));
    }
    
    private LayoutScoreCardHeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot order decides which view lands in which field, for example slot 6 becomes
        // editLabelTxt and slot 3 the weather ImageView.
        super(bindingComponent, root, 0, (TextView)bindings[6], (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (ImageView)bindings[3]);
        // Starts with every bit set, and invalidateAll then narrows the mask to 0x4.
        this.mDirtyFlags = -1L;
        this.editLabelTxt.setTag((Object)null);
        this.golfCourseNameTxt.setTag((Object)null);
        this.headerCourseNameTxt.setTag((Object)null);
        this.headerWindTxt.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.roundDateTxt.setTag((Object)null);
        this.weatherIconTxt.setTag((Object)null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full pass because both the 0x5 and 0x6 masks contain it.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 18 and 38 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves both fields untouched.
        if (18 == variableId) {
            this.setHeaderInfo((ScoreCardViewModel.HeaderInfo)variable);
        }
        else {
            if (38 != variableId) {
                variableSet = false;
                return variableSet;
            }
            this.setShouldShowEdit((Boolean)variable);
        }
        return variableSet;
    }
    
    @Override
    public void setHeaderInfo(@Nullable final ScoreCardViewModel.HeaderInfo HeaderInfo) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mHeaderInfo = HeaderInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Override
    public void setShouldShowEdit(@Nullable final Boolean ShouldShowEdit) {
        // Sets bit 0x2, so the next pass touches only the edit label and leaves the text views and
        // icon as they are.
        this.mShouldShowEdit = ShouldShowEdit;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock means a setter that runs during this pass keeps its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int weatherImageId = 0;
        String gcNameLabel = null;
        String courseNameLabel = null;
        String windLabel = null;
        String roundDateLabel = null;
        final ScoreCardViewModel.HeaderInfo headerInfo = this.mHeaderInfo;
        final Boolean shouldShowEdit = this.mShouldShowEdit;
        // Starts at 0, so with null header info the ImageView is given resource id 0 and every
        // label is set to null.
        int headerWeatherImageId = weatherImageId;
        // Example: after setHeaderInfo alone the mask is 0x1; 0x1 & 0x5 is nonzero, so the labels
        // load here, while 0x1 & 0x6 is zero and the edit label is skipped.
        if ((dirtyFlags & 0x5L) != 0x0L && headerInfo != null) {
            courseNameLabel = headerInfo.getCourseNameLabel();
            windLabel = headerInfo.getWindLabel();
            headerWeatherImageId = headerInfo.getWeatherImageId();
            roundDateLabel = headerInfo.getRoundDateLabel();
            gcNameLabel = headerInfo.getGcNameLabel();
        }
        boolean editLabelVisible = false;
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // safeUnbox turns a null flag into false, so an unset flag passes false to
            // visibleOrGone.
            editLabelVisible = safeUnbox(shouldShowEdit);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            DataBindingHandler.visibleOrGone(this.editLabelTxt, editLabelVisible);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.golfCourseNameTxt, gcNameLabel);
            TextViewBindingAdapter.setText(this.headerCourseNameTxt, courseNameLabel);
            TextViewBindingAdapter.setText(this.headerWindTxt, windLabel);
            TextViewBindingAdapter.setText(this.roundDateTxt, roundDateLabel);
            this.weatherIconTxt.setImageResource(headerWeatherImageId);
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (the parent gets a local field count of 0), so there
        // are no field changes to react to.
        return false;
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
