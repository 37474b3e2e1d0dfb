package app.geo

/**
 * Marker for a shape read from one shapefile record; it declares no members.
 */
interface Shape
