/*
 * Declares the typed binding for layout_compe_list_login_header. It exposes a create button, a
 * code EditText, an info ImageButton, a join button and a title ConstraintLayout as final fields.
 * It declares no bindable variables, so callers use it only to reach these views after inflating
 * or binding. The inflate and bind overloads all use the one layout id and the default component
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutCompeListLoginHeaderBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor from the mapped views and is annotated non-null.
     */
    @NonNull
    public final Button compeListCreateBtn;
    @NonNull
    public final EditText compeListEtInputCode;
    @NonNull
    public final ImageButton compeListIvMoreInfor;
    @NonNull
    public final Button compeListJoin;
    @NonNull
    public final ConstraintLayout titleArea;

    protected LayoutCompeListLoginHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button compeListCreateBtn, EditText compeListEtInputCode,
        ImageButton compeListIvMoreInfor, Button compeListJoin, ConstraintLayout titleArea) {
        // _localFieldCount comes from the generated subclass and tells the base class how many
        // observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.compeListCreateBtn = compeListCreateBtn;
        this.compeListEtInputCode = compeListEtInputCode;
        this.compeListIvMoreInfor = compeListIvMoreInfor;
        this.compeListJoin = compeListJoin;
        this.titleArea = titleArea;
    }

    @NonNull
    public static LayoutCompeListLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; this delegates to the deprecated four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompeListLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_compe_list_login_header into root, attaching it only when attachToRoot
        // is true.
        return ViewDataBinding.<LayoutCompeListLoginHeaderBinding>inflateInternal(inflater, R.layout.layout_compe_list_login_header, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCompeListLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompeListLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is detached until the caller adds it to a
        // container.
        return ViewDataBinding.<LayoutCompeListLoginHeaderBinding>inflateInternal(inflater, R.layout.layout_compe_list_login_header, null, false, component);
    }
    public static LayoutCompeListLoginHeaderBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCompeListLoginHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of this layout, because bind resolves the
        // binding by the layout id.
        return (LayoutCompeListLoginHeaderBinding)bind(component, view, R.layout.layout_compe_list_login_header);
    }
}
