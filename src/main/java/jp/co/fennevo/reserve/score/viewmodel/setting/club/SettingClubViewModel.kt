/*
 * Loads every stored club item and groups it into five fixed index ranges: wood, utility, iron,
 * wedge and putter. A heading row comes before each group, and the flat list is published through
 * settingClubInfo. validateMaxClubItem reads only that published list, so getSettingClubInfo must
 * run first for the limit check to see any clubs.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting.club

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.repository.ClubItemModel
import jp.co.fennevo.reserve.score.utils.Utilities

class SettingClubViewModel(application: Application) : AndroidViewModel(application) {

    val settingClubInfo = MutableLiveData<List<SettingClubData>>()

    fun getSettingClubInfo() {
        var clubList = ClubItemModel.getClubItemListAll(getApplication())

        // The table is rebuilt when it is absent or holds more items than the club_list_name array
        // has names, and the list is then read again.
        if (clubList == null || clubList.size > getApplication<Application>().resources.getStringArray(R.array.club_list_name).size) {
            ClubItemModel.deleteClubItemList()
            ClubItemModel.createClubItemTable(Utilities.getContext())
            clubList = ClubItemModel.getClubItemListAll(getApplication())
        }
        val result = mutableListOf<SettingClubData>()
        try {
            result.add(SettingClubTitleData(R.string.club_setting_wood, R.drawable.icn_setting_wood))
            // Each section is a half-open subList range, so woods are indices 0 to 14 and
            // utilities are 15 to 23. With 30 items, the iron heading is added, subList(24, 36)
            // then throws, and the result ends with an iron heading that has no clubs under it.
            result.addAll(clubList.subList(WOOD_INDEX, UTILITY_INDEX).map { SettingClubItemData(it) })

            result.add(SettingClubTitleData(R.string.club_setting_utility, R.drawable.icn_setting_utility))
            result.addAll(clubList.subList(UTILITY_INDEX, IRON_INDEX).map { SettingClubItemData(it) })

            result.add(SettingClubTitleData(R.string.common_iron, R.drawable.icn_setting_iron))
            result.addAll(clubList.subList(IRON_INDEX, WEDGE_INDEX).map { SettingClubItemData(it) })

            result.add(SettingClubTitleData(R.string.common_wedge, R.drawable.icn_setting_wedge))
            result.addAll(clubList.subList(WEDGE_INDEX, PUTT_INDEX).map { SettingClubItemData(it) })

            result.add(SettingClubTitleData(R.string.common_putter, R.drawable.icn_setting_putt))
            // Putters take every item from index 40 to the end, so extra items land here.
            result.addAll(clubList.subList(PUTT_INDEX, clubList.size).map { SettingClubItemData(it) })
        } catch (e: IndexOutOfBoundsException) {
            // A shorter club list keeps the sections built so far
        }

        settingClubInfo.value = result
    }

    /**
     * Counts item rows whose status is 1 and returns true while there are fewer than 14. If
     * nothing has been published yet, the count is 0 and the result is true.
     */
    fun validateMaxClubItem(): Boolean {
        val count = settingClubInfo.value?.filter {
            it is SettingClubItemData && it.clubItem.status == 1
        }?.count() ?: 0
        return count < MAX_ITEMS_ALLOWED
    }

    companion object {
        /**
         * These constants are the boundaries between sections, ordered 0 < 15 < 24 < 36 < 40.
         */
        private const val IRON_INDEX = 24
        private const val MAX_ITEMS_ALLOWED = 14
        private const val PUTT_INDEX = 40
        private const val UTILITY_INDEX = 15
        private const val WEDGE_INDEX = 36
        private const val WOOD_INDEX = 0
    }
}
