/*
 * Read-only property reference to Input4Activity.localIdOrScoreNo, a String per its getter
 * descriptor; get casts the receiver to Input4Activity before reading the property.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity

import kotlin.jvm.internal.PropertyReference1Impl

private object GotoInput4LocalIdOrScoreNo : PropertyReference1Impl(Input4Activity::class.java, "localIdOrScoreNo",
    "getLocalIdOrScoreNo()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Input4Activity).localIdOrScoreNo
    }
}
