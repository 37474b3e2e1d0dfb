/*
 * Holds typed references to seventeen named views of the activity_setting_sync layout. Among them
 * are the header, image views, row layouts, two RelativeLayout panels, several TextViews and a
 * SyncProgressView. Static methods inflate that layout or attach to an existing view built from
 * it. Every overload lacking a component passes DataBindingUtil's default component to the
 * deprecated overload that takes one, which calls inflateInternal or the library's bind with this
 * layout id. A subclass finds the views and passes them to the constructor, and nothing else is
 * stored here.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.SyncProgressView;

public abstract class ActivitySettingSyncBinding extends ViewDataBinding {

    @NonNull
    public final ImageView buttonSyncCancel;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final ImageView imageViewSyncIcon;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * llNoSyncScore and llSyncScore are typed RelativeLayout, unlike llTop and llBottom, so code
     * that treats every ll field as a LinearLayout will not compile.
     */
    @NonNull
    public final RelativeLayout llNoSyncScore;
    @NonNull
    public final RelativeLayout llSyncScore;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout syncButton;
    @NonNull
    public final TextView syncButtonName;
    @NonNull
    public final TextView syncButtonTitle;
    @NonNull
    public final TextView syncLoadingStatusDescriptionView;
    @NonNull
    public final TextView syncLoadingStatusTitleView;
    @NonNull
    public final TextView syncLoadingStatusView;
    @NonNull
    public final LinearLayout syncProgressLayout;
    @NonNull
    public final SyncProgressView syncProgressView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;

    /**
     * Takes seventeen views in alphabetical order of field name; seven TextView and four
     * LinearLayout parameters share types, so a position mix-up still compiles but wires the wrong
     * view.
     */
    protected ActivitySettingSyncBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView buttonSyncCancel, HeaderView headerView,
                                         ImageView imageViewSyncIcon, LinearLayout llBottom, RelativeLayout llNoSyncScore,
                                         RelativeLayout llSyncScore, LinearLayout llTop, LinearLayout syncButton,
                                         TextView syncButtonName, TextView syncButtonTitle, TextView syncLoadingStatusDescriptionView,
                                         TextView syncLoadingStatusTitleView, TextView syncLoadingStatusView,
                                         LinearLayout syncProgressLayout, SyncProgressView syncProgressView, TextView tvLeft,
                                         TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSyncCancel = buttonSyncCancel;
        this.headerView = headerView;
        this.imageViewSyncIcon = imageViewSyncIcon;
        this.llBottom = llBottom;
        this.llNoSyncScore = llNoSyncScore;
        this.llSyncScore = llSyncScore;
        this.llTop = llTop;
        this.syncButton = syncButton;
        this.syncButtonName = syncButtonName;
        this.syncButtonTitle = syncButtonTitle;
        this.syncLoadingStatusDescriptionView = syncLoadingStatusDescriptionView;
        this.syncLoadingStatusTitleView = syncLoadingStatusTitleView;
        this.syncLoadingStatusView = syncLoadingStatusView;
        this.syncProgressLayout = syncProgressLayout;
        this.syncProgressView = syncProgressView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static ActivitySettingSyncBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component, while root and attachToRoot keep LayoutInflater's meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingSyncBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingSyncBinding>inflateInternal(inflater, R.layout.activity_setting_sync, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingSyncBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root itself.
        return ViewDataBinding.<ActivitySettingSyncBinding>inflateInternal(inflater, R.layout.activity_setting_sync, null, false, component);
    }

    public static ActivitySettingSyncBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingSyncBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view inflated from activity_setting_sync and narrows it to
        // this type.
        return (ActivitySettingSyncBinding)bind(component, view, R.layout.activity_setting_sync);
    }
}
