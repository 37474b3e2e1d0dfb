/*
 * Receives product info from a Flow and picks one of two dialogs to show on the fragment's child
 * fragment manager. When Google Play is connected and the product details are present, it marks
 * the premium plan prompt as shown in the view model. It then builds the message from the free
 * trial period and shows a dialog tagged NEED_PREMIUM_PLAN_DIALOG. In any other case, including a
 * disconnected store or a null productInfo, it shows a product-not-found dialog instead. Each
 * button carries an id constant from HomeFragment, so the fragment can tell which dialog was
 * answered.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.model.billing.PremiumPlanModel
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.utils.SubscriptionPeriod

import kotlinx.coroutines.flow.FlowCollector

/**
 * 商品情報の取得結果に応じてダイアログを表示
 */
class HomeFragmentProductInfoCollector(private val fragment: HomeFragment) : FlowCollector<PremiumPlanModel.ProductInfo> {

    override suspend fun emit(value: PremiumPlanModel.ProductInfo) {
        // A null productInfo or a null second element both end up as null here, which leads to the
        // not-found branch.
        val second = value.productInfo?.second
        // GooglePlayに接続済み かつ 商品情報が取得済みの場合はダイアログを表示
        if (value.isConnectedGooglePlay
            && second != null
        ) {
            // Set before the dialog is shown, so the view model records that the prompt was made.
            fragment.viewModel.showNeedPremiumPlan = true

            // The free trial period is converted with SubscriptionPeriod.convPeriod and then
            // formatted into the content string.
            VerticalButtonDialogFragment.newInstance(
                fragment.resources.getString(R.string.billing_dialog_need_title),
                fragment.resources.getString(
                    R.string.billing_dialog_need_content,
                    SubscriptionPeriod.convPeriod(second.freeTrialPeriod).toString()
                ),
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        HomeFragment.NEED_PREMIUM_PLAN_DIALOG
                    )
                )
            ).show(fragment.childFragmentManager, "SHOW_NEED_PREMIUM_PLAN")
        }
        // 上記に当てはまらない場合は商品情報が取得できなかったものとみなす
        else {
            // Reached both when the store is not connected and when product details are missing.
            VerticalButtonDialogFragment.newInstance(
                R.string.billing_dialog_purchase_info_not_found_title,
                R.string.billing_dialog_purchase_info_not_found_body,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        HomeFragment.PRODUCT_NOT_FOUND_DIALOG
                    )
                )
            ).show(fragment.childFragmentManager, "billing_dialog_product_not_found")
        }
    }
}
