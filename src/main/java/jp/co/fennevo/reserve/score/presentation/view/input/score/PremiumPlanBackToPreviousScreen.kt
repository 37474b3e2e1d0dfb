/*
 * Holds an unbound reference to PremiumPlanActivity's backToPreviousScreen member, visible
 * module-wide.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score

import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity

internal val PremiumPlanBackToPreviousScreen =
    PremiumPlanActivity::backToPreviousScreen
