/*
 * Loads gear sale entries and shapes them into list rows. loadGearSaleInfo fetches and parses the
 * remote sale list on the IO dispatcher, passes it through NotificationModel and posts it, sorted
 * by id, to gearSaleInfo. When the download is empty or parsing yields null, it posts the locally
 * stored list instead. getListSaleWithGroups then turns a sale list into header, content and
 * footer rows for display.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.sale

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.GearSale
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.model.gear.BaseGearParse
import jp.co.fennevo.reserve.score.repository.GearSaleModel
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GearSaleViewModel(application: Application) : AndroidViewModel(application) {
    val gearSaleInfo = MutableLiveData<List<GearSale>>()

    private val gearSaleModel = GearSaleModel()
    private val notificationModel = NotificationModel()

    fun loadGearSaleInfo() {
        // This work runs off the main thread, so results go out through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val data = SyncWebService.getInstance()
                .getMaintainContent(ConfigURL.getInstance().getGearSaleUrl())
            // A null or empty response and a null parse result both fall back to local data.
            if (!data.isNullOrEmpty()) {
                val parseResult = BaseGearParse.getListGearSale(data)
                if (parseResult != null) {
                    val gearSales = notificationModel.loadGearSales(
                        getApplication(),
                        parseResult,
                        NotificationModel.TYPE_GEAR_SALE
                    ).sortedBy { it.id }

                    gearSaleInfo.postValue(gearSales)
                } else {
                    loadLocalGearSale()
                }
            } else {
                loadLocalGearSale()
            }
        }
    }

    fun getListSaleWithGroups(gearSaleList: List<GearSale>): List<GearSaleRowData> {
        val categoryMap = mutableMapOf<String, ArrayList<GearSale>>()
        gearSaleInfo.value?.forEach {
            if (categoryMap[it.category] == null) {
                categoryMap[it.category] = ArrayList()
            }
            val saleList = categoryMap[it.category] ?: error("keyに対して初期化が行われていない。直前のステップで初期化しているためありえないはず。 ${it.category}")
            saleList.add(it)
        }

        // groupBy keeps categories in first-seen order, so categories A, B, A yield Header A, both
        // A items, Header B, the B item, then the footer; an empty list yields only the footer.
        val grouped = gearSaleList.groupBy { it.category }
        val saleList: MutableList<GearSaleRowData> = grouped.map {
            val result: MutableList<GearSaleRowData> =
                mutableListOf(GearSaleRowData.GearSaleSectionHeaderData(it.key))
            result.addAll(it.value.map { data ->
                GearSaleRowData.GearSaleContentsData(data)
            })
            result
        }.flatten().toMutableList()
        // The see-more footer is always appended last.
        val saleListWithMore = ArrayList(saleList)
        saleListWithMore.add(GearSaleRowData.GearSaleMoreData(getApplication<Application>().getString(R.string.text_see_more_gear_sale)))

        return saleListWithMore
    }

    /**
     * Sorted by id like the remote path, so both sources give the same order.
     */
    private fun loadLocalGearSale() {
        val localGearSales = gearSaleModel.getGearSalesList(getApplication())
        gearSaleInfo.postValue(localGearSales.sortedBy { it.id })
    }
}
