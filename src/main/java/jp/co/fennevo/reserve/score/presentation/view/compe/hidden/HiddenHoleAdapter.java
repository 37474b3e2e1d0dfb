/*
 * Feeds a RecyclerView from a flat list of HoleHiddenModel rows, each either a section header or a
 * hole. Every row inflates the same layout, which holds both a header part and an item part, and
 * binding shows one part and hides the other. A hole row shows its number folded into 1–9 along
 * with its par, and a check icon when the hole is hidden.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.hidden;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.fennevo.reserve.score.R;

public class HiddenHoleAdapter extends RecyclerView.Adapter<HiddenHolesViewHolder> {
    private Context mContext;
    private List<HoleHiddenModel> mListHiddenHole;

    public HiddenHoleAdapter(Context context, List<HoleHiddenModel> listHiddenHole) {
        mContext = context;
        mListHiddenHole = listHiddenHole;
    }

    @Override
    public HiddenHolesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_hidden_hole, null);

        return new HiddenHolesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HiddenHolesViewHolder holder, int position) {

        HoleHiddenModel model = mListHiddenHole.get(position);

        // Views are recycled, so each branch sets the visibility of both parts; otherwise a row
        // could keep a header left over from an earlier bind.
        if (!model.isHeader()) {
            holder.mRlItem.setVisibility(View.VISIBLE);
            holder.mRlHeader.setVisibility(View.GONE);

            // Show the hole number within its 9-hole half
            int index = model.getIndex();
            // Holes 10–18 and holes above 18 are shifted down: hole 14 shows as 5, hole 23 as 5,
            // and hole 7 stays 7.
            if (index > 9 && index <= 18) {
                index = index - 9;
            } else if (index > 18) {
                index = index - 18;
            }

            String holeTile = index + "番ホール par " + model.getPar();
            holder.mTvContent.setText(holeTile);

            if (model.isIsHidden()) {
                holder.mIvStatus.setVisibility(View.VISIBLE);
            } else {
                holder.mIvStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mTvHeaderTitle.setText(model.getHeaderTitle());

            holder.mRlItem.setVisibility(View.GONE);
            holder.mRlHeader.setVisibility(View.VISIBLE);
        }

        holder.mRlItem.setTag(holder);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mListHiddenHole != null ? mListHiddenHole.size() : 0;
    }

}
