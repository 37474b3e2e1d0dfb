/*
 * Holds the views of one hidden-hole row, looked up once so that binding can reuse them. The item
 * container carries the hole text and check icon, and the header container carries the title. Both
 * sit in the same inflated view, so any holder can show either kind of row.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.hidden;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public class HiddenHolesViewHolder extends RecyclerView.ViewHolder {

    public TextView mTvContent, mTvHeaderTitle;
    public ImageView mIvStatus;
    public RelativeLayout mRlItem, mRlHeader;

    public HiddenHolesViewHolder(View itemView) {
        super(itemView);

        mTvContent = itemView.findViewById(R.id.item_hidden_hole_tv_hole_par);
        mIvStatus = itemView.findViewById(R.id.item_hidden_hole_iv_check);
        mRlItem = itemView.findViewById(R.id.hidden_hole_item);
        mRlHeader = itemView.findViewById(R.id.hidden_hole_header);
        mTvHeaderTitle = itemView.findViewById(R.id.item_hidden_hole_tv_header_title);
    }
}
