/*
 * Caches one hole model per combination of course id number, in/out type and hole id number, so
 * repeated lookups return the same object. selectHole searches the cache under the instance lock
 * and builds the hole only on a miss. selectNewHole drops the cached entry and then delegates to
 * selectHole, which forces a rebuild. Every hole built by one instance gets the same GLXManager,
 * which is created on first use.
 */
package jp.co.fennevo.reserve.score.model.coursemap

/**
 * コースマップ用のコースデータモデル
 */
class GolfCourseModel(val gcId: Int) {

    data class HoleData(val courseIdNo: Int, val inoutType: String, val holeIdNo: Int, val hole: HoleModel?)

    private val glxManager : GLXManager by lazy {
        GLXManager(gcId)
    }

    /**
     * A linear list, not a map. Each key has at most one entry, because entries are only added
     * after a failed search while holding the lock.
     */
    private val holes = mutableListOf<HoleData>()

    fun selectHole(courseIdNo: Int, inoutType: String, holeIdNo: Int): HoleModel? {
        synchronized(this) {
            val hole = holes.firstOrNull {
                (it.courseIdNo == courseIdNo) && (it.inoutType == inoutType) && (it.holeIdNo == holeIdNo)
            }
            if (hole != null) {
                return hole.hole
            } else {
                // 生成に失敗したホールも null としてキャッシュする
                val newHole = try {
                    HoleModel(gcId, courseIdNo, inoutType, holeIdNo, glxManager)
                } catch (t: Throwable) {
                    null
                }
                holes.add(HoleData(courseIdNo, inoutType, holeIdNo, newHole))
                return newHole
            }
        }
    }

    fun selectNewHole(courseIdNo: Int, inoutType: String, holeIdNo: Int): HoleModel? {
        synchronized(this) {
            val oldHole = holes.firstOrNull {
                (it.courseIdNo == courseIdNo) && (it.inoutType == inoutType) && (it.holeIdNo == holeIdNo)
            }
            if (oldHole != null) {
                holes.remove(oldHole)
            }
            // This calls selectHole while already holding this instance's monitor. JVM monitors
            // are reentrant, so the nested synchronized block does not deadlock.
            return selectHole(courseIdNo, inoutType, holeIdNo)
        }
    }

    companion object {
        var debugMode: Boolean = false
    }
}
