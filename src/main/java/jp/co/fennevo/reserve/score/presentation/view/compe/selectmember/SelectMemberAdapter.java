/*
 * Lists competition members, lets at most three be checked at once, and keeps each checked
 * member's selection order in selectedIndex. A row click passes the row position through one
 * shared listener to the supplied OnItemClickListener. setChecked toggles a member, undoes the
 * change with an error dialog when a fourth would be checked, enables the save button only while
 * some member is checked, and redraws every row. Binding draws the check mark and name color from
 * selectedIndex.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.selectmember;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;

/**
 * Adapter for "Player choose" screen
 *
 */
public class SelectMemberAdapter extends RecyclerView.Adapter<SelectCompeMemberViewHolder> {

    private static final int MAX_CHECK_COUNT = 3;
    private List<CompeMember> mCompeMembers;
    private Context mContext;
    private Button mBtSave;

    private OnItemClickListener mListener;

    /**
     * One listener serves every row: it reads the holder back from the root view's tag set during
     * binding and forwards that holder's current position.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SelectCompeMemberViewHolder holder = (SelectCompeMemberViewHolder) v.getTag();
            int holderPosition = holder.getPosition();
            mListener.onItemClick(holderPosition);
        }
    };

    public SelectMemberAdapter(Context mContext, List<CompeMember> compeMembers, Button btSave, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mCompeMembers = compeMembers;
        this.mBtSave = btSave;
        this.mListener = listener;

    }

    /**
     * Show the check mark and name color for the member's selection order
     *
     * @param compeMember
     * @param item
     * @param tvPlayer
     */
    private void setSelectedIndex(CompeMember compeMember, ImageView item, TextView tvPlayer) {
        if (item == null) {
            return;
        }

        if (compeMember == null) {
            return;
        }

        // A selectedIndex past the last Constant.NUMBER value returns without touching the views.
        if (compeMember.selectedIndex > Constant.NUMBER.values().length - 1) {
            return;
        }

        // selectedIndex is taken as an ordinal of Constant.NUMBER; unchecked members hold 0.
        Constant.NUMBER number = Constant.NUMBER.values()[compeMember.selectedIndex];
        switch (number) {
            case ONE:
                tvPlayer.setTextColor(mContext.getResources().getColor(R.color.setting_friend_list_color_selected));
                item.setBackgroundResource(R.drawable.icn_check_blue);
                break;

            case TWO:
                tvPlayer.setTextColor(mContext.getResources().getColor(R.color.setting_friend_list_color_selected));
                item.setBackgroundResource(R.drawable.icn_check_blue);
                break;

            case THREE:
                tvPlayer.setTextColor(mContext.getResources().getColor(R.color.setting_friend_list_color_selected));
                item.setBackgroundResource(R.drawable.icn_check_blue);
                break;

            // Any value not mapped to ONE, TWO or THREE clears the check icon, turns the name
            // black and stores 0 as the order; the three order cases all draw the same blue check.
            default:
                tvPlayer.setTextColor(Color.BLACK);
                item.setImageResource(android.R.color.transparent);
                item.setBackgroundResource(0);
                compeMember.selectedIndex = 0;
                break;

        }
    }

    /**
     * Toggle the check state of a member
     *
     * @param context : context
     * @param pos : position in list
     */
    public void setChecked(AppCompatActivity context, int pos) {
        CompeMember compeMember = mCompeMembers.get(pos);
        // Unchecking frees the member's order slot by storing 0; checking takes the first free
        // slot.
        if (compeMember.isChecked) {
            compeMember.isChecked = false;
            compeMember.selectedIndex = 0;
        } else {
            compeMember.isChecked = true;
            compeMember.selectedIndex = getSelectedIndex();
        }

        // The count already includes the member just checked, so it trips on the fourth: with
        // three checked, tapping a fourth shows the dialog and reverts that member, leaving the
        // save button and rows as they were.
        if (getCheckedCount() > 3) {
            ErrorDialogFragment dialogFragment = ErrorDialogFragment.newInstance(context.getString(R.string.common_notice), context.getString(R.string.friend_list_member_expire));
            // showNow commits the dialog transaction at once rather than queueing it.
            dialogFragment.showNow(context.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag());
            compeMember.selectedIndex = 0;
            compeMember.isChecked = false;
            return;
        }

        //If has no choose > disable button
        if (getCheckedCount() == 0) {
            mBtSave.setEnabled(false);
        } else {
            mBtSave.setEnabled(true);
        }
        //Refresh item
        notifyDataSetChanged();

    }

