/*
 * Checks how PremiumPlanViewModel decides whether the premium gate is open, reading back through
 * the billing database's entitlements DAO and BillingDataModel. The test starts from an empty
 * store, then adds an entitlement for a different SKU, then a month plan's purchase and
 * entitlement. It then stores rows registered just inside and just outside 24 hours, and finally
 * clears everything. DAO reads run on Dispatchers.IO inside runBlocking.
 */
package jp.co.fennevo.reserve.score.database

import com.android.billingclient.api.Purchase
import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan
import jp.co.fennevo.reserve.score.infrastructure.BillingDatabase
import jp.co.fennevo.reserve.score.model.datamodel.BillingDataModel
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Room database ScoreBilling: what the premium gate reads, and the four DAOs. */
class BillingDatabaseTest : AppTest() {

    /**
     * Builds a Purchase from Play Billing's JSON form plus a signature. Only productId and
     * purchaseToken change with sku, and purchaseTime is the value the stored PremiumPlan is
     * expected to carry.
     */
    private fun purchase(sku: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"jp.co.fennevo.reserve.score","productId":"$sku","purchaseTime":1717200000000,""" +
            """"purchaseState":0,"purchaseToken":"token-$sku","autoRenewing":true,"acknowledged":true}""",
        "signature"
    )

    /** The gate (PremiumPlanViewModel.isSubScribedPremiumPlan) holds unless a premium_plan_month entitlement younger than 24 h is stored. */
    @Test
    fun premiumGateOpensOnlyForAMonthPlanEntitlementRegisteredWithin24Hours() = runBlocking {
        val viewModel = PremiumPlanViewModel(app)
        val dao = BillingDatabase.getInstance(app).entitlementsDao()
        assertFalse("nothing stored: unpaid", viewModel.isSubScribedPremiumPlan())

        viewModel.disburseNonConsumableEntitlement(purchase("premium_plan_year"))
        assertFalse("another SKU entitles nothing", viewModel.isSubScribedPremiumPlan())

        // The purchase row is stored first, so its token can be read back later through
        // BillingDataModel.purchaseSimple.
        viewModel.purchaseInsert(purchase("premium_plan_month"))
        viewModel.disburseNonConsumableEntitlement(purchase("premium_plan_month"))
        assertTrue(viewModel.isSubScribedPremiumPlan())
        val stored = withContext(Dispatchers.IO) { dao.get() }!!
        assertEquals(PremiumPlan(false, false, 1717200000000L), stored)
        assertEquals("token-premium_plan_month", BillingDataModel(app).purchaseSimple()!!.purchaseToken)

        // Each pair is an age in hours and whether the gate should be open at that age.
        for ((age, available) in listOf(23L to true, 24L to false)) {
            val plan = PremiumPlan(false, false, 0L)
            // Worked example: for 23 the row is exactly 23 h old. For 24 it is 24 h plus 1 ms old,
            // just past the cutoff, so both sides of the boundary are checked.
            plan.registrationTime = System.currentTimeMillis() - age * 60 * 60 * 1000 - if (available) 0 else 1
            withContext(Dispatchers.IO) { dao.insert(plan) }   // REPLACE: one row, id 1
            assertEquals("registered ${age}h ago", available, viewModel.isSubScribedPremiumPlan())
            assertEquals(available, withContext(Dispatchers.IO) { dao.isPremiumPlanUser() })
        }

        // Clearing is expected to empty both the entitlement row and the stored purchase.
        viewModel.clearPremiumPlan()
        assertNull(withContext(Dispatchers.IO) { dao.get() })
        assertNull(BillingDataModel(app).purchaseSimple())
    }
}
