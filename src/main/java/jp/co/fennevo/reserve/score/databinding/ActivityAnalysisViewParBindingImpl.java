/*
 * Binds the par analysis layout to a ParViewModel. The constructor maps the inflated tree into a
 * 25-slot array, hands the slots to the parent class's fields and links the three included
 * bindings as children. Changes set bits in mDirtyFlags: 0x80 from invalidateAll, 0x40 from
 * setViewModel, 0x8, 0x10 and 0x20 from the noData, title and parSandSave LiveData, and 0x1, 0x2
 * and 0x4 from the included bindings. executeBindings takes and clears those bits under the lock,
 * rereads only the LiveData whose bits are set, writes their values into three TextViews and then
 * runs the nested bindings.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart;
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ParViewModel;

public class ActivityAnalysisViewParBindingImpl extends ActivityAnalysisViewParBinding {

	/**
	 * Slot 1, kept as mboundView1, hosts the validate and tab-button includes in slots 13 and 14,
	 * and slot 7 hosts the lesson include in slot 15. 25 is the total slot count and matches the
	 * mapBindings call.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(25);
		sIncludes.setIncludes(1, new String[]{"analysis_round_validate_layout", "analysis_tab_button_layout"}, new int[]{13, 14}, new int[]{R.layout.analysis_round_validate_layout, R.layout.analysis_tab_button_layout});
		sIncludes.setIncludes(7, new String[]{"analysis_lesson_layout"}, new int[]{15}, new int[]{R.layout.analysis_lesson_layout});
		// These views are found by id, and each maps to the array slot it fills. Slots 0 to 7 are
		// not listed; the constructor clears the tags of the views in those slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.gallery_slide_layout1, 8);
		sViewsWithIds.put(R.id.analysis_par_tab_layout, 9);
		sViewsWithIds.put(R.id.analysis_par_tab_bar_layout, 10);
		sViewsWithIds.put(R.id.analysis_score_up_layout, 11);
		sViewsWithIds.put(R.id.gallery_slide_layout2, 12);
		sViewsWithIds.put(R.id.parent_chart, 16);
		sViewsWithIds.put(R.id.par_chart, 17);
		sViewsWithIds.put(R.id.rlt_text, 18);
		sViewsWithIds.put(R.id.icn_question, 19);
		sViewsWithIds.put(R.id.bar_chart, 20);
		sViewsWithIds.put(R.id.imv_left, 21);
		sViewsWithIds.put(R.id.imv_right, 22);
		sViewsWithIds.put(R.id.imv_popup_sandsave, 23);
		sViewsWithIds.put(R.id.notificationBanner, 24);
	}

	private final LinearLayout mboundView1;
	private final LinearLayout mboundView7;
	/**
	 * Bit set of pending work, always read and written under synchronized(this). It starts at -1L,
	 * so every bit is set until the constructor's invalidateAll narrows it to 0x80.
	 */
	private long mDirtyFlags = -1L;

	public ActivityAnalysisViewParBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks root and fills a 25-element array using the two static tables before
		// the private constructor unpacks it.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
	}

	private ActivityAnalysisViewParBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 6 observed local fields match onFieldChange cases 0 to 5. Slot 0 is the ScrollView root,
		// and slots 13, 14 and 15 carry nested bindings rather than views.
		super(bindingComponent, root, 6
				, (View) bindings[10], (View) bindings[9], (View) bindings[11], (AnalysisTabButtonLayoutBinding) bindings[14]
				, (BarChart) bindings[20], (View) bindings[8], (View) bindings[12]
				, (ImageView) bindings[19], (ImageButton) bindings[21], (ImageView) bindings[23]
				, (ImageButton) bindings[22], (AnalysisLessonLayoutBinding) bindings[15]
				, (TextView) bindings[3], (ImageView) bindings[24], (RelativeLayout) bindings[17]
				, (TextView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[4]
				, (RelativeLayout) bindings[16], (RelativeLayout) bindings[18], (ScrollView) bindings[0]
				, (TextView) bindings[2], (AnalysisRoundValidateLayoutBinding) bindings[13]
		);
		// Links the included binding to this one, so that its rebind requests go through this
		// binding.
		setContainedBinding(this.analysisTabButtonLayout);
		setContainedBinding(this.lessonLayout);
		this.mboundView1 = (LinearLayout) bindings[1];
		// Clears the tags that the mapping step used to locate these views, so no layout markers
		// stay on them.
		this.mboundView1.setTag(null);
		this.mboundView7 = (LinearLayout) bindings[7];
		this.mboundView7.setTag(null);
		this.noDataTxt.setTag(null);
		this.parSandsaveTxt.setTag(null);
		this.parTabBarLn.setTag(null);
		this.parTabLn.setTag(null);
		this.scrollViewPar.setTag(null);
		this.tvTitle.setTag(null);
		setContainedBinding(this.validateLayout);
		// setRootTag stores this binding on the root so that a later bind of the same view returns
		// it. invalidateAll runs last because it calls into all three nested bindings, which are
		// assigned by then.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Every mask in executeBindings (0xf8, 0xc8, 0xd0, 0xe0) contains 0x80, so a full
			// invalidation refreshes all three TextViews.
			mDirtyFlags = 0x80L;
		}
		// The nested bindings keep their own flags and are invalidated one by one; requestRebind
		// then schedules a pass.
		validateLayout.invalidateAll();
		analysisTabButtonLayout.invalidateAll();
		lessonLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Checked outside the lock: pending work in any included binding counts as pending for
		// this one.
		if (validateLayout.hasPendingBindings()) {
			return true;
		}
		if (analysisTabButtonLayout.hasPendingBindings()) {
			return true;
		}
		if (lessonLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 45 is the only variable id this binding accepts. Any other id returns false and leaves
		// the value unused.
		if (45 == variableId) {
			setViewModel((ParViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable ParViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// 0x40 alone selects all three LiveData branches in executeBindings. For example, a
			// new model gives flags 0x40, and 0x40 & 0xd0 is nonzero, so the title is reread; the
			// same holds for 0xc8 and 0xe0.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// Passed to the nested bindings so their LiveData observations follow the same owner as
		// this binding's.
		super.setLifecycleOwner(lifecycleOwner);
		validateLayout.setLifecycleOwner(lifecycleOwner);
		analysisTabButtonLayout.setLifecycleOwner(lifecycleOwner);
		lessonLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 3, 4 and 5 are the slots passed to updateLiveDataRegistration in executeBindings;
		// ids 0, 1 and 2 are the included bindings. Returning true marks this binding for a
		// rebind.
		switch (localFieldId) {
			case 0:
				return onChangeAnalysisTabButtonLayout((AnalysisTabButtonLayoutBinding) object, fieldId);
			case 1:
				return onChangeValidateLayout((AnalysisRoundValidateLayoutBinding) object, fieldId);
			case 2:
				return onChangeLessonLayout((AnalysisLessonLayoutBinding) object, fieldId);
			case 3:
				return onChangeViewModelNoData((MutableLiveData<String>) object, fieldId);
			case 4:
				return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
			case 5:
				return onChangeViewModelParSandSave((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeAnalysisTabButtonLayout(AnalysisTabButtonLayoutBinding AnalysisTabButtonLayout, int fieldId) {
		// Only fieldId 0, the whole-object change, sets a bit here; a change to any other field of
		// the nested binding returns false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeValidateLayout(AnalysisRoundValidateLayoutBinding ValidateLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLessonLayout(AnalysisLessonLayoutBinding LessonLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelNoData(MutableLiveData<String> ViewModelNoData, int fieldId) {
		// LiveData observers report fieldId 0, so every new noData value sets 0x8. 0x8 appears
		// only in mask 0xc8, so only noDataTxt is refreshed.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelParSandSave(MutableLiveData<String> ViewModelParSandSave, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared in one locked step. A change that arrives during this
		// pass therefore sets fresh bits for another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelNoDataGetValue = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelParSandSave = null;
		java.lang.String viewModelTitleGetValue = null;
		java.lang.String viewModelParSandSaveGetValue = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoData = null;
		jp.co.fennevo.reserve.score.viewmodel.analysis.main.ParViewModel viewModel = mViewModel;

		// 0xf8 covers bits 0x8 through 0x80. When only the included-layout bits 0x1 to 0x4 are
		// set, no LiveData is read, no TextView is set, and only the nested bindings run.
		if ((dirtyFlags & 0xf8L) != 0) {


			// 0xc8 is 0x80 | 0x40 | 0x8: a full invalidation, a new model or a noData change each
			// reread noData.
			if ((dirtyFlags & 0xc8L) != 0) {

				if (viewModel != null) {
					// read viewModel.noData
					viewModelNoData = viewModel.getNoData();
				}
				// Called even when the LiveData is null, so the observer left on a previous
				// model's LiveData is removed. Slot 3 must stay in step with case 3 of
				// onFieldChange.
				updateLiveDataRegistration(3, viewModelNoData);

				if (viewModelNoData != null) {
					// read viewModel.noData.getValue()
					viewModelNoDataGetValue = viewModelNoData.getValue();
				}
			}
			// 0xd0 is 0x80 | 0x40 | 0x10, which covers a full invalidation, a new model or a title
			// change.
			if ((dirtyFlags & 0xd0L) != 0) {

				if (viewModel != null) {
					// read viewModel.title
					viewModelTitle = viewModel.getTitle();
				}
				updateLiveDataRegistration(4, viewModelTitle);

				if (viewModelTitle != null) {
					// read viewModel.title.getValue()
					viewModelTitleGetValue = viewModelTitle.getValue();
				}
			}
			// 0xe0 is 0x80 | 0x40 | 0x20, which covers a full invalidation, a new model or a
			// parSandSave change.
			if ((dirtyFlags & 0xe0L) != 0) {

				if (viewModel != null) {
					// read viewModel.parSandSave
					viewModelParSandSave = viewModel.getParSandSave();
				}
				updateLiveDataRegistration(5, viewModelParSandSave);

				if (viewModelParSandSave != null) {
					// read viewModel.parSandSave.getValue()
					viewModelParSandSaveGetValue = viewModelParSandSave.getValue();
				}
			}
		}
		// The same masks guard the writes, so each TextView is set only when its source may have
		// changed. A null model, a null LiveData or an unset value all write null text.
		if ((dirtyFlags & 0xc8L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDataTxt, viewModelNoDataGetValue);
		}
		if ((dirtyFlags & 0xe0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parSandsaveTxt, viewModelParSandSaveGetValue);
		}
		if ((dirtyFlags & 0xd0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
		}
		// The nested bindings run after this binding's own TextViews are set.
		executeBindingsOn(validateLayout);
		executeBindingsOn(analysisTabButtonLayout);
		executeBindingsOn(lessonLayout);
	}
}
