/*
 * Implements the search-result row binding by recording which bindable values changed in a bit
 * mask and writing only the affected views when executeBindings runs. Each setter stores its
 * value, sets its bit under the object lock, notifies its property id and requests a rebind;
 * invalidateAll sets a separate bit that forces every view update. executeBindings copies and
 * clears the mask, derives the id label, kana initial and map-marker visibility, then pushes them
 * into the views held by the base class. setVariable lets callers set any of the four values by
 * numeric variable id.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.entity.dto.GCGeneral;
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchResultGolfCourseViewModel;

public class ItemSearchDetailResultBindingImpl extends ItemSearchDetailResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 course record, 0x2 debug visibility, 0x4 click listener, 0x8 view model, 0x10 full
     * refresh; starting at -1L marks everything dirty before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchDetailResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the layout's views, which the private
        // constructor casts by index: slot 0 is the root ConstraintLayout, then 1 kana text, 2
        // name text, 3 map image and 4 id text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchDetailResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.golfcourseId.setTag(null);
        this.imgMapUnsupported.setTag(null);
        this.searchContentText.setTag(null);
        this.searchDetailRootview.setTag(null);
        this.searchKanaText.setTag(null);
        setRootTag(root);
        // Queues the first bind so every view is filled from the current values even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask; 0x10 alone is enough because every view
                // update in executeBindings tests it (0x19, 0x11, 0x12 and 0x14 all include it).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails its cast with ClassCastException.
        if (14 == variableId) {
            setGcGeneral((GCGeneral) variable);
        }
        else if (10 == variableId) {
            setDebugModeVisibility((Integer) variable);
        }
        else if (3 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setViewModel((Input1SearchResultGolfCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGcGeneral(@Nullable GCGeneral GcGeneral) {
        this.mGcGeneral = GcGeneral;
        synchronized(this) {
            // Marks only the views derived from the course record, the three texts and the map
            // marker, for refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDebugModeVisibility(@Nullable Integer DebugModeVisibility) {
        this.mDebugModeVisibility = DebugModeVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Input1SearchResultGolfCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter called after this
            // point marks fresh work for the next bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gcGeneralGcId = 0;
        char nameKanaCharAt0 = 0;
        String stringValueOfGcId = null;
        int viewModelIsUnSupportedCourseMapGcImgMapUrlAndroid = 0;
        String nameKanaToString = null;
        String gcGeneralGcName = null;
        boolean viewModelIsUnSupportedCourseMapGcImgMapUrl = false;
        GCGeneral gcGeneral = mGcGeneral;
        Integer debugModeVisibility = mDebugModeVisibility;
        View.OnClickListener click = mClick;
        Input1SearchResultGolfCourseViewModel viewModel = mViewModel;
        String gcIdIsNull = null;

        // 0x19 covers the course record, the view model and a full refresh, the three inputs of
        // the marker visibility; 0x11 below narrows to the course record or a full refresh, which
        // alone drive the texts.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                String gcGeneralNameKana = null;

                // A null record leaves gc_id 0 and both names null, so the label becomes "GCID 0"
                // and the kana text the single character '\0'. Example: gc_id 123 with name_kana
                // "abc" gives "GCID 123" and "a".
                if (gcGeneral != null) {
                    // read gcGeneral.gc_id
                    gcGeneralGcId = gcGeneral.gc_id;
                    // read gcGeneral.name_kana
                    gcGeneralNameKana = gcGeneral.name_kana;
                    // read gcGeneral.gc_name
                    gcGeneralGcName = gcGeneral.gc_name;
                }

                // read String.valueOf(gcGeneral.gc_id)
                stringValueOfGcId = String.valueOf(gcGeneralGcId);
                // read gcGeneral.name_kana.charAt(0), or '\0' without a kana name
                nameKanaCharAt0 = gcGeneralNameKana != null && !gcGeneralNameKana.isEmpty() ? gcGeneralNameKana.charAt(0) : '\0';
                // read Character.toString(gcGeneral.name_kana.charAt(0))
                nameKanaToString = Character.toString(nameKanaCharAt0);

                // read ("GCID ") + (String.valueOf(gcGeneral.gc_id))
                gcIdIsNull = ("GCID ") + (stringValueOfGcId);
            }

            // Without a view model the flag stays false and the marker gets 4 (View.INVISIBLE); a
            // true result gives 0 (View.VISIBLE). The record is passed even when it is null.
            if (viewModel != null) {
                // read viewModel.isUnSupportedCourseMap(gcGeneral)
                viewModelIsUnSupportedCourseMapGcImgMapUrl = viewModel.isUnSupportedCourseMap(gcGeneral);
            }
            dirtyFlags |= viewModelIsUnSupportedCourseMapGcImgMapUrl ? 0x40L : 0x20L;

            // the marker is visible only for courses whose map is unsupported
            viewModelIsUnSupportedCourseMapGcImgMapUrlAndroid = ((viewModelIsUnSupportedCourseMapGcImgMapUrl) ? (0) : (4));
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.golfcourseId, gcIdIsNull);
            TextViewBindingAdapter.setText(this.searchContentText, gcGeneralGcName);
            TextViewBindingAdapter.setText(this.searchKanaText, nameKanaToString);
        }
        // safeUnbox turns a null visibility into 0, so the id label stays visible until a value is
        // set.
        if ((dirtyFlags & 0x12L) != 0) {
            this.golfcourseId.setVisibility(ViewDataBinding.safeUnbox(debugModeVisibility));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.imgMapUnsupported.setVisibility(viewModelIsUnSupportedCourseMapGcImgMapUrlAndroid);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener goes on the whole row root, and a null value removes any previous
            // listener.
            this.searchDetailRootview.setOnClickListener(click);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }
}
