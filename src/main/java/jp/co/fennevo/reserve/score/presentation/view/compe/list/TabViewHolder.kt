/*
 * Shows the future/past tab switch and keeps in isActiveFuture which tab is highlighted, starting
 * on future. A click on the tab that is already active does nothing. A click on the other tab
 * always invokes its callback. The highlight and flag flip only if the network is available when
 * checked right after that callback, so offline clicks leave the tabs as they were.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListChangeTabBinding
import jp.co.fennevo.reserve.score.utils.Utilities

class TabViewHolder(private val layoutCompeListChangeTabBinding: LayoutCompeListChangeTabBinding) :
    CompeListViewHolder(layoutCompeListChangeTabBinding.root) {

    /**
     * Not reset in onBind, so a rebound holder keeps its last tab state.
     */
    private var isActiveFuture = true

    fun onBind(futureClickListener: () -> Unit, pastClickListener: () -> Unit) {
        layoutCompeListChangeTabBinding.setFutureClickListener {
            if (!isActiveFuture) {
                futureClickListener.invoke()
                if (Utilities.isNetworkAvailable()) {
                    layoutCompeListChangeTabBinding.future.setBackgroundResource(R.drawable.tab_future_on)
                    layoutCompeListChangeTabBinding.past.setBackgroundResource(R.drawable.tab_past_off)
                    isActiveFuture = !isActiveFuture
                }
            }
        }

        layoutCompeListChangeTabBinding.setPastClickListener {
            if (isActiveFuture) {
                pastClickListener.invoke()
                if (Utilities.isNetworkAvailable()) {
                    layoutCompeListChangeTabBinding.future.setBackgroundResource(R.drawable.tab_future_off)
                    layoutCompeListChangeTabBinding.past.setBackgroundResource(R.drawable.tab_past_on)
                    isActiveFuture = !isActiveFuture
                }
            }
        }
    }
}
