/*
 * Array adapter for a handicap spinner whose drop-down rows show numbers derived from the row
 * position rather than from the item strings. The row last passed to notifySelectionPosition gets
 * a check mark. The closed spinner keeps ArrayAdapter's default view.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.R;

/**
 * @Class : CustomSpinnerHdcpAdapter.java
 * @Description : カスタムスピナーのAdapterのクラス
 */
public class CustomSpinnerHdcpAdapter extends ArrayAdapter<String> {

    /** コンテキスト */
    private Context mContext;

    /** 末尾に表示されたアイテムの位置保持用 */
    private int mHiddenPos = 0;

    /**
     * Row count captured at construction; getCount returns it even if the list later grows or
     * shrinks.
     */
    private int mSize = 0;
    /**
     * Row that gets the check mark and blue text. It starts at the list size, one past the last
     * index, so no row is checked until notifySelectionPosition is called.
     */
    private int mCurrent = 0;

    /**
     * コンストラクタ
     * 
     * @param context
     *            コンテキスト
     * @param textViewResourceId
     *            テキストビューのリソースID
     * @param objects
     *            表示項目
     */
    public CustomSpinnerHdcpAdapter(Context context, int textViewResourceId,
                                    ArrayList<String> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;
        mHiddenPos = objects.size();
        mSize = objects.size();
        mCurrent = mHiddenPos;
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_hdcp, null);
            holder = new ViewHolder();
            holder.mTvNumber = (TextView) convertView.findViewById(R.id.tv_hdcp);
            holder.mImvCheck = (ImageView) convertView.findViewById(R.id.imv_selected_hdcp);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // Row 0 is still inflated, but both of its views are hidden, leaving it blank in the
        // drop-down.
        if (position == 0) {
            holder.mTvNumber.setVisibility(View.GONE);
            holder.mImvCheck.setVisibility(View.GONE);
        } else {
            holder.mTvNumber.setVisibility(View.VISIBLE);
            // Row 1 reads "-" and each row n from 2 up reads n - 1, so row 5 shows "4". The
            // subtraction happens first and the result is then joined to the empty string.
            if (position == 1) holder.mTvNumber.setText("-");
            else holder.mTvNumber.setText(position - 1 + "");
            // Both color and check visibility are set on every pass, so a recycled row does not
            // keep another row's highlight.
            if(mCurrent == position) {
                holder.mImvCheck.setVisibility(View.VISIBLE);
                holder.mTvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.score_card_heavy_blue));
            } else {
                holder.mImvCheck.setVisibility(View.GONE);
                holder.mTvNumber.setTextColor(Color.BLACK);
            }
        }

        return convertView;
    }

    /**
     * Records the selected row and refreshes the adapter so the check mark moves to it.
     */
    public void notifySelectionPosition(int position) {
        mCurrent = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvNumber;
        ImageView mImvCheck;
    }
}
