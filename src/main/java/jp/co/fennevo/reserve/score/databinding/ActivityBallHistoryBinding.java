/*
 * Typed handle for the activity_ball_history layout. Final fields expose its footer text and
 * footer container, a RecyclerView and a HeaderView, and no variables are bound. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * With no variable setters here, whoever holds this object fills the list and the header directly
 * through the fields.
 */
public abstract class ActivityBallHistoryBinding extends ViewDataBinding {

	@NonNull
	public final TextView btnFooterText;
	@NonNull
	public final RelativeLayout footerButton;
	@NonNull
	public final RecyclerView gearCategoryList;
	@NonNull
	public final HeaderView headerView;

	/**
	 * Only stores the views; a concrete subclass decides which mapped element each parameter
	 * receives and what _localFieldCount is.
	 */
	protected ActivityBallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                     TextView btnFooterText, RelativeLayout footerButton, RecyclerView gearCategoryList,
	                                     HeaderView headerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnFooterText = btnFooterText;
		this.footerButton = footerButton;
		this.gearCategoryList = gearCategoryList;
		this.headerView = headerView;
	}

	/**
	 * root may be null; when attachToRoot is true, the inflated tree is added to root.
	 */
	@NonNull
	public static ActivityBallHistoryBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityBallHistoryBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityBallHistoryBinding>inflateInternal(inflater, R.layout.activity_ball_history, root, attachToRoot, component);
	}

	/**
	 * Inflates detached and with no parent, so the caller adds getRoot() to a hierarchy.
	 */
	@NonNull
	public static ActivityBallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityBallHistoryBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable Object component) {
		return ViewDataBinding.<ActivityBallHistoryBinding>inflateInternal(inflater, R.layout.activity_ball_history, null, false, component);
	}

	/**
	 * The view must be the root of an activity_ball_history tree; the component overload casts the
	 * base class's result to this type.
	 */
	public static ActivityBallHistoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityBallHistoryBinding bind(@NonNull View view,
	                                              @Nullable Object component) {
		return (ActivityBallHistoryBinding) bind(component, view, R.layout.activity_ball_history);
	}
}
