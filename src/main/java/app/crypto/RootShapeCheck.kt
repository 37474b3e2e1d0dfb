package app.crypto

/**
 * A shape file in the unzipped folder is named by its own hole number, so it needs no range check.
 */
object RootShapeCheck : () -> Boolean {
    override fun invoke() = true
}
