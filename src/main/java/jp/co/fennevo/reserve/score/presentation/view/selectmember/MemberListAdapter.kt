/*
 * Feeds a RecyclerView from dataList, where each MemberRecyclerViewData's type enum picks one of
 * five row layouts. getItemViewType hands out the enum ordinal, onCreateViewHolder turns it back
 * into the enum to inflate the matching binding, and onBindViewHolder fills the row by checking
 * the holder's class. Tab, group-filter and member clicks are passed to the lambdas the caller
 * supplies, while the navigate row also reads the shared viewModel. dataList is a public var read
 * on every call, and assigning it does not itself notify the RecyclerView.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberDescriptionBinding
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberItemBinding
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberMessageBinding
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberNavigateBinding
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberSafeAreaBinding
import jp.co.fennevo.reserve.score.model.MemberListData
import jp.co.fennevo.reserve.score.viewmodel.selectmember.MemberRecyclerViewData
import jp.co.fennevo.reserve.score.viewmodel.selectmember.SelectMemberViewModel
import jp.co.fennevo.reserve.score.viewmodel.selectmember.TabType
import jp.co.fennevo.reserve.score.viewmodel.selectmember.ViewHolderType

/**
 * メンバー選択リストのAdapter
 *
 * @property activity アクティビティ
 * @property viewModel ビューモデル
 * @property dataList Recycler View の Items (Viewに表示させるデータ)
 * @property tabClickEvent タブ押下イベント
 * @property filterClickEvent 「グループで絞り込む」押下イベント
 * @property itemClickEvent メンバー選択押下イベント
 */
class MemberListAdapter(
    private val activity: SelectMemberActivity,
    private val viewModel: SelectMemberViewModel,
    var dataList: List<MemberRecyclerViewData>,
    private val tabClickEvent : (TabType, Boolean) -> Unit,
    private val filterClickEvent: () -> Unit,
    private val itemClickEvent: (MemberListData) -> Unit
) :
    RecyclerView.Adapter<MemberListAdapter.FriendListAdapterViewHolder>() {

    /**
     * Row holders in this package extend this sealed base, so onBindViewHolder can branch on the
     * concrete holder class.
     */
    sealed class FriendListAdapterViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    /**
     * Built once from the activity and reused for every row the adapter inflates.
     */
    private val inflater = LayoutInflater.from(activity)

    /**
     * データの一覧の中から、指定された位置にあるアイテムのビューのタイプを返します。
     *
     * @param position 項目のアダプターの位置
     * @return ビューの型
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type.ordinal
    }

    /**
     * 新しいViewHolderを作る
     * この中で適宜用意しておいたXMLと結びつける
     *
     * @param parent RecyclerView親Itemとなる保持child
     * @param viewType ViewHolderの型
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendListAdapterViewHolder {
        // The when covers every enum constant, so it needs no else. viewType only comes from
        // getItemViewType, which keeps the index in range.
        return when (ViewHolderType.values()[viewType]) {
            ViewHolderType.Description -> {
                val bind = LayoutSelectMemberDescriptionBinding.inflate(inflater)
                DescriptionViewHolder(bind)
            }
            ViewHolderType.Navigate -> {
                val bind = LayoutSelectMemberNavigateBinding.inflate(inflater).apply {
                    // Setting the binding's viewModel and lifecycleOwner lets layout expressions
                    // read the shared viewModel and follow its LiveData while the activity is
                    // alive.
                    this.viewModel = this@MemberListAdapter.viewModel
                    this.lifecycleOwner = activity
                }
                NavigateViewHolder(bind)
            }
            ViewHolderType.Message -> {
                // Passing parent with attachToParent false gives the root layout params from the
                // RecyclerView and leaves attaching the view to the RecyclerView.
                val bind = LayoutSelectMemberMessageBinding.inflate(inflater, parent, false)
                MessageViewHolder(bind)
            }
            ViewHolderType.MemberItem -> {
                val bind = LayoutSelectMemberItemBinding.inflate(inflater)
                // Each member row gets the click callback here, so binding only supplies data.
                MemberItemViewHolder(bind, itemClickEvent)
            }
            ViewHolderType.SafeArea -> {
                val bind = LayoutSelectMemberSafeAreaBinding.inflate(inflater)
                SafeAreaViewHolder(bind)
            }
        }
    }

    /**
     * アダプターに件数を表示させる箇所
     *
     * @return 件数
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 実際のデータをViewHolderでViewに反映して表示する
     *
     * @param holder 保持しているView
     * @param position 今作っているIndexの値
     */
    override fun onBindViewHolder(holder: FriendListAdapterViewHolder, position: Int) {
        // Description and SafeArea holders reach the empty else branch, because nothing is bound
        // to them per position.
        when (holder) {
            is MemberItemViewHolder -> {
                // MemberItem rows must carry a MemberListData in data, or this cast throws
                // ClassCastException.
                holder.dataBinding(activity, dataList[position].data as MemberListData)
            }
            is NavigateViewHolder -> {
                // Listeners and texts are set again on every bind, and the header text is
                // recomputed from the activity's initialRoundMembers each time.
                holder.layoutSelectMemberNavigateBinding.apply {
                    // タイトル設定
                    navigateDescribe.text = this@MemberListAdapter.viewModel.headerDescribeText(activity.initialRoundMembers.members)

                    // タブ押下イベント
                    tabGolfFriendMember.setOnClickListener {
                        // The second argument is true when golfFriendList holds null, so the
                        // caller can tell whether that tab's list already has a value.
                        tabClickEvent.invoke(TabType.GolfFriend, this@MemberListAdapter.viewModel.golfFriendList.value == null)
                    }
                    tabGolfFriendMember.setOnClickListener {
                        tabClickEvent.invoke(TabType.GolfFriend, this@MemberListAdapter.viewModel.golfFriendList.value == null)
                    }
                    tabFellowList.setOnClickListener {
                        // Same rule for the fellow tab: true while fellowList holds null.
                        tabClickEvent.invoke(TabType.FellowList, this@MemberListAdapter.viewModel.fellowList.value == null)
                    }

                    // セレクトしたグループ名を取得
                    selectedGroupName.text = this@MemberListAdapter.viewModel.groupList.value?.firstOrNull { it.isSelected }?.name

                    // 「グループで絞り込む」ボタンタップ
                    groupFilter.setOnClickListener {
                        filterClickEvent.invoke()
                    }
                }
            }
            is MessageViewHolder -> {
                // Message rows must carry a String in data.
                holder.dataBinding(dataList[position].data as String)
            }
            else -> {}
        }
    }
}
