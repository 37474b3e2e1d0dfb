/*
 * Holds an unbound reference to CourseMapActivity's menuKeyType member, module-internal.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity

internal val CourseMapMenuKeyType = CourseMapActivity::menuKeyType
