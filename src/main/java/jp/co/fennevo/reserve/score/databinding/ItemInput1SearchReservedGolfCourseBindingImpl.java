/*
 * Fills a reserved golf course row: course name and formatted round date from the reservation, two
 * mutually exclusive icon visibilities from the view model's check of that reservation, and a
 * click listener on the root. Setters set bits 0x1 click, 0x2 view model and 0x4 reservation, and
 * 0x8 marks everything. executeBindings takes and clears the bits under the lock, then computes
 * and writes only the groups whose inputs changed.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInput1SearchReservedGolfCourseBindingImpl extends ItemInput1SearchReservedGolfCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All views carry bindings, so no ID-to-slot map is needed.
        sViewsWithIds = null;
    }

    public ItemInput1SearchReservedGolfCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root RelativeLayout, 1 the date text, 2 the course name, 3 the
        // detail-score icon, 4 the map-unsupported icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInput1SearchReservedGolfCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageViewDetailScore.setTag(null);
        this.imgMapUnsupported.setTag(null);
        this.input1SearchReservedRlRootview.setTag(null);
        this.textViewGolfCourseName.setTag(null);
        this.textViewReservedDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-bit, and every mask in executeBindings (0xe, 0xc, 0x9) contains
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs: 3 click, 45 view model, 34 reservation. An unknown ID returns false, and a
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel) variable);
        }
        else if (34 == variableId) {
            setReserve((jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse.Api) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Each setter sets its own bit before requesting the rebind, so only the views that
            // depend on it are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setReserve(@Nullable jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse.Api Reserve) {
        this.mReserve = Reserve;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps bits set by setters that run during
        // binding for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel viewModel = mViewModel;
        jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse.Api reserve = mReserve;
        int detailScoreVisibility = 0;
        boolean viewModelReserve = false;
        java.lang.String reserveGetGolfCourse = null;
        long reserveGetRoundDate = 0;
        java.lang.String reserveReserved = null;
        int mapUnsupportedVisibility = 0;

        // 0xe covers view model, reservation and the all-bit, because the check takes the
        // reservation as its argument.
        if ((dirtyFlags & 0xeL) != 0) {


                // A null view model leaves the flag false: detail score visible, map-unsupported
                // icon invisible.
                if (viewModel != null) {
                    // read viewModel.isUnSupportedCourseMap(reserve)
                    viewModelReserve = viewModel.isUnSupportedCourseMap(reserve);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelReserve) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read viewModel.isUnSupportedCourseMap(reserve) ? View.INVISIBLE:View.VISIBLE
                detailScoreVisibility = ((viewModelReserve) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.isUnSupportedCourseMap(reserve) ? View.VISIBLE:View.INVISIBLE
                mapUnsupportedVisibility = ((viewModelReserve) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xc covers only the reservation and the all-bit, so a view-model change does not redo
        // the texts.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null reservation leaves the name null and the round date 0, and that 0 is
                // still passed to the formatter.
                if (reserve != null) {
                    // read reserve.golfCourse
                    reserveGetGolfCourse = reserve.getGolfCourse();
                    // read reserve.roundDate
                    reserveGetRoundDate = reserve.getRoundDate();
                }


                // read DateTimeUtils.formatYYYYMD(reserve.roundDate)
                reserveReserved = jp.co.fennevo.reserve.score.utils.DateTimeUtils.formatYYYYMD(reserveGetRoundDate);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.imageViewDetailScore.setVisibility(detailScoreVisibility);
            this.imgMapUnsupported.setVisibility(mapUnsupportedVisibility);
        }
        // 0x9: the click listener changed or the all-bit is set; the listener goes on the root
        // layout.
        if ((dirtyFlags & 0x9L) != 0) {

            this.input1SearchReservedRlRootview.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewGolfCourseName, reserveGetGolfCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewReservedDate, reserveReserved);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
