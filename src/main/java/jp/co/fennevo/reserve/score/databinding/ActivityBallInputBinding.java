/*
 * Typed handle for the activity_ball_input layout. Final fields expose the header, the maker and
 * brand EditTexts, a maker TextView, and the footer with its submit button. No variables are
 * bound, so callers read input from the fields directly. Inflation goes through
 * ViewDataBinding.inflateInternal with that layout id, and wrapping an existing view goes through
 * the protected bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * ActivityBallInputBindingImpl is the concrete subclass, and it fills these fields from slots 1 to
 * 6 of its mapped array.
 */
public abstract class ActivityBallInputBinding extends ViewDataBinding {

	@NonNull
	public final Button btnSubmit;
	@NonNull
	public final EditText editTextBrand;
	@NonNull
	public final EditText editTextMaker;
	@NonNull
	public final LinearLayout footerButton;
	@NonNull
	public final HeaderView headerView;
	@NonNull
	public final TextView textFixMaker;

	/**
	 * Only stores the views; _localFieldCount is 0 when called from ActivityBallInputBindingImpl,
	 * since nothing is observed.
	 */
	protected ActivityBallInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                   Button btnSubmit, EditText editTextBrand, EditText editTextMaker, LinearLayout footerButton,
	                                   HeaderView headerView, TextView textFixMaker) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSubmit = btnSubmit;
		this.editTextBrand = editTextBrand;
		this.editTextMaker = editTextMaker;
		this.footerButton = footerButton;
		this.headerView = headerView;
		this.textFixMaker = textFixMaker;
	}

	/**
	 * root may be null; when attachToRoot is true, the inflated tree is added to root.
	 */
	@NonNull
	public static ActivityBallInputBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityBallInputBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityBallInputBinding>inflateInternal(inflater, R.layout.activity_ball_input, root, attachToRoot, component);
	}

	/**
	 * Inflates detached and with no parent, so the caller has to attach getRoot() itself.
	 */
	@NonNull
	public static ActivityBallInputBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityBallInputBinding inflate(@NonNull LayoutInflater inflater,
	                                               @Nullable Object component) {
		return ViewDataBinding.<ActivityBallInputBinding>inflateInternal(inflater, R.layout.activity_ball_input, null, false, component);
	}

	/**
	 * The view must be the root of an activity_ball_input tree; the component overload casts the
	 * base class's result to this type.
	 */
	public static ActivityBallInputBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityBallInputBinding bind(@NonNull View view,
	                                            @Nullable Object component) {
		return (ActivityBallInputBinding) bind(component, view, R.layout.activity_ball_input);
	}
}
