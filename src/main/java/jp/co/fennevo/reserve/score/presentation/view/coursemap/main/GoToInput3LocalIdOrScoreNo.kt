/*
 * Read-only property reference to Input3Activity.localIdOrScoreNo, a String per its getter
 * descriptor; get casts the receiver to Input3Activity before reading the property.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity

import kotlin.jvm.internal.PropertyReference1Impl

private object GoToInput3LocalIdOrScoreNo : PropertyReference1Impl(Input3Activity::class.java, "localIdOrScoreNo",
    "getLocalIdOrScoreNo()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Input3Activity).localIdOrScoreNo
    }
}
