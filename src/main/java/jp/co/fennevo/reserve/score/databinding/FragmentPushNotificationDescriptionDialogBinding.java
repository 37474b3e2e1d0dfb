/*
 * Exposes the push-notification description dialog's image and button as typed fields, filled once
 * by the constructor. Static inflate and bind overloads route through the default binding
 * component to the base class, which inflates or locates
 * R.layout.fragment_push_notification_description_dialog. The result is cast to this type, with
 * concrete subclasses supplying the constructor arguments. The fields are final, so they keep
 * pointing at the views found when the binding was built.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentPushNotificationDescriptionDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView description;
    @NonNull
    public final Button nextButton;
    //region Private/Protected methods
    protected FragmentPushNotificationDescriptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView description, Button nextButton) {
        // The base constructor records the root and the number of observable fields before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.nextButton = nextButton;
    }
    //endregion
    //region Public methods
    @NonNull
    public static FragmentPushNotificationDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so behaviour matches the four-argument form when no
        // custom component is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPushNotificationDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated hierarchy is added to root
        // as part of the call.
        return (FragmentPushNotificationDescriptionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_notification_description_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPushNotificationDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPushNotificationDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters, which suits dialogs that
        // set their own window content.
        return (FragmentPushNotificationDescriptionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_notification_description_dialog, null, false, component);
    }
    public static FragmentPushNotificationDescriptionDialogBinding bind(@NonNull View view) {
        // Reuses the default component so bound views share it with inflated ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPushNotificationDescriptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from this layout, avoiding a second inflation.
        return (FragmentPushNotificationDescriptionDialogBinding)bind(component, view, R.layout.fragment_push_notification_description_dialog);
    }
    //endregion
}
