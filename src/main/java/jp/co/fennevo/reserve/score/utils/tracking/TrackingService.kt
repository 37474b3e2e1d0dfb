/*
 * Contract for tracking backends: a setUp step, and send taking one TrackingInfo.
 */
package jp.co.fennevo.reserve.score.utils.tracking

interface TrackingService {
    fun setUp()
    fun send(info: TrackingInfo)
}
