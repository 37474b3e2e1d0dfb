/*
 * Holds one x,y pair, given directly or read from a ByteOrderDataInput as two little-endian
 * doubles.
 */
package app.geo

import java.io.IOException
import java.io.Serializable

class Point2 : ShapeBase, Shape, Serializable {

    var x = 0.0
    var y = 0.0
    var file : ByteOrderDataInput? = null

    init {
        if (this.file != null) {
            this.file!!.littleEndian = true
            x = this.file!!.readDouble()
            y = this.file!!.readDouble()
        }
    }

    @Throws(IOException::class)
    constructor(x: Double, y: Double) : super()
    {
        this.x = x
        this.y = y
    }

    @Throws(IOException::class)
    constructor(file: ByteOrderDataInput) : super()
    {
        this.file = file
        // Forces little-endian before reading, whatever byte order an earlier header read left
        // set.
        file.littleEndian = true
        x = file.readDouble()
        y = file.readDouble()
    }

    override fun toString(): String {
        // Prints with no space, e.g. 1.5,2.0.
        return "$x,$y"
    }
}
