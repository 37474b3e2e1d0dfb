/*
 * Holds the views of one member row so the handicap member adapter can fill them on each bind
 * without searching the row again. The name, status icon and root layout are always looked up,
 * while the other views depend on what the row layout contains.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.handicap;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerHdcpAdapter;

public class SelectHandicapCompeMemberViewHolder extends RecyclerView.ViewHolder {

    public TextView mTvName;
    public ImageView mIvStatus;
    public RelativeLayout mRlRootView;
    public TextView mHandicap;
    public CheckBox mCheckbox;
    public CustomSpinner mSpinner;

    /**
     * Left null here; the adapter assigns a new spinner adapter each time it binds this row in
     * handicap mode.
     */
    public CustomSpinnerHdcpAdapter mSpinnerHdcpAdapter;

    public SelectHandicapCompeMemberViewHolder(View itemView) {
        super(itemView);
        mTvName = (TextView) itemView.findViewById(R.id.player_tv_name);
        mIvStatus = (ImageView) itemView.findViewById(R.id.player_iv_check);
        mRlRootView = (RelativeLayout) itemView.findViewById(R.id.player_rootview);
        // The handicap text, delete checkbox and spinner are assigned only if the row layout
        // contains their ids; otherwise those fields stay null.
        if (itemView.findViewById(R.id.player_tv_handicap) != null) {
            mHandicap = (TextView) itemView.findViewById(R.id.player_tv_handicap);
        }
        if (itemView.findViewById(R.id.delete_checkbox) != null) {
            mCheckbox = (CheckBox) itemView.findViewById(R.id.delete_checkbox);
        }
        if (itemView.findViewById(R.id.handicap_input) != null) {
            mSpinner = (CustomSpinner) itemView.findViewById(R.id.handicap_input);
        }
    }
}
