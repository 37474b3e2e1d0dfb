package app.geo

import java.io.Serializable

/**
 * Serializable holder for one parsed shape, built from a header and that shape.
 */
class ShapeFeature(header: ShapeHeader, val shape: Shape)  : Serializable
{

}
