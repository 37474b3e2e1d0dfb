/*
 * Describes how rounds are filtered: a filter type with its value, plus a target round count. All
 * nested types are Serializable, so the whole condition serializes together.
 */
package jp.co.fennevo.reserve.score.entity.dto

import java.io.Serializable

data class RoundFilterCondition(
    val filterData: FilterData,
    val targetRoundCount: Int
) : Serializable {

    companion object {
        /**
         * The default filters by Round with value 10.
         */
        fun getDefaultFilterData() = FilterData(FilterType.Round, FixedFilter.Round10.filterValue)
    }

    data class FilterData(
        val type: FilterType,
        val filterValue: Int
    ) : Serializable

    enum class FilterType {
        Round,
        RangeMonth,
        Annually,
        All
    }

    /**
     * Preset filter values. Round10 to Round100 hold round counts. The others hold month counts,
     * for example Round1Year is 12 and Round10Year is 120.
     */
    enum class FixedFilter(val filterValue: Int) {
        Round10(10),
        Round20(20),
        Round30(30),
        Round50(50),
        Round100(100),
        Round3Month(3),
        RoundHalfYear(6),
        Round1Year(12),
        Round2Year(24),
        Round3Year(36),
        Round5Year(60),
        Round10Year(120)

    }
}
