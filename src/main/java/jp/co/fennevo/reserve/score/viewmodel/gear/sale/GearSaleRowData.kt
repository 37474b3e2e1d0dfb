/*
 * Rows of the gear sale list; each subclass fixes its own view type, so an adapter can switch on
 * gearSaleItemViewType.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.sale

import jp.co.fennevo.reserve.score.entity.dto.GearSale

/**
 * Because the class is sealed, a when over these rows needs no else branch.
 */
sealed class GearSaleRowData(val gearSaleItemViewType: GearSaleItemViewType) {
    data class GearSaleSectionHeaderData(val title: String) :
        GearSaleRowData(GearSaleItemViewType.SectionHeader)

    data class GearSaleContentsData(val gearSale: GearSale) :
        GearSaleRowData(GearSaleItemViewType.Contents)

    data class GearSaleMoreData(val title: String) : GearSaleRowData(GearSaleItemViewType.Footer)
}
