/*
 * Holds a multi-part shape record: a four-value bounding box, the part start indices and a flat
 * array of x,y coordinates. The stream constructor reads these in that order as little-endian
 * values, checks the counts against the bytes left and then fills parts and points. setPoint
 * stores each pair at twice its index.
 */
package app.geo

import java.io.IOException
import java.io.Serializable

open class PolyShape : Shape, Serializable {
    var partCount : Int = 0
    var pointCount : Int = 0
    val boundingBox = DoubleArray(4)
    lateinit var parts : IntArray
    var points : DoubleArray? = null

    constructor()

    @Throws(IOException::class)
    constructor(file: ByteOrderDataInput) : this( )
    {
        file.littleEndian = true
        boundingBox[0] = file.readDouble()
        boundingBox[1] = file.readDouble()
        boundingBox[2] = file.readDouble()
        boundingBox[3] = file.readDouble()
        partCount = file.readInt()
        pointCount = file.readInt()
        // A part index takes 4 bytes and a point takes two 8-byte doubles, so 2 parts and 10
        // points need 168 bytes. Long arithmetic keeps huge counts from wrapping past Int.
        if (partCount < 0 || pointCount < 0 ||
                partCount.toLong() * 4 + pointCount.toLong() * 16 > file.available()) {
            throw ShapeFormatException("invalid part or point count")
        }
        parts = IntArray(partCount)
        points = DoubleArray( pointCount shl 1 )
        for (i in 0 until partCount) {
            parts[i] = file.readInt()
        }
        for( i in 0 until pointCount )
        {
            setPoint(i, file.readDouble(), file.readDouble())
        }
    }

    fun setPoint(index: Int, x: Double, y: Double) {
        // Allocates on first use for shapes built empty, sized from pointCount at that moment.
        if( points == null )	points = DoubleArray( pointCount shl 1 )
        points!![index shl 1] = x
        points!![(index shl 1) + 1] = y
    }
}
