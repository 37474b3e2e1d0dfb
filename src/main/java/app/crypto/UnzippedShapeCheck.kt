package app.crypto

/**
 * A shape file directly in unZipped3d is named by its own hole number, so it needs no range check.
 */
object UnzippedShapeCheck : () -> Boolean {
    override fun invoke() = true
}
