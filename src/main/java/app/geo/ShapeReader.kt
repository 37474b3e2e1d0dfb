package app.geo

import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Reads an ESRI shapefile (.shp): a 100-byte file header, then records of a big-endian header
 * (record number, content length in 16-bit words) and little-endian content starting with the
 * shape type. Polygons (5, 15) become UtmShape, polylines (3, 13, 23) PolyShape; other records
 * are skipped. Each record is read from its own slice, so Z and M values after the points are
 * passed over.
 */
class ShapeReader(input: InputStream) : ShapeFile() {

    init {
        val bytes = input.readBytes()
        val list = ArrayList<ShapeFeature>()
        var offset = 100
        while (offset + 8 <= bytes.size) {
            val length = 8 + 2 * bigEndianInt(bytes, offset + 4)
            if (length < 12 || offset + length > bytes.size) break
            val record = ByteOrderDataInput(ByteArrayInputStream(bytes, offset, length))
            val header = ShapeHeader(record)
            val shape: Shape? = when (littleEndianInt(bytes, offset + 8)) {
                5, 15 -> UtmShape(record)
                3, 13, 23 -> {
                    record.littleEndian = true
                    record.readInt()
                    PolyShape(record)
                }
                else -> null
            }
            if (shape != null) list.add(ShapeFeature(header, shape))
            offset += length
        }
        records = list
    }

    private fun bigEndianInt(b: ByteArray, i: Int): Int =
        (b[i].toInt() and 0xFF shl 24) or (b[i + 1].toInt() and 0xFF shl 16) or (b[i + 2].toInt() and 0xFF shl 8) or (b[i + 3].toInt() and 0xFF)

    private fun littleEndianInt(b: ByteArray, i: Int): Int =
        (b[i + 3].toInt() and 0xFF shl 24) or (b[i + 2].toInt() and 0xFF shl 16) or (b[i + 1].toInt() and 0xFF shl 8) or (b[i].toInt() and 0xFF)
}
