/*
 * Holds an unbound reference to Input2Activity's compeMemberHdcpData member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity

internal val Input2CompeMemberHdcpData = Input2Activity::compeMemberHdcpData
