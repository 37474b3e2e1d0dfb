/*
 * View types for rows of the gear sale list: header, item and footer.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.sale

enum class GearSaleItemViewType {
    SectionHeader,
    Contents,
    Footer
}
