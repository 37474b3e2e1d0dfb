/*
 * Exposes the header and the check button of the activity_setting_hole_complete layout as typed
 * fields. It also provides static entry points to inflate that layout or to bind to a view already
 * built from it. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or the library's bind with this
 * layout id. A subclass passes the located views into the constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingHoleCompleteBinding extends ViewDataBinding {

    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final Button stHoleCompleteCheckBtn;

    /**
     * Stores the two views supplied by the subclass; the count of observed local fields goes
     * straight to the base class.
     */
    protected ActivitySettingHoleCompleteBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, HeaderView headerView, Button stHoleCompleteCheckBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.stHoleCompleteCheckBtn = stHoleCompleteCheckBtn;
    }

    @NonNull
    public static ActivitySettingHoleCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component, while root and attachToRoot keep LayoutInflater's meaning, so
        // with attachToRoot false the returned root is not yet inside root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingHoleCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingHoleCompleteBinding>inflateInternal(inflater, R.layout.activity_setting_hole_complete, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingHoleCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingHoleCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place binding.getRoot()
        // itself.
        return ViewDataBinding.<ActivitySettingHoleCompleteBinding>inflateInternal(inflater, R.layout.activity_setting_hole_complete, null, false, component);
    }

    public static ActivitySettingHoleCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingHoleCompleteBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // Looks up a binding by this layout id for the given view and narrows it to this type.
        return (ActivitySettingHoleCompleteBinding)bind(component, view, R.layout.activity_setting_hole_complete);
    }
}
