/*
 * Read-only property reference to PremiumPlanActivity.backToPreviousScreen, a Boolean per the Z in
 * its getter descriptor; get casts its receiver, so other receiver types fail.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity

import kotlin.jvm.internal.PropertyReference1Impl

private object BackToPreviousScreenReference : PropertyReference1Impl(PremiumPlanActivity::class.java, "backToPreviousScreen", "getBackToPreviousScreen()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PremiumPlanActivity).backToPreviousScreen
    }
}
