/*
 * Declares the typed handle for the activity_analysis_view_par layout. Public final fields expose
 * its views and the nested bindings of three included layouts, and a bindable ParViewModel field
 * holds the model whose data ActivityAnalysisViewParBindingImpl writes into those views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart;
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ParViewModel;

/**
 * Callers reach the layout's views through these fields instead of looking them up by id. The
 * concrete ActivityAnalysisViewParBindingImpl chooses which mapped array slot feeds each
 * constructor parameter and keeps the rebind state.
 */
public abstract class ActivityAnalysisViewParBinding extends ViewDataBinding {

	@NonNull
	public final View analysisParTabBarLayout;
	@NonNull
	public final View analysisParTabLayout;
	@NonNull
	public final View analysisScoreUpLayout;
	/**
	 * A nested binding for an included layout, not a View; its pending work is checked and run
	 * from the outer binding alongside validateLayout and lessonLayout.
	 */
	@NonNull
	public final AnalysisTabButtonLayoutBinding analysisTabButtonLayout;
	@NonNull
	public final BarChart barChart;
	@NonNull
	public final View gallerySlideLayout1;
	@NonNull
	public final View gallerySlideLayout2;
	@NonNull
	public final ImageView icnQuestion;
	@NonNull
	public final ImageButton imvLeft;
	@NonNull
	public final ImageView imvPopupSandsave;
	@NonNull
	public final ImageButton imvRight;
	@NonNull
	public final AnalysisLessonLayoutBinding lessonLayout;
	@NonNull
	public final TextView noDataTxt;
	@NonNull
	public final ImageView notificationBanner;
	@NonNull
	public final RelativeLayout parChart;
	@NonNull
	public final TextView parSandsaveTxt;
	@NonNull
	public final LinearLayout parTabBarLn;
	@NonNull
	public final LinearLayout parTabLn;
	@NonNull
	public final RelativeLayout parentChart;
	@NonNull
	public final RelativeLayout rltText;
	@NonNull
	public final ScrollView scrollViewPar;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final AnalysisRoundValidateLayoutBinding validateLayout;

	/**
	 * setViewModel in ActivityAnalysisViewParBindingImpl writes this, sets its dirty bit and
	 * requests a rebind; assigning the field any other way leaves the bound TextViews showing the
	 * old model's text.
	 */
	@Bindable
	protected ParViewModel mViewModel;

	/**
	 * _localFieldCount sizes the base class's table of observed fields, and the concrete class
	 * passes 6. The views are only stored here, in the order the concrete class unpacks them from
	 * its bindings array.
	 */
	protected ActivityAnalysisViewParBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                         View analysisParTabBarLayout, View analysisParTabLayout, View analysisScoreUpLayout,
	                                         AnalysisTabButtonLayoutBinding analysisTabButtonLayout, BarChart barChart, View gallerySlideLayout1,
	                                         View gallerySlideLayout2, ImageView icnQuestion, ImageButton imvLeft, ImageView imvPopupSandsave,
	                                         ImageButton imvRight, AnalysisLessonLayoutBinding lessonLayout, TextView noDataTxt,
	                                         ImageView notificationBanner, RelativeLayout parChart, TextView parSandsaveTxt,
	                                         LinearLayout parTabBarLn, LinearLayout parTabLn, RelativeLayout parentChart, RelativeLayout rltText,
	                                         ScrollView scrollViewPar, TextView tvTitle, AnalysisRoundValidateLayoutBinding validateLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.analysisParTabBarLayout = analysisParTabBarLayout;
		this.analysisParTabLayout = analysisParTabLayout;
		this.analysisScoreUpLayout = analysisScoreUpLayout;
		this.analysisTabButtonLayout = analysisTabButtonLayout;
		this.barChart = barChart;
		this.gallerySlideLayout1 = gallerySlideLayout1;
		this.gallerySlideLayout2 = gallerySlideLayout2;
		this.icnQuestion = icnQuestion;
		this.imvLeft = imvLeft;
		this.imvPopupSandsave = imvPopupSandsave;
		this.imvRight = imvRight;
		this.lessonLayout = lessonLayout;
		this.noDataTxt = noDataTxt;
		this.notificationBanner = notificationBanner;
		this.parChart = parChart;
		this.parSandsaveTxt = parSandsaveTxt;
		this.parTabBarLn = parTabBarLn;
		this.parTabLn = parTabLn;
		this.parentChart = parentChart;
		this.rltText = rltText;
		this.scrollViewPar = scrollViewPar;
		this.tvTitle = tvTitle;
		this.validateLayout = validateLayout;
	}

	/**
	 * Null is accepted: the next rebind then finds no LiveData to read and passes null text to the
	 * no-data, title and sand-save TextViews.
	 */
	public abstract void setViewModel(@Nullable ParViewModel viewModel);

	@Nullable
	public ParViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * root may be null; when attachToRoot is true, the inflated tree is added to root.
	 */
	@NonNull
	public static ActivityAnalysisViewParBinding inflate(@NonNull LayoutInflater inflater,
	                                                     @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityAnalysisViewParBinding inflate(@NonNull LayoutInflater inflater,
	                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityAnalysisViewParBinding>inflateInternal(inflater, R.layout.activity_analysis_view_par, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and without attaching, so the caller has to add getRoot() to a view
	 * hierarchy itself.
	 */
	@NonNull
	public static ActivityAnalysisViewParBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityAnalysisViewParBinding inflate(@NonNull LayoutInflater inflater,
	                                                     @Nullable Object component) {
		return ViewDataBinding.<ActivityAnalysisViewParBinding>inflateInternal(inflater, R.layout.activity_analysis_view_par, null, false, component);
	}

	/**
	 * The view must be the root of an activity_ball_history_par tree inflated with data binding;
	 * the component overload casts the base class's result to this type.
	 */
	public static ActivityAnalysisViewParBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAnalysisViewParBinding bind(@NonNull View view,
	                                                  @Nullable Object component) {
		return (ActivityAnalysisViewParBinding) bind(component, view, R.layout.activity_analysis_view_par);
	}
}
