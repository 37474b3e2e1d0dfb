/*
 * Adapts a list of competition members to RecyclerView rows whose content depends on a mode:
 * handicap text only, a delete checkbox, a handicap spinner, or a numbered icon for up to three
 * ordered picks. The member list is held by reference, and checks, pick numbers and spinner
 * choices are written into those member objects. Callers read the results back through
 * getCheckedList, getCheckedListByAscOfSelectIndex, getUserHdcp or getCompeMembers. Changing the
 * mode through setMode clears every check before redrawing. Row taps report their position to the
 * supplied listener, and the activity supplies the login user id and the save buttons.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.handicap;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerHdcpAdapter;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;

/**
 * ハンデを選択
 *
 */
public class SelectHandicapMemberAdapter extends RecyclerView.Adapter<SelectHandicapCompeMemberViewHolder> {

    private Context mContext;
    private ArrayList<CompeMember> mCompeMembers;
    private SelectCompeHandicapMemberActivity mActivity;
    private OnItemClickListener mListener;
    /**
     * Largest number of members that may be checked at once in select mode; a fourth check is
     * undone by setChecked.
     */
    private static final int MAX_CHECK_COUNT = 3;
    private ArrayList<String> mListHdcp = new ArrayList<>();

    /**
     * Row modes read by onBindViewHolder; MODE_VIEW is the default and is also the branch taken
     * for any value other than the other three.
     */
    public static final int MODE_VIEW = 0;
    public static final int MODE_DELETE = 1;
    public static final int MODE_HANDICAP = 2;
    public static final int MODE_SELECT = 3;

    private int mode = MODE_VIEW;

    public SelectHandicapMemberAdapter(Context context, ArrayList<CompeMember> compeMembers, SelectCompeHandicapMemberActivity activity, OnItemClickListener listener) {
        mContext = context;
        mCompeMembers = compeMembers;
        mActivity = activity;
        mListener = listener;

        // Spinner entries are "-" at index 0, then "0" to "99" at indexes 1 to 100, so an entry's
        // index is its handicap value plus one.
        mListHdcp.add("-");
        int i = 0;
        while (i <= 99){
            mListHdcp.add(i+"");
            i++;
        }
    }

    /**
     * Replaces the reference only; rows are not redrawn here.
     */
    public void setCompeMembers(ArrayList<CompeMember> compeMembers) {
        mCompeMembers = compeMembers;
    }

    public ArrayList<CompeMember> getCompeMembers() {
        return mCompeMembers;
    }

    public int getMode(){
        return mode;
    }

    /**
     * Every member's check, pick number and selected flag is cleared before the redraw, so
     * switching modes always starts with nothing checked.
     */
    public void setMode(int _mode){
        mode = _mode;
        resetCheckedList();
        notifyDataSetChanged();
    }

