package app.datasource

import com.galtavel.golftech.course.PlaceMark

/**
 * Orders tee marks ("t1", "t2", ...) by the number after the "t".
 */
class TeeMarkComparator : Comparator<PlaceMark> {
    override fun compare(a: PlaceMark, b: PlaceMark): Int =
        compareValues(a.n?.drop(1)?.toIntOrNull(), b.n?.drop(1)?.toIntOrNull())
}
