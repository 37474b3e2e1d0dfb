package app.geo

import java.io.Serializable

/**
 * Common parent of the single-class shapes; it holds no state.
 */
abstract class ShapeBase : Serializable
