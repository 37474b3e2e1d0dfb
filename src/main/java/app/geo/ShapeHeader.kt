/*
 * Reads a shape file's first two big-endian ints and keeps only the first as fileCode.
 */
package app.geo

import java.io.Serializable

class ShapeHeader(file: ByteOrderDataInput) : Serializable {

    var fileCode: Int = -1
    init {
        // The header is stored big-endian
        file.littleEndian = false
        fileCode = file.readInt()
        file.readInt()
    }
}
