/*
 * Exposes a property reference to Input2Activity's currentCompeDetail, module-wide.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity

internal val currentCompeDetailRef = Input2Activity::currentCompeDetail
