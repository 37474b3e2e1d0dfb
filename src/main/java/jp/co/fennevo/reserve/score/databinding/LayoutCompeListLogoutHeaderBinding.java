/*
 * Declares the typed binding for layout_compe_list_logout_header. It exposes an info ImageButton,
 * a join button and two EditTexts, one for a competition code and one for a user name, as final
 * fields. It declares no bindable variables, so the binding only gives typed access to these
 * views. Every static inflate and bind overload uses the one layout id, with the default component
 * unless one is passed.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCompeListLogoutHeaderBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor from the mapped views and is annotated non-null.
     */
    @NonNull
    public final ImageButton compeListLogoutInfo;
    @NonNull
    public final Button compeListLogoutJoinBtn;
    @NonNull
    public final EditText logoutCompeCode;
    @NonNull
    public final EditText logoutUserName;

    protected LayoutCompeListLogoutHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton compeListLogoutInfo, Button compeListLogoutJoinBtn,
        EditText logoutCompeCode, EditText logoutUserName) {
        // The generated subclass supplies _localFieldCount for the base class to track observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.compeListLogoutInfo = compeListLogoutInfo;
        this.compeListLogoutJoinBtn = compeListLogoutJoinBtn;
        this.logoutCompeCode = logoutCompeCode;
        this.logoutUserName = logoutUserName;
    }

    @NonNull
    public static LayoutCompeListLogoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; this delegates to the deprecated four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompeListLogoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_compe_list_logout_header into root, attaching it only when attachToRoot
        // is true.
        return ViewDataBinding.<LayoutCompeListLogoutHeaderBinding>inflateInternal(inflater, R.layout.layout_compe_list_logout_header, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCompeListLogoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompeListLogoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<LayoutCompeListLogoutHeaderBinding>inflateInternal(inflater, R.layout.layout_compe_list_logout_header, null, false, component);
    }
    public static LayoutCompeListLogoutHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCompeListLogoutHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of this layout, because bind resolves the
        // binding by the layout id.
        return (LayoutCompeListLogoutHeaderBinding)bind(component, view, R.layout.layout_compe_list_logout_header);
    }
}
