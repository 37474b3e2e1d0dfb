/*
 * Declares typed references to the twelve views of layout_course_map_pin_point: four
 * PinPositionPointViews and four FuchidoriTextViews, one for each of top, right, bottom and left,
 * three GreenEdgePointViews for back, center and front, and one DrawingView. The static inflate
 * and bind methods create or attach the layout through ViewDataBinding and return an instance of
 * this type with these fields set.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.GreenEdgePointView;
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinPositionPointView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class LayoutCourseMapPinPointBinding extends ViewDataBinding {
    // Every field is final and set once in the constructor, so the references stay fixed for the
    // life of the binding.
    @NonNull
    public final FuchidoriTextView bottomToPinMeterView;
    @NonNull
    public final DrawingView drawPinPositionLineView;
    @NonNull
    public final GreenEdgePointView greenEdgeBack;
    @NonNull
    public final GreenEdgePointView greenEdgeCenter;
    @NonNull
    public final GreenEdgePointView greenEdgeFront;
    @NonNull
    public final FuchidoriTextView leftToPinMeterView;
    @NonNull
    public final PinPositionPointView pinPositionBottom;
    @NonNull
    public final PinPositionPointView pinPositionLeft;
    @NonNull
    public final PinPositionPointView pinPositionRight;
    @NonNull
    public final PinPositionPointView pinPositionTop;
    @NonNull
    public final FuchidoriTextView rightToPinMeterView;
    @NonNull
    public final FuchidoriTextView topToPinMeterView;


    // Parameter order is fixed. The four PinPositionPointViews share a type, as do the four
    // FuchidoriTextViews, so a swapped argument would still compile but would wire, for example,
    // the top pin to the bottom field.
    protected LayoutCourseMapPinPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FuchidoriTextView bottomToPinMeterView
        , DrawingView drawPinPositionLineView
        , GreenEdgePointView greenEdgeBack
        , GreenEdgePointView greenEdgeCenter
        , GreenEdgePointView greenEdgeFront
        , FuchidoriTextView leftToPinMeterView
        , PinPositionPointView pinPositionBottom
        , PinPositionPointView pinPositionLeft
        , PinPositionPointView pinPositionRight
        , PinPositionPointView pinPositionTop
        , FuchidoriTextView rightToPinMeterView
        , FuchidoriTextView topToPinMeterView
    ) {
        // _localFieldCount is the number of observed fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToPinMeterView = bottomToPinMeterView;
        this.drawPinPositionLineView = drawPinPositionLineView;
        this.greenEdgeBack = greenEdgeBack;
        this.greenEdgeCenter = greenEdgeCenter;
        this.greenEdgeFront = greenEdgeFront;
        this.leftToPinMeterView = leftToPinMeterView;
        this.pinPositionBottom = pinPositionBottom;
        this.pinPositionLeft = pinPositionLeft;
        this.pinPositionRight = pinPositionRight;
        this.pinPositionTop = pinPositionTop;
        this.rightToPinMeterView = rightToPinMeterView;
        this.topToPinMeterView = topToPinMeterView;
    }



    @NonNull
    public static LayoutCourseMapPinPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCourseMapPinPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_course_map_pin_point into root and attaches it when attachToRoot is
        // true.
        return ViewDataBinding.<LayoutCourseMapPinPointBinding>inflateInternal(inflater, R.layout.layout_course_map_pin_point, root, attachToRoot, component);
    }



    @NonNull
    public static LayoutCourseMapPinPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCourseMapPinPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the root of the result is detached and
        // the caller must add it to a view tree.
        return ViewDataBinding.<LayoutCourseMapPinPointBinding>inflateInternal(inflater, R.layout.layout_course_map_pin_point, null, false, component);
    }



    @NonNull
    public static LayoutCourseMapPinPointBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCourseMapPinPointBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind to this type for the
        // layout_course_map_pin_point layout id.
        return (LayoutCourseMapPinPointBinding)bind(component, view, R.layout.layout_course_map_pin_point);
    }
}
