/*
 * Exposes typed, non-null references to the golf shop screen's views and the static ways to get a
 * binding for layout activity_golf_shop. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate the layout
 * through ViewDataBinding.inflateInternal. The bind pair wraps a view that is already inflated in
 * the same way. A subclass supplies every view through the protected constructor, which stores
 * each one once in a final field.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityGolfShopBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnAppDownload;
    @NonNull
    public final ImageButton btnAppOpen;
    @NonNull
    public final HeaderView headerView;
    /**
     * The four LinearLayouts are the message rows inside relate_bottom in the layout, each
     * reachable by its own field.
     */
    @NonNull
    public final LinearLayout linearBottomFirstMsg;
    @NonNull
    public final LinearLayout linearBottomSecondMsg;
    @NonNull
    public final LinearLayout linearBottomThirdMsg;
    @NonNull
    public final LinearLayout linearBottomTop;
    @NonNull
    public final RelativeLayout relateBottom;
    @NonNull
    public final RelativeLayout relateCenter;
    /**
     * Unlike relateCenter and relateBottom, which are containers, relateTop is typed as an
     * ImageView.
     */
    @NonNull
    public final ImageView relateTop;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive in
     * alphabetical field order, not layout order, so a subclass must match this sequence exactly.
     */
    protected ActivityGolfShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnAppDownload, ImageButton btnAppOpen, HeaderView headerView, LinearLayout linearBottomFirstMsg, LinearLayout linearBottomSecondMsg, LinearLayout linearBottomThirdMsg, LinearLayout linearBottomTop, RelativeLayout relateBottom, RelativeLayout relateCenter, ImageView relateTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAppDownload = btnAppDownload;
        this.btnAppOpen = btnAppOpen;
        this.headerView = headerView;
        this.linearBottomFirstMsg = linearBottomFirstMsg;
        this.linearBottomSecondMsg = linearBottomSecondMsg;
        this.linearBottomThirdMsg = linearBottomThirdMsg;
        this.linearBottomTop = linearBottomTop;
        this.relateBottom = relateBottom;
        this.relateCenter = relateCenter;
        this.relateTop = relateTop;
    }

    @NonNull
    public static ActivityGolfShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGolfShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic call returns whatever binding the layout id produces, so this layout must
        // map to this binding type.
        return ViewDataBinding.<ActivityGolfShopBinding>inflateInternal(inflater, R.layout.activity_golf_shop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGolfShopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout parameters from a parent are not applied and the
        // caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGolfShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the returned root is detached.
        return ViewDataBinding.<ActivityGolfShopBinding>inflateInternal(inflater, R.layout.activity_golf_shop, null, false, component);
    }

    public static ActivityGolfShopBinding bind(@NonNull View view) {
        // For a view tree inflated elsewhere, for example by setContentView, this returns the
        // binding for its root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGolfShopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_golf_shop.
        return (ActivityGolfShopBinding) bind(component, view, R.layout.activity_golf_shop);
    }
}
