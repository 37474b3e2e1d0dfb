/*
 * Concrete binding for the ball input layout, with nothing bound. The constructor maps the tree
 * into seven slots by id alone, passes six of them to the parent's fields and keeps the
 * RelativeLayout root as mboundView0. invalidateAll sets the single dirty flag, and
 * executeBindings clears it without touching any view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public class ActivityBallInputBindingImpl extends ActivityBallInputBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// There are no included layouts. Each non-root view is reached through the id table, and
		// slot 0 is the root.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.headerView, 1);
		sViewsWithIds.put(R.id.editTextMaker, 2);
		sViewsWithIds.put(R.id.textFixMaker, 3);
		sViewsWithIds.put(R.id.editTextBrand, 4);
		sViewsWithIds.put(R.id.footerButton, 5);
		sViewsWithIds.put(R.id.btnSubmit, 6);
	}

	@NonNull
	private final RelativeLayout mboundView0;
	/**
	 * Holds -1L until the constructor's invalidateAll sets 0x1, and executeBindings resets it to
	 * 0.
	 */
	private long mDirtyFlags = -1L;

	public ActivityBallInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ActivityBallInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observed local fields, so onFieldChange has no cases.
		super(bindingComponent, root, 0
				, (Button) bindings[6], (EditText) bindings[4], (EditText) bindings[2]
				, (LinearLayout) bindings[5], (HeaderView) bindings[1], (TextView) bindings[3]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Clears the tag that the mapping step used to locate the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Only clears the flag; after the first pass, hasPendingBindings reports false until
		// invalidateAll runs again.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
