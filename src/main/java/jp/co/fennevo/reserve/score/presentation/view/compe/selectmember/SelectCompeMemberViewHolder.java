/*
 * Holds the name text, check icon and clickable root layout of one member row; the adapter tags
 * the root with this holder so its shared click listener can find the row's position.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.selectmember;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

/**
 * 「コンペの作成」メンバー選択
 */

public class SelectCompeMemberViewHolder extends RecyclerView.ViewHolder {

    public ImageView mIvStatus;
    public TextView mTvName;
    public RelativeLayout mRlRootView;

    public SelectCompeMemberViewHolder(View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.player_tv_name);
        mIvStatus = itemView.findViewById(R.id.player_iv_check);
        mRlRootView = itemView.findViewById(R.id.player_rootview);
    }
}
