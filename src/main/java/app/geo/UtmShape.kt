/*
 * Parses one shape record that starts with a type int and accepts only types 5 and 15. It then
 * reads the bounding box, the counts, the part indices and the point pairs, as PolyShape does.
 * Pairs too large to be degrees are taken as UTM easting and northing in the zone of the course's
 * green mark and converted to degrees before storing.
 */
package app.geo

import app.datasource.CourseLoader

class UtmShape(file: ByteOrderDataInput) : PolyShape() {

    init {
        file.littleEndian = true
        val shapeType = file.readInt()
        // Only record types 5 and 15 are accepted, and any other throws ShapeTypeException.
        if( shapeType != 5 && shapeType != 15 ) throw ShapeTypeException()

        boundingBox[0] = file.readDouble()
        boundingBox[1] = file.readDouble()
        boundingBox[2] = file.readDouble()
        boundingBox[3] = file.readDouble()
        partCount = file.readInt()
        pointCount = file.readInt()
        if (partCount < 0 || pointCount < 0 ||
                partCount.toLong() * 4 + pointCount.toLong() * 16 > file.available()) {
            throw ShapeFormatException("invalid part or point count")
        }
        parts = IntArray(partCount)
        for (index in 0 until partCount) {
            parts[index] = file.readInt()
        }
        for (index in 0 until pointCount) {
            var lat = file.readDouble()
            var lng = file.readDouble()
            // Values out of degree range are UTM coordinates in the green's zone
            if( lat > 180 && lng > 90 )
            {
                // Element 1 feeds latitude and element 0 longitude; with no green mark both fall
                // back to 0.0.
                val latFrom = CourseLoader.getGreenMark()?.latLang?.get(1) ?: 0.0
                val lngFrom = CourseLoader.getGreenMark()?.latLang?.get(0) ?: 0.0

                // The first two elements of toUtm's result are joined into one token, so
                // utmToLatLng takes its three-token path.
                val utm = UtmCoordinates.toUtm(latFrom,lngFrom)!!

                val latLng = UtmConverter.utmToLatLng(utm[0]+utm[1]+" "+lat + " " + lng)
                // The result lands swapped, so the first stored value is longitude and the second
                // latitude, keeping x east-west as the easting was.
                lng = latLng[0]
                lat = latLng[1]
            }
            setPoint(index, lat, lng)
        }

    }
}
