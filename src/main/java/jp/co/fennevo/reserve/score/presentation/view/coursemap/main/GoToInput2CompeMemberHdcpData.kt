/*
 * Read-write property reference to Input2Activity.compeMemberHdcpData, typed CompeMemberData by
 * its getter descriptor; get casts the receiver before reading.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object GoToInput2CompeMemberHdcpData : MutablePropertyReference1Impl(
    Input2Activity::class.java, "compeMemberHdcpData",
    "getCompeMemberHdcpData()Ljp/co/fennevo/reserve/score/entity/transitionparams/CompeMemberData;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Input2Activity).compeMemberHdcpData
    }

    /**
     * The value is cast to non-null CompeMemberData, so a null or differently typed value fails
     * instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Input2Activity).compeMemberHdcpData = value as CompeMemberData
    }
}