    /**
     * @return the first free selection order, starting at 1
     */
    private int getSelectedIndex() {
        // One flag per order slot, sized by the ordinal of THREE; a member whose selectedIndex
        // matches the ordinal of ONE, TWO or THREE marks slot 0, 1 or 2 as taken.
        int[] selectedIndexes = new int[Constant.NUMBER.THREE.ordinal()];

        int count = mCompeMembers.size();
        for (int i = 0; i < count; i++) {
            CompeMember compeMember = mCompeMembers.get(i);
            if (compeMember.selectedIndex == Constant.NUMBER.ONE.ordinal()) {
                selectedIndexes[0] = Constant.NUMBER.ONE.ordinal();
            } else if (compeMember.selectedIndex == Constant.NUMBER.TWO.ordinal()) {
                selectedIndexes[1] = Constant.NUMBER.ONE.ordinal();
            } else if (compeMember.selectedIndex == Constant.NUMBER.THREE.ordinal()) {
                selectedIndexes[2] = Constant.NUMBER.ONE.ordinal();
            }
        }

        // The lowest slot still at 0 is free, and its number is returned one-based: with slots 0
        // and 2 taken, this returns 2.
        for (int slot = 0; slot < selectedIndexes.length; slot++) {
            if (selectedIndexes[slot] == 0) {
                return slot + 1;
            }
        }

        // When every slot is taken this gives 1; setChecked then counts four checked members and
        // reverts the new one.
        return 1;
    }

    /**
     * Get checked count
     *
     * @return
     */
    private int getCheckedCount() {
        // Counts by building the full checked list, so each call walks every member.
        return getCheckedList().size();
    }

    /**
     * @return checked members
     */
    public ArrayList<CompeMember> getCheckedList() {
        // A new list is built on each call, holding the same CompeMember objects as the adapter,
        // so changing one of them changes the adapter's data.
        ArrayList<CompeMember> checkedList = new ArrayList<>();
        int count = mCompeMembers.size();

        for (int i = 0; i < count; i++) {
            CompeMember item = mCompeMembers.get(i);
            if (item.isChecked) {
                checkedList.add(item);
            }
        }

        return checkedList;
    }

    /**
     * Reset selected list
     */
    private void resetCheckedList() {
        // Clears the check and order of every member, but neither redraws rows nor touches the
        // save button.
        int count = mCompeMembers.size();
        for (int i = 0; i < count; i++) {
            CompeMember item = mCompeMembers.get(i);
            item.isChecked = false;
            item.selectedIndex = 0;
        }
    }

    @Override
    public SelectCompeMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_select_compe_member, null);

        return new SelectCompeMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCompeMemberViewHolder holder, int position) {
        CompeMember compeMember = mCompeMembers.get(position);
        holder.mTvName.setText(compeMember.getName());
        // The icon is always made visible; setSelectedIndex then sets what it shows.
        holder.mIvStatus.setVisibility(View.VISIBLE);
        // Rows are recycled, so the background is reset on each bind.
        holder.mRlRootView.setBackgroundResource(R.drawable.compe_unchecked_selector);

        setSelectedIndex(compeMember, holder.mIvStatus, holder.mTvName);

        // This tag is what onClickListener reads to find the row's holder.
        holder.mRlRootView.setTag(holder);
        holder.mRlRootView.setOnClickListener(onClickListener);

        CSAnalytics.mask(holder.mTvName);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mCompeMembers != null ? mCompeMembers.size() : 0;
    }
}
