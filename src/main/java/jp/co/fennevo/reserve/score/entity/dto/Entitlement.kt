/*
 * Base for entitlements that stay available for 24 hours after registrationTime, which defaults to
 * the creation moment in epoch milliseconds.
 */
package jp.co.fennevo.reserve.score.entity.dto

import jp.co.fennevo.reserve.score.utils.DateTimeUtils

abstract class Entitlement {

    var id = 1
    var registrationTime: Long = DateTimeUtils.epochMsNow()

    /**
     * Registered at 1,000 ms, it stays available until now reaches 86,401,000 ms, when the strict
     * comparison turns false.
     */
    open fun isAvailable(): Boolean {
        return DateTimeUtils.epochMsNow() < registrationTime + MILLS_24H
    }


    companion object {
        const val MILLS_24H = 24 * 60 * 60 * 1000L
    }
}
