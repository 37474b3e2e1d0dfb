/*
 * Holds an unbound reference to CourseMapActivity's localIdOrScoreNo member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity

internal val CourseMapLocalIdOrScoreNo = CourseMapActivity::localIdOrScoreNo
