/*
 * Declares typed view handles for the concentric course-map layout: two DrawingView layers, a
 * green grid and a location grid of twelve FuchidoriTextView cells each, and a ConstraintLayout. A
 * subclass fills all 27 fields once in its constructor from the mapped view tree. The static
 * inflate and bind helpers create that subclass for R.layout.layout_course_map_concentrically or
 * attach it to an existing view. The fields are final, so callers read the views directly and
 * never reassign them.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView;

public abstract class LayoutCourseMapConcentricallyBinding extends ViewDataBinding {

    /**
     * Receives slot 1 of the mapped bindings and is drawn beneath the green yard cells that
     * follow.
     */
    @NonNull
    public final DrawingView concentricallyGreenDrawingView;

    /**
     * The two digits follow the view ids concentricallyGreenYard1_1 to concentricallyGreenYard3_4,
     * three groups of four, so GreenYard11 is bound to slot 3 and GreenYard34 to slot 14.
     */
    @NonNull
    public final FuchidoriTextView concentricallyGreenYard11;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard12;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard13;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard14;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard21;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard22;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard23;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard24;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard31;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard32;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard33;

    @NonNull
    public final FuchidoriTextView concentricallyGreenYard34;

    /**
     * Receives slot 0 of the mapped bindings, which is the layout's root view.
     */
    @NonNull
    public final ConstraintLayout concentricallyLayout;

    /**
     * Counterpart of concentricallyGreenDrawingView for the location layer, filled from slot 2,
     * and it has its own twelve cells with the same numbering.
     */
    @NonNull
    public final DrawingView concentricallyLocationDrawingView;

    /**
     * The location cells take slots 15 to 26 in the same id order as the green cells, so
     * LocationYard11 is slot 15 and LocationYard34 is slot 26.
     */
    @NonNull
    public final FuchidoriTextView concentricallyLocationYard11;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard12;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard13;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard14;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard21;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard22;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard23;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard24;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard31;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard32;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard33;

    @NonNull
    public final FuchidoriTextView concentricallyLocationYard34;

    /**
     * The parameters arrive in the same order as the fields. Swapping two arguments of the same
     * type still compiles but wires the wrong view to a field. _localFieldCount tells the base
     * class how many observable fields to track, and it is 0 for this layout's subclass.
     */
    protected LayoutCourseMapConcentricallyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DrawingView concentricallyGreenDrawingView,
        FuchidoriTextView concentricallyGreenYard11,
        FuchidoriTextView concentricallyGreenYard12,
        FuchidoriTextView concentricallyGreenYard13,
        FuchidoriTextView concentricallyGreenYard14,
        FuchidoriTextView concentricallyGreenYard21,
        FuchidoriTextView concentricallyGreenYard22,
        FuchidoriTextView concentricallyGreenYard23,
        FuchidoriTextView concentricallyGreenYard24,
        FuchidoriTextView concentricallyGreenYard31,
        FuchidoriTextView concentricallyGreenYard32,
        FuchidoriTextView concentricallyGreenYard33,
        FuchidoriTextView concentricallyGreenYard34, ConstraintLayout concentricallyLayout,
        DrawingView concentricallyLocationDrawingView,
        FuchidoriTextView concentricallyLocationYard11,
        FuchidoriTextView concentricallyLocationYard12,
        FuchidoriTextView concentricallyLocationYard13,
        FuchidoriTextView concentricallyLocationYard14,
        FuchidoriTextView concentricallyLocationYard21,
        FuchidoriTextView concentricallyLocationYard22,
        FuchidoriTextView concentricallyLocationYard23,
        FuchidoriTextView concentricallyLocationYard24,
        FuchidoriTextView concentricallyLocationYard31,
        FuchidoriTextView concentricallyLocationYard32,
        FuchidoriTextView concentricallyLocationYard33,
        FuchidoriTextView concentricallyLocationYard34) {
        super(_bindingComponent, _root, _localFieldCount);
        this.concentricallyGreenDrawingView = concentricallyGreenDrawingView;
        this.concentricallyGreenYard11 = concentricallyGreenYard11;
        this.concentricallyGreenYard12 = concentricallyGreenYard12;
        this.concentricallyGreenYard13 = concentricallyGreenYard13;
        this.concentricallyGreenYard14 = concentricallyGreenYard14;
        this.concentricallyGreenYard21 = concentricallyGreenYard21;
        this.concentricallyGreenYard22 = concentricallyGreenYard22;
        this.concentricallyGreenYard23 = concentricallyGreenYard23;
        this.concentricallyGreenYard24 = concentricallyGreenYard24;
        this.concentricallyGreenYard31 = concentricallyGreenYard31;
        this.concentricallyGreenYard32 = concentricallyGreenYard32;
        this.concentricallyGreenYard33 = concentricallyGreenYard33;
        this.concentricallyGreenYard34 = concentricallyGreenYard34;
        this.concentricallyLayout = concentricallyLayout;
        this.concentricallyLocationDrawingView = concentricallyLocationDrawingView;
        this.concentricallyLocationYard11 = concentricallyLocationYard11;
        this.concentricallyLocationYard12 = concentricallyLocationYard12;
        this.concentricallyLocationYard13 = concentricallyLocationYard13;
        this.concentricallyLocationYard14 = concentricallyLocationYard14;
        this.concentricallyLocationYard21 = concentricallyLocationYard21;
        this.concentricallyLocationYard22 = concentricallyLocationYard22;
        this.concentricallyLocationYard23 = concentricallyLocationYard23;
        this.concentricallyLocationYard24 = concentricallyLocationYard24;
        this.concentricallyLocationYard31 = concentricallyLocationYard31;
        this.concentricallyLocationYard32 = concentricallyLocationYard32;
        this.concentricallyLocationYard33 = concentricallyLocationYard33;
        this.concentricallyLocationYard34 = concentricallyLocationYard34;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent(), which is null unless the app has set a default
     * component. With attachToRoot true the new tree is added to root, and with false root only
     * supplies layout parameters.
     */
    @NonNull
    public static LayoutCourseMapConcentricallyBinding inflate(@NonNull
        LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here. inflateInternal inflates the layout through data binding and
     * returns the typed binding for its root.
     */
    @Deprecated
    @NonNull
    public static LayoutCourseMapConcentricallyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseMapConcentricallyBinding>inflateInternal(inflater, R.layout.layout_course_map_concentrically, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the XML root's layout parameters are not resolved against any
     * parent, and the caller must add the returned root to a view group itself.
     */
    @NonNull
    public static LayoutCourseMapConcentricallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static LayoutCourseMapConcentricallyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseMapConcentricallyBinding>inflateInternal(inflater, R.layout.layout_course_map_concentrically, null, false, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from this layout, using the default
     * component.
     */
    @NonNull
    public static LayoutCourseMapConcentricallyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCourseMapConcentricallyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view being the root of layout_course_map_concentrically, because
        // the binding is looked up by that layout id.
        return (LayoutCourseMapConcentricallyBinding)bind(component, view, R.layout.layout_course_map_concentrically);
    }
}