    @Override
    public SelectHandicapCompeMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_handicap_compe_member, null);
        return new SelectHandicapCompeMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectHandicapCompeMemberViewHolder holder, final int position) {
        final CompeMember compeMember = getCompeMembers().get(position);
        holder.mTvName.setText(compeMember.getName());
        // A stored handicap of "0" or "-1" is shown as "-", the same text used for no handicap.
        holder.mHandicap.setText("0".equals(compeMember.getHandicap()) || "-1".equals(compeMember.getHandicap()) ? "-" : compeMember.getHandicap());

        // Rows are recycled, so colour, background and icon visibility are reset to defaults
        // first; setSelectedIndex then applies the pick number, but only in select mode.
        holder.mIvStatus.setVisibility(View.VISIBLE);
        holder.mRlRootView.setBackgroundResource(R.drawable.compe_unchecked_selector);
        holder.mTvName.setTextColor(Color.BLACK);
        setSelectedIndex(compeMember, holder);

        // The tag lets the shared onClickListener recover this holder and its position.
        holder.mRlRootView.setTag(holder);
        holder.mRlRootView.setOnClickListener(onClickListener);
        if(mode == MODE_DELETE){
            holder.mCheckbox.setVisibility(View.VISIBLE);
            holder.mSpinner.setVisibility(View.GONE);
            holder.mIvStatus.setVisibility(View.GONE);
            holder.mHandicap.setVisibility(View.VISIBLE);
            holder.mCheckbox.setChecked(compeMember.isSelected());
            // The first row and the member whose id equals mActivity.getLoginUserId() cannot be
            // checked. INVISIBLE keeps the checkbox's space in the layout.
            if(position == 0 || compeMember.getId().equals(mActivity.getLoginUserId())){
                holder.mCheckbox.setVisibility(View.INVISIBLE);
            }
        }else if(mode == MODE_HANDICAP){
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mSpinner.setVisibility(View.VISIBLE);
            holder.mIvStatus.setVisibility(View.GONE);
            holder.mHandicap.setVisibility(View.GONE);
            holder.mTvName.setTextColor(Color.BLACK);
            // A fresh spinner adapter over the shared "-" and 0 to 99 list is made on each bind.
            holder.mSpinnerHdcpAdapter = new CustomSpinnerHdcpAdapter(
                    mContext,
                    R.layout.item_select_from_hdcp_spin,
                    mListHdcp);
            holder.mSpinner.setAdapter(holder.mSpinnerHdcpAdapter);
            // Handicap "12" selects index 13, and "-1" selects index 0 ("-"); a value that does
            // not parse as an integer, such as "-" or null, falls back to index 0.
            try{
                holder.mSpinner.setSelection(Integer.parseInt(compeMember.getHandicap()) + 1);
            }catch (Exception e){
                holder.mSpinner.setSelection(0);
            }
            holder.mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int _position, long id) {
                    // The save button is enabled only when the chosen entry differs from the
                    // stored handicap, and choosing "-" while "-" is stored does not count. For
                    // example, with "5" stored, index 6 gives "5" and changes nothing, while index
                    // 7 enables it.
                    if (!String.valueOf(_position - 1).equals(compeMember.getHandicap()) &&
                            (_position != 0 || !"-".equals(compeMember.getHandicap()))) {
                        mActivity.getHandicapSaveBtn().setEnabled(true);
                        mActivity.getHandicapSaveBtn().setBackgroundResource(R.drawable.bg_layout_input4);
                    }
                    // The choice is written back on every selection, using the position captured
                    // when the row was bound; choosing "-" stores "-1".
                    onHandicapSelected(position, _position);
                    holder.mSpinner.setSelection(_position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else if(mode == MODE_SELECT){
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mSpinner.setVisibility(View.GONE);
            holder.mHandicap.setVisibility(View.VISIBLE);
            holder.mIvStatus.setVisibility(View.VISIBLE);
        }else{
            holder.mCheckbox.setVisibility(View.GONE);
            holder.mSpinner.setVisibility(View.GONE);
            holder.mIvStatus.setVisibility(View.GONE);
            holder.mHandicap.setVisibility(View.VISIBLE);
        }

        //Contentsquareで名前をマスクする
        CSAnalytics.mask(holder.mTvName);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getPosition gives the holder's position at click time, not the one it was bound
            // with.
            SelectHandicapCompeMemberViewHolder holder = (SelectHandicapCompeMemberViewHolder) v.getTag();
            int position = holder.getPosition();
            mListener.onItemClick(position);
        }
    };

    /**
     * Stores the spinner index minus one as text, so index 0 ("-") becomes "-1" and index 13
     * becomes "12".
     */
    public void onHandicapSelected(int position, int handicapValueIndex){
        CompeMember compeMember = getCompeMembers().get(position);
        compeMember.setHandicap(String.valueOf(handicapValueIndex-1));
        getCompeMembers().set(position, compeMember);
    }

    @Override
    public int getItemCount() {
        return mCompeMembers != null ? mCompeMembers.size() : 0;
    }

    private void setSelectedIndex(CompeMember compeMember, SelectHandicapCompeMemberViewHolder holder) {
        // Pick numbers are drawn only in select mode; in other modes the defaults set by
        // onBindViewHolder stay.
        if (holder.mIvStatus == null || compeMember == null || mode != MODE_SELECT) {
            return;
        }

        int selectIndex = compeMember.selectedIndex;
        // An index past the last NUMBER constant is left unchanged, and the row keeps its unpicked
        // look.
        if (selectIndex > Constant.NUMBER.values().length - 1) {
            return;
        }
        switch (Constant.NUMBER.values()[selectIndex]) {
            case ONE:
                holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.setting_friend_list_color_selected));
                holder.mIvStatus.setBackgroundResource(R.drawable.icn_no1);
                break;
            case TWO:
                holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.setting_friend_list_color_selected));
                holder.mIvStatus.setBackgroundResource(R.drawable.icn_no2);
                break;
            case THREE:
                holder.mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.setting_friend_list_color_selected));
                holder.mIvStatus.setBackgroundResource(R.drawable.icn_no3);
                break;
            // Any other constant, such as the one at index 0, clears the icon and normalises the
            // stored index to 0.
            default:
                holder.mTvName.setTextColor(Color.BLACK);
                holder.mIvStatus.setImageResource(android.R.color.transparent);
                holder.mIvStatus.setBackgroundResource(0);
                compeMember.selectedIndex = 0;
        }
    }

    /**
     * Toggles the member at position, in select mode only. A new check takes the first free pick
     * number from getSelectedIndex. If that makes more than three checks, an error dialog is shown
     * and the check is undone, leaving the save button as it was. Otherwise the save button is
     * shown while at least one member is checked. Rows are not redrawn here.
     */
    public void setChecked(final AppCompatActivity context, int position) {
        if (mode != MODE_SELECT) {
            return;
        }
        final CompeMember compeMember = mCompeMembers.get(position);
        if (compeMember.isChecked) {
            compeMember.isChecked = false;
            compeMember.selectedIndex = 0;
        } else {
            compeMember.isChecked = true;
            compeMember.selectedIndex = getSelectedIndex();
        }
        int checkCount = getCheckedList().size();

        if (checkCount > MAX_CHECK_COUNT) {
            ErrorDialogFragment.newInstance(
                    context.getString(R.string.common_notice),
                    context.getString(R.string.friend_list_member_expire))
                    .showNow(context.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag());
            compeMember.selectedIndex = 0;
            compeMember.isChecked = false;
        } else {
            mActivity.setSelectSaveBtnVisible(checkCount == 0 ? false : true);
        }
        mCompeMembers.set(position, compeMember);
    }

    /**
     * get nearest preset check index
     */
    private int getSelectedIndex() {
        // Slots 0, 1 and 2 record whether any member holds the ONE, TWO or THREE ordinal. The
        // first empty slot i gives i + 1, and 1 is returned when all are taken. For example,
        // members holding ONE and THREE leave slot 1 empty, so 2 is returned.
        int[] check = new int[Constant.NUMBER.THREE.ordinal()];
        for (int i = 0, size = mCompeMembers.size(); i < size; i++) {
            CompeMember item = mCompeMembers.get(i);
            if (item.selectedIndex == Constant.NUMBER.ONE.ordinal()) {
                check[0] = Constant.NUMBER.ONE.ordinal();
            } else if (item.selectedIndex == Constant.NUMBER.TWO.ordinal()) {
                check[1] = Constant.NUMBER.ONE.ordinal();
            } else if (item.selectedIndex == Constant.NUMBER.THREE.ordinal()) {
                check[2] = Constant.NUMBER.ONE.ordinal();
            }
        }
        for (int i = 0, size = check.length; i < size; i++) {
            if (check[i] == 0) {
                return i + 1;
            }
        }
        return 1;
    }

    /**
     * 全てのチェック項目をクリアする
     */
    private void resetCheckedList() {
        // Each member is changed in place, and set stores the same object back.
        for (int i = 0, size = mCompeMembers.size(); i < size; i++) {
            CompeMember compeMember = mCompeMembers.get(i);
            compeMember.isChecked = false;
            compeMember.selectedIndex = 0;
            compeMember.setIsSelected(false);
            getCompeMembers().set(i, compeMember);
        }
    }

    /**
     * @return 現在、チェック中のリストを返す
     */
    public ArrayList<CompeMember> getCheckedList() {
        // Members are collected in list order by isChecked, not by the selected flag that the
        // delete checkbox shows.
        ArrayList<CompeMember> checkedList = new ArrayList<>();
        for (int i = 0, size = mCompeMembers.size(); i < size; i++) {
            CompeMember member = mCompeMembers.get(i);
            if (member.isChecked) {
                checkedList.add(member);
            }
        }
        // In delete mode every call also redraws all rows, including calls made through
        // getCheckedListByAscOfSelectIndex.
        if(mode == MODE_DELETE){
            notifyDataSetChanged();
        }
        return checkedList;
    }

    /**
     * Orders the checked members by pick number, so members picked third, first and second come
     * back first, second, third; equal indexes keep their list order.
     */
    public List<CompeMember> getCheckedListByAscOfSelectIndex() {
        return getCheckedList().stream()
                .sorted(Comparator.comparingInt((CompeMember member) -> member.selectedIndex))
                .collect(Collectors.toList());
    }

    /**
     * Returns the handicap of the first member whose id matches the logged-in user's id from
     * LoginSession, or null when no member matches or the list is empty.
     */
    public String getUserHdcp(){
        for(CompeMember compeMember : mCompeMembers){
            if(compeMember.getId() != null && compeMember.getId().equals(LoginSession.getInstance().getUserId())){
                return compeMember.getHandicap();
            }
        }
        return null;
    }

}
