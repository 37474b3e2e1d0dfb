package app.geo

import java.io.Serializable

/**
 * The records of a shapefile (.shp), one ShapeFeature per record in file order.
 */
open class ShapeFile : Serializable {
    var records: ArrayList<ShapeFeature>? = null
}
