/*
 * Read-only property reference to Input2Activity.editScoreLocalId, a String per its getter
 * descriptor; get casts the receiver, so only Input2Activity instances can be read.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity

import kotlin.jvm.internal.PropertyReference1Impl

private object SetUpObserverEditScoreLocalId : PropertyReference1Impl(Input2Activity::class.java, "editScoreLocalId", "getEditScoreLocalId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Input2Activity).editScoreLocalId
    }
}
