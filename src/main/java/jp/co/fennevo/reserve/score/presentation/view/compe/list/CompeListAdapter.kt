/*
 * Feeds the competition list RecyclerView with a mix of header, tab and row cells described by
 * dataList. getItemViewType uses each entry's CompeListCellType ordinal as the view type.
 * onCreateViewHolder maps it back to inflate the matching binding. onBindViewHolder then
 * dispatches on the holder's subclass, handing each holder only the callbacks it uses.
 * futureOrPast and dataList are public vars, and the list shows changes to them only after a
 * notify call.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListChangeTabBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListLoginHeaderBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListLogoutHeaderBinding
import jp.co.fennevo.reserve.score.databinding.LeaderBoadCommonItemBinding
import jp.co.fennevo.reserve.score.entity.api.CompeInfo
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListCellType
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListData
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListDataRowData

/**
 * Callbacks are only stored here and passed to holders at bind time; futureOrPast and screenWidth
 * go unchanged to every row holder.
 */
class CompeListAdapter(
    var futureOrPast: Int,
    private val futureClickListener: () -> Unit,
    private val pastClickListener: () -> Unit,
    private val compeCreateClick: () -> Unit,
    private val loginCompeJoinClick: (inputValue: String) -> Unit,
    private val startFromTotalRound: Boolean,
    private val logoutCompeJoinClick: (name: String, code: String) -> Unit,
    private val screenWidth: Int,
    private val rowItemClick: (compeInfo: CompeInfo) -> Unit,
    private val showNetworkErrorDialogListener: () -> Unit,
    var dataList: List<CompeListData> = listOf()
) : RecyclerView.Adapter<CompeListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompeListViewHolder {
        // viewType is the ordinal produced by getItemViewType, so both sides stay in step if the
        // enum is reordered; any other number would index out of range.
        return when (CompeListCellType.values()[viewType]) {
            CompeListCellType.LoginHeader -> {
                LoginHeaderViewHolder(
                    LayoutCompeListLoginHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            CompeListCellType.LogoutHeader -> {
                LogoutHeaderViewHolder(
                    LayoutCompeListLogoutHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            }

            CompeListCellType.Tab -> {
                TabViewHolder(
                    LayoutCompeListChangeTabBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            CompeListCellType.RowItem -> {
                RowItemViewHolder(
                    LeaderBoadCommonItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal of the entry at this position, e.g. a RowItem entry yields RowItem's
        // ordinal, which selects the row layout above.
        return dataList[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CompeListViewHolder, position: Int) {
        // The when is exhaustive only because CompeListViewHolder is sealed; adding a new holder
        // subclass stops this compiling until a branch is added.
        return when (holder) {
            is LoginHeaderViewHolder -> holder.onBind(
                compeCreateClick,
                loginCompeJoinClick,
                showNetworkErrorDialogListener
            )

            is LogoutHeaderViewHolder -> holder.bind(
                startFromTotalRound,
                logoutCompeJoinClick,
                showNetworkErrorDialogListener
            )

            is TabViewHolder -> holder.onBind(futureClickListener, pastClickListener)

            is RowItemViewHolder -> {
                // A RowItem entry that is not CompeListDataRowData is skipped, so the recycled
                // holder keeps whatever it showed before.
                val rowData = dataList[position] as? CompeListDataRowData ?: return
                holder.onBind(
                    rowData.rowData,
                    futureOrPast,
                    screenWidth,
                    rowItemClick
                )
            }
        }
    }
}
