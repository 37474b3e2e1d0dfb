/*
 * Kinds of tracking event, each given a Japanese label by TrackingInfo.toString.
 */
package jp.co.fennevo.reserve.score.utils.tracking

enum class TrackingType {
    Screen,
    Start,
    Process,
    Dialog,
    Button
}
