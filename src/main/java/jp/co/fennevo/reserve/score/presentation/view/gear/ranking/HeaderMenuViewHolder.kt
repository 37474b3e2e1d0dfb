/*
 * Builds the header row of the gear ranking list, made of eight genre buttons and a heart button.
 * Tapping a button stores its index (0 to 7 for genres, -1 for the heart) as the last selected
 * genre in shared preferences. It then restyles every genre button from that stored value and
 * calls the matching callback: loadList for a genre, showHeartList for the heart. The stored
 * preference is the only selection state; the holder reads it back through a new
 * AppSharedPreferences instance on each check.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.graphics.Color
import android.widget.Button
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuBinding
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel
import org.json.JSONArray
import java.text.NumberFormat

/**
 * The two callbacks are supplied by the owner of the list, so this holder never loads data itself;
 * it only records the selection and asks for a reload.
 */
class HeaderMenuViewHolder(
    private val layoutGearRankingHeaderMenuBinding: LayoutGearRankingHeaderMenuBinding,
    private val viewModel: GearRankingViewModel,
    private val loadList: () -> Unit,
    private val showHeartList: () -> Unit
): GearRankingViewHolder(layoutGearRankingHeaderMenuBinding.root) {

    fun bind() {
        // The binding needs the view model before the menu is set up, so the layout's expressions
        // can resolve it.
        layoutGearRankingHeaderMenuBinding.viewModel = viewModel
        initializeMenuView()
    }

    private fun initializeMenuView() {
        // Styling runs before the listeners are attached, so the buttons show the selection left
        // over from the last session even before any tap.
        updateSelectedGenreButton()
        updateBookmarkCount()
        layoutGearRankingHeaderMenuBinding.apply {
            gearRankingGenreAll.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 0
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenreDriver.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 1
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenreFairway.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 2
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenreUtility.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 3
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenreIron.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 4
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenreWedge.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 5
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenrePutter.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 6
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingGenreBall.setOnClickListener {
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = 7
                updateSelectedGenreButton()
                loadList()
            }
            gearRankingHeart.setOnClickListener {
                // The value -1 matches none of the indexes 0 to 7, so all genre buttons are drawn
                // in the off style while the heart list is shown.
                AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE = -1
                updateSelectedGenreButton()
                showHeartList()
            }
        }
    }

    private fun updateSelectedGenreButton() {
        setButtonDisplay(0, layoutGearRankingHeaderMenuBinding.gearRankingGenreAll)
        setButtonDisplay(1,  layoutGearRankingHeaderMenuBinding.gearRankingGenreDriver)
        setButtonDisplay(2, layoutGearRankingHeaderMenuBinding.gearRankingGenreFairway)
        setButtonDisplay(3, layoutGearRankingHeaderMenuBinding.gearRankingGenreUtility)
        setButtonDisplay(4, layoutGearRankingHeaderMenuBinding.gearRankingGenreIron)
        setButtonDisplay(5, layoutGearRankingHeaderMenuBinding.gearRankingGenreWedge)
        setButtonDisplay(6, layoutGearRankingHeaderMenuBinding.gearRankingGenrePutter)
        setButtonDisplay(7, layoutGearRankingHeaderMenuBinding.gearRankingGenreBall)
    }

    private fun updateBookmarkCount() {
        // The count is read only when the row is bound. Heart taps handled elsewhere change the
        // label only after the row is bound again.
        val bookmarkList: JSONArray? = viewModel.heartList.value
        // A null list, meaning nothing has loaded yet, shows as 0.
        val count = bookmarkList?.length() ?: 0
        // The number is formatted for the default locale, so in a US locale 1234 becomes "1,234".
        layoutGearRankingHeaderMenuBinding.gearRankingHeart.text =
            NumberFormat.getInstance().format(count)
    }

    private fun setButtonDisplay(index: Int, button: Button) {
        // Exactly one button, the one whose index equals the stored value, gets the on style, and
        // every other button is reset to off.
        if (AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE == index) {
            button.setBackgroundResource(R.drawable.btn_s_on_blue)
            button.setTextColor(Color.parseColor("#FFFFFF"))
        }
        else {
            button.setBackgroundResource(R.drawable.btn_s_off)
            button.setTextColor(Color.parseColor("#1E77B4"))
        }
    }
}
