/*
 * Looks up the name text, check icon and root layout of one member row once by id, so
 * CompeMemberAdapter can set text, visibility and background on each bind without searching the
 * view again.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

/**
 * Compe Member view holder to hold controls' references
 */
public class CompeMemberViewHolder extends RecyclerView.ViewHolder {
    public TextView mTvName;
    public ImageView mIvStatus;
    public RelativeLayout mRlRootView;

    public CompeMemberViewHolder(View itemView) {
        super(itemView);
        mTvName = (TextView) itemView.findViewById(R.id.player_tv_name);
        mIvStatus = (ImageView) itemView.findViewById(R.id.player_iv_check);
        mRlRootView = (RelativeLayout) itemView.findViewById(R.id.player_rootview);
    }
}
