/*
 * Binds a list of competition members to rows, showing each name and picking the row background
 * from the member's selection, the view-mode flag and whether the member's id matches the owner
 * id. Clicks on a name go through one shared listener, which gets the row's holder from the view
 * tag and passes its position to the OnItemClickListener. The list is kept by reference, so the
 * caller's changes to it appear on the next bind.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;

/**
 * This adapter displays recyclerview for members.
 */
public class CompeMemberAdapter extends RecyclerView.Adapter<CompeMemberViewHolder> {

    private Context mContext;
    private boolean mIsViewMode = false;
    private List<CompeMember> mCompeMembers;
    private OnItemClickListener mListener;

    private String mCompeOwnerId;

    public CompeMemberAdapter(Context context, List<CompeMember> list, boolean isViewMode, String ownerId, OnItemClickListener listener) {
        mContext = context;
        mCompeMembers = list;
        mIsViewMode = isViewMode;
        mCompeOwnerId = ownerId;
        mListener = listener;
    }

    @Override
    public CompeMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_compe_member, null);
        return new CompeMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompeMemberViewHolder holder, int position) {
        CompeMember compeMember = mCompeMembers.get(position);
        holder.mTvName.setText(compeMember.getName());
        // A selected row shows the check icon and the checked selector whatever the mode or owner.
        if (compeMember.isSelected()) {
            holder.mIvStatus.setVisibility(View.VISIBLE);
            holder.mRlRootView.setBackgroundResource(R.drawable.compe_checked_selector);
        } else {
            // INVISIBLE keeps the icon's layout space, unlike GONE. Outside view mode every
            // unselected row gets list_bg. The owner match trims the member id and ignores case,
            // so an id of " a1 " matches owner "A1".
            holder.mIvStatus.setVisibility(View.INVISIBLE);
            // In view mode an unselected member with no id is not the owner; the owner's own row
            // keeps the plain background instead of the unchecked selector.
            if (mIsViewMode && (compeMember.getId() == null || !compeMember.getId().trim().equalsIgnoreCase(mCompeOwnerId)))
                holder.mRlRootView.setBackgroundResource(R.drawable.compe_unchecked_selector);
            else
                holder.mRlRootView.setBackgroundResource(R.drawable.list_bg);
        }
        holder.mTvName.setOnClickListener(onClickListener);
        // The holder is stored as the tag so the shared onClickListener can read the row's current
        // position at click time.
        holder.mTvName.setTag(holder);
        CSAnalytics.mask(holder.mTvName);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mCompeMembers != null ? mCompeMembers.size() : 0;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = ((CompeMemberViewHolder)v.getTag()).getPosition();
            mListener.onItemClick(position);
        }
    };

}
