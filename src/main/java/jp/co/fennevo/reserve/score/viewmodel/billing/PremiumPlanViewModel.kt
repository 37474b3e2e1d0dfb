/*
 * Exposes premium-plan billing state to the UI by delegating to a Play billing model, a
 * billing-flow model, a purchase-link model and a local billing data store. Product and purchase
 * details are pushed into the three shared flows, and cached purchases and the entitled plan come
 * from the local store as LiveData. connectGooglePlay reports connection results as Booleans on a
 * flow the caller supplies, and onCleared ends that connection. Whether the user is subscribed
 * depends on the stored plan first and a whitelist second.
 */
package jp.co.fennevo.reserve.score.viewmodel.billing

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase
import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.model.billing.BillingModel
import jp.co.fennevo.reserve.score.model.billing.FirebaseEventModel
import jp.co.fennevo.reserve.score.model.billing.GooglePlayModel
import jp.co.fennevo.reserve.score.model.billing.PremiumPlanModel
import jp.co.fennevo.reserve.score.model.billing.PurchaseLinkModel
import jp.co.fennevo.reserve.score.model.datamodel.BillingDataModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ExistsWhiteList
import jp.co.fennevo.reserve.score.utils.SubscriptionPeriod
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PremiumPlanViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each flow replays one value and buffers one more, dropping the oldest when full, so tryEmit
     * never suspends and a late collector still receives the newest value.
     */
    val productInfoFlow = MutableSharedFlow<PremiumPlanModel.ProductInfo>(1, 1, BufferOverflow.DROP_OLDEST)
    val purchaseInfoFlow = MutableSharedFlow<GooglePlayModel.PurchaseInfo>(1, 1, BufferOverflow.DROP_OLDEST)
    val billingFlow = MutableSharedFlow<GooglePlayModel.PurchaseInfo>(1, 1, BufferOverflow.DROP_OLDEST)

    private val premiumPlanModel by lazy {
        PremiumPlanModel()
    }

    private val billingDataModel by lazy {
        BillingDataModel(application)
    }

    private val purchaseLinkModel = PurchaseLinkModel()

    override fun onCleared() {
        super.onCleared()
        // Because premiumPlanModel is lazy, this call creates the model if nothing used it before.
        premiumPlanModel.endConnection()
    }

    /**
     * Read again on every access, so it follows the latest stored access conditions; null when
     * none are stored.
     */
    val premiumPlanOutOfServiceInfo: PremiumAccessConditions.PremiumPlanOutOfServiceInfo? get() {
        return AppSharedPreferences().PREMIUM_ACCESS_CONDITIONS?.premiumPlanOutOfServiceInfo
    }

    suspend fun fetchPurchaseInfoSimple() = premiumPlanModel.fetchPurchaseInfoSimple()

    suspend fun fetchProductInfoSimple() = premiumPlanModel.fetchProductInfoSimple()

    suspend fun fetchPurchaseHistoryInfoSimple() = premiumPlanModel.fetchPurchaseHistoryInfoSimple()

    suspend fun purchaseInsert(purchase: Purchase) {
        billingDataModel.purchaseInsert(arrayOf(purchase))
    }

    /**
     * Declared after billingFlow on purpose, since properties initialize in declaration order and
     * the flow must already exist when BillingModel receives it.
     */
    private val billingModel = BillingModel(billingFlow)

    fun billing(activity: AppCompatActivity) {
        billingModel.billing(activity)
    }

    suspend fun referPurchaseLink(event: FirebaseEventModel.Event) {
        Log.d("課金_コースマップDL", "会員連携API実行 ${event}")
        // Does nothing when no purchase is cached; otherwise the event is logged with that
        // purchase before it is linked.
        billingDataModel.purchaseSimple()?.let {
            FirebaseEventModel.sendEventLog(event, it)
            purchaseLinkModel.referPurchaseLink(it)
        }
    }

    fun connectGooglePlay(connectFlow : MutableSharedFlow<Boolean>) {
        premiumPlanModel.connectGooglePlay {
            // tryEmit does not suspend, so the caller's flow needs buffer room for each result to
            // be kept.
            connectFlow.tryEmit(it)
        }
    }

    fun fetchPurchaseInfo() {
        premiumPlanModel.fetchPurchaseInfo(purchaseInfoFlow)
    }

    fun fetchProductInfo() {
        premiumPlanModel.fetchProductInfo(productInfoFlow)
    }

    fun premiumPlan(): LiveData<PremiumPlan> {
        return billingDataModel.premiumPlan()
    }

    suspend fun isSubScribedPremiumPlan(): Boolean {
        // プランが有効でなければホワイトリストが適応されているか確認する
        return if (billingDataModel.premiumPlanSimple()?.isAvailable() == true || ExistsWhiteList.run(getApplication())) {
            true
        } else {
            false
        }
    }

    fun purchase(): LiveData<CachedPurchase> {
        return billingDataModel.purchase()
    }

    fun productPrice(skuDetails: SkuDetails): String {

        val price = skuDetails.price
        val priceCurrencyCode = skuDetails.priceCurrencyCode

        return price.formatJpy(priceCurrencyCode)
    }

    fun productPeriod(skuDetails: SkuDetails): String {

        val freeTrialPeriod = skuDetails.freeTrialPeriod

        return SubscriptionPeriod.convPeriod(freeTrialPeriod).toString()
    }

    private fun String.formatJpy(currency: String): String {

        var price = this

        // Only JPY prices are reshaped: the first character (the leading currency symbol) is
        // dropped and 円 appended, so "￥480" becomes "480円"; blank strings and other currencies
        // come back unchanged.
        if (isNotBlank() && CURRENCY_CODE_JPN == currency) {
            price = substring(1)
            price += JPY
        }

        return price
    }

    suspend fun clearPremiumPlan() {
        // Clears both cached purchases and entitlements, so later subscription checks fall back to
        // the whitelist.
        billingDataModel.purchaseDeleteAll()
        billingDataModel.entitlementsDeleteAll()
    }

    suspend fun disburseNonConsumableEntitlement(purchase: Purchase) {
        // Only a purchase whose SKUs include premium_plan_month grants an entitlement; its second
        // flag is true once auto-renew is off, and the purchase time is stored with it. Other
        // purchases are ignored.
        if (purchase.skus.contains("premium_plan_month")) {
            billingDataModel.entitlementsInsert(PremiumPlan(false, !purchase.isAutoRenewing, purchase.purchaseTime))
        }
    }

    companion object {

        private const val JPY = "円"

        private const val CURRENCY_CODE_JPN = "JPY"
    }
}
