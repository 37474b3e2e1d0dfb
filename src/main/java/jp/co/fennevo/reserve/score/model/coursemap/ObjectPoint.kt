/*
 * Describes a point of interest on a course map: its priority, an optional type and its
 * coordinates. The Type enum gives each kind of hazard, landing point or green position a Japanese
 * label. Type.getType maps a raw type string to a constant and returns null when nothing matches.
 * GREEN_LEFT and GREEN_RIGHT number the left and right green as 1 and 2.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import java.util.Locale

/**
 * オブジェクトポイントのモデル
 */
class ObjectPoint(
    val priority: Int,
    val type: Type?,
    val point: CoursePoint
) {
    /**
     * オブジェクトのタイプ
     */
    enum class Type(var japanese: String) {
        CANYON_F("谷・ハザード手前"),
        CANYON_B("谷・ハザード越え"),
        DOGLEG_R("右ドックレック"),
        DOGREG_L("左ドックレック"),
        LAKE_R("右池・クリーク"),
        LAKE_L("左池・クリーク"),
        LAKE_F("池・クリーク手前"),
        LAKE_B("池・クリーク越え"),
        BANKER_RF("右バンカー手前"),
        BANKER_RB("右バンカー超え"),
        BANKER_CF("中バンカー手前"),
        BANKER_CB("中バンカー越え"),
        BANKER_LF("左バンカー手前"),
        BANKER_LB("左バンカー超え"),
        GBANKER_R("右ガードバンカー"),
        GBANKER_C("中ガードバンカー"),
        GBANKER_L("左ガードバンカー"),
        WOOD_R("右木・林"),
        WOOD_C("中木・林"),
        WOOD_L("左木・林"),
        WOOD_F("林手前"),
        WOOD_B("林超え"),
        OB_R("右OB"),
        OB_L("左OB"),
        IP1("IP1"),
        IP2("IP2"),
        EDGE1("グリーン1  エッジ"),
        CENTER1("グリーン1  センター"),
        END1("グリーン1  エッジ奥"),
        LEFT1("グリーン1  左"),
        RIGHT1("グリーン1  右"),
        EDGE2("グリーン2  エッジ"),
        CENTER2("グリーン2  センター"),
        END2("グリーン2  エッジ奥"),
        LEFT2("グリーン2  左"),
        RIGHT2("グリーン2  右");

        companion object {
            /**
             * Compares the input, uppercased, with each constant's name, so the match ignores
             * case. For example, "ob_r" becomes "OB_R" and returns OB_R, while "ob-r" matches
             * nothing and gives null. Locale.ROOT keeps the case mapping independent of the device
             * locale.
             */
            fun getType(typeOriginal: String): Type? {
                return values().firstOrNull {
                    it.toString() == typeOriginal.uppercase(Locale.ROOT)
                }
            }
        }
    }

    companion object {
        /** グリーン左 */
        const val GREEN_LEFT = 1
        /** グリーン右 */
        const val GREEN_RIGHT = 2
    }
}
