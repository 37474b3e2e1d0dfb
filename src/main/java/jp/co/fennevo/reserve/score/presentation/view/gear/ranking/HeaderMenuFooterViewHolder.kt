/*
 * Holder for the icon strip below the ranking header menu. Each bind sets the genre icon's click
 * to call toggleMenu and picks its image: in ranking mode, a genre drawable chosen by an index
 * from AppSharedPreferences, otherwise the heart icon.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuFooterIconAreaBinding
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel

class HeaderMenuFooterViewHolder(
    private val layoutGearRankingHeaderMenuFooterIconAreaBinding: LayoutGearRankingHeaderMenuFooterIconAreaBinding,
    private val viewModel: GearRankingViewModel,
    private val toggleMenu: () -> Unit,
) : GearRankingViewHolder(layoutGearRankingHeaderMenuFooterIconAreaBinding.root) {

    fun bind() {
        initializeFooterView()
    }

    private fun initializeFooterView() {
        layoutGearRankingHeaderMenuFooterIconAreaBinding.gearRankingGenreIcon.setOnClickListener { _ ->
            toggleMenu.invoke()
        }

        // Drawables are ordered by genre index, starting with all, so the index used below must be
        // 0 through 7.
        val genreIconArray =
            intArrayOf(
                R.drawable.icon_all,
                R.drawable.icon_dr,
                R.drawable.icon_fw,
                R.drawable.icon_ut,
                R.drawable.icon_ir,
                R.drawable.icon_wg,
                R.drawable.icon_pt,
                R.drawable.icon_ball
            )

        // For example, in ranking mode with index 2 the icon is icon_fw; outside ranking mode the
        // index is not read.
        val genreIcon = if (viewModel.isRankingMode()) {
            genreIconArray[AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE]
        } else {
            R.drawable.icon_heart
        }
        layoutGearRankingHeaderMenuFooterIconAreaBinding.gearRankingGenreIcon.setImageResource(genreIcon)
    }
}
