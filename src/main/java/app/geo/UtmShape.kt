package app.geo

import app.datasource.CourseLoader

class UtmShape(i: ByteOrderDataInput) : PolyShape() {

    init {
        i.littleEndian = true
        val iv = i.readInt()
        // Only record types 5 and 15 are accepted, and any other throws ScoreEntryException.
        if( iv != 5 && iv != 15 ) throw ScoreEntryException()

        boundingBox[0] = i.readDouble()
        boundingBox[1] = i.readDouble()
        boundingBox[2] = i.readDouble()
        boundingBox[3] = i.readDouble()
        partCount = i.readInt()
        pointCount = i.readInt()
        if (partCount < 0 || pointCount < 0 ||
                partCount.toLong() * 4 + pointCount.toLong() * 16 > i.available()) {
            throw ShapeFormatException("invalid part or point count")
        }
        parts = IntArray(partCount)
        for (ii in 0 until partCount) {
            parts[ii] = i.readInt()
        }
        for (ii in 0 until pointCount) {
            var lat = i.readDouble()
            var lng = i.readDouble()
            // Values out of degree range are UTM coordinates in the green's zone
            if( lat > 180 && lng > 90 )
            {
                // Without a green mark, the zone is taken from 0,0.
                val latFrom = CourseLoader.getGreenMark()?.latLang?.get(1) ?: 0.0
                val lngFrom = CourseLoader.getGreenMark()?.latLang?.get(0) ?: 0.0

                val utm = UtmCoordinates.toUtm(latFrom,lngFrom)!!

                // utm[0] and utm[1] are joined without a space, so the three-token form is parsed.
                val latLng = UtmConverter.utmToLatLng(utm[0]+utm[1]+" "+lat + " " + lng)
                lng = latLng[0]
                lat = latLng[1]
            }
            // For converted points, x ends up holding longitude and y latitude.
            setPoint(ii, lat, lng)
        }

    }
}
