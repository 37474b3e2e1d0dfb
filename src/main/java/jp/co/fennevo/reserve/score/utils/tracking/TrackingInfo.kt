/*
 * Data record of tracking type, screen and event, printed as one space-separated line.
 */
package jp.co.fennevo.reserve.score.utils.tracking

data class TrackingInfo(val type: TrackingType, val screen: String, val event: String){
    /**
     * The when covers every TrackingType without else, so adding a type breaks compilation here;
     * Button, "Top", "Tap" prints "ボタン Top Tap".
     */
    override fun toString(): String {
        val typeToName = when(type) {
            TrackingType.Screen -> "画面"
            TrackingType.Start -> "起動"
            TrackingType.Process -> "処理"
            TrackingType.Dialog -> "ダイアログ"
            TrackingType.Button -> "ボタン"
        }
        return "$typeToName $screen $event"
    }
}
