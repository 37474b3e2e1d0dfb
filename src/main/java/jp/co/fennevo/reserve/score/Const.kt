/*
 * Groups the billing constants as const vals, so each use inlines the string. PremiumPlan holds
 * its table name and the monthly and yearly plan ids, and Purchase holds its table name.
 */
package jp.co.fennevo.reserve.score

/**
 * 課金用Roomデータベースのテーブル名と商品ID。
 */
object Const {
    object PremiumPlan {
        const val TABLE_NAME = "augmented_sku_details"
        const val SKU_PREMIUM_PLAN_MONTH = "premium_plan_month"
        const val SKU_PREMIUM_PLAN_YEAR = "premium_plan_year"
    }

    object Purchase {
        const val TABLE_NAME = "purchase_table"
    }
}
