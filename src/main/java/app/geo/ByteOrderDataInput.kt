/*
 * Wraps an in-memory byte stream as a DataInput whose multi-byte reads follow the littleEndian
 * flag, so one reader can walk a file that mixes byte orders. When the flag is false, every call
 * goes straight to the buffered DataInputStream. When it is true, char, short, int and long are
 * built from the scratch buffer lowest byte first, and float and double reuse the bit patterns
 * from readInt and readLong. Callers set the flag before each group of fields. Single-byte reads,
 * readLine and readUTF ignore it.
 */
package app.geo

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.DataInput
import java.io.DataInputStream
import java.io.IOException

class ByteOrderDataInput(inputStream: ByteArrayInputStream) : DataInput {

    // When set, multi-byte values are read in little-endian order
    var littleEndian = true
    private val stream: DataInputStream = DataInputStream(BufferedInputStream(inputStream))
    /**
     * Shared by every little-endian read, so its contents hold only the latest value's raw bytes.
     */
    private val scratch = ByteArray(8)

    @Throws(IOException::class)
    override fun readBoolean(): Boolean = stream.readBoolean()

    @Throws(IOException::class)
    override fun readByte(): Byte = stream.readByte()

    @Throws(IOException::class)
    override fun readChar(): Char {
        if( !littleEndian ) return stream.readChar()
        stream.readFully( scratch, 0, 2 )
        // Example: bytes 41 00 give (0x00 shl 8) or 0x41 = 0x0041, the char 'A'.
        return ((scratch[1].toInt()and 0xFF) shl 8 or (scratch[0].toInt()and 0xFF)).toChar()
    }

    @Throws(IOException::class)
    override fun readDouble(): Double = if( !littleEndian) stream.readDouble() else java.lang.Double.longBitsToDouble( readLong() )

    @Throws(IOException::class)
    override fun readFloat(): Float = if( !littleEndian ) stream.readFloat() else java.lang.Float.intBitsToFloat( readInt() )

    @Throws(IOException::class)
    override fun readFully(b: ByteArray) = stream.readFully(b, 0, b.size)

    @Throws(IOException::class)
    override fun readFully(b: ByteArray, off: Int, len: Int) = stream.readFully(b, off, len)

    @Throws(IOException::class)
    override fun readInt(): Int {
        if( !littleEndian ) return stream.readInt()
        stream.readFully( scratch, 0, 4 )
        // The top byte is left unmasked because shl 24 pushes its sign bits out; the lower bytes
        // are masked so that a negative byte cannot fill the high bits with ones. Bytes 01 00 00
        // 00 give 1, and FF FF FF FF give -1.
        return scratch[3].toInt() shl 24 or ((scratch[2].toInt()and 0xFF) shl 16) or ((scratch[1].toInt()and 0xFF) shl 8) or (scratch[0].toInt()and 0xFF)
    }

    @Throws(IOException::class)
    override fun readLine(): String = stream.readLine()

    @Throws(IOException::class)
    override fun readLong(): Long {
        if( !littleEndian ) return stream.readLong()
        stream.readFully( scratch, 0, 8 )
        // Example: bytes 00 00 00 00 00 00 F0 3F give 0x3FF0000000000000, which readDouble turns
        // into 1.0.
        return scratch[7].toLong() shl 56 or ((scratch[6].toLong()and 0xFF) shl 48) or ((scratch[5].toLong()and 0xFF) shl 40) or ((scratch[4].toLong()and 0xFF) shl 32) or ((scratch[3].toLong()and 0xFF) shl 24) or ((scratch[2].toLong()and 0xFF) shl 16) or ((scratch[1].toLong()and 0xFF) shl 8) or (scratch[0].toLong()and 0xFF)
    }

    @Throws(IOException::class)
    override fun readShort(): Short {
        if( !littleEndian ) return stream.readShort()
        stream.readFully( scratch, 0, 2 )
        return ((scratch[1].toInt() and 0xFF) shl 8 or (scratch[0].toInt() and 0xFF)).toShort()
    }

    @Throws(IOException::class)
    override fun readUTF(): String = stream.readUTF()

    @Throws(IOException::class)
    override fun readUnsignedByte(): Int = stream.readUnsignedByte()

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        if( !littleEndian ) return stream.readUnsignedShort()
        stream.readFully( scratch, 0, 2 )
        // Not narrowed to Short, so the range is 0..65535: bytes FF FF give 65535 here but -1 from
        // readShort.
        return (scratch[1].toInt()and 0xFF) shl 8 or (scratch[0].toInt()and 0xFF)
    }

    @Throws(IOException::class)
    override fun skipBytes(n: Int): Int = stream.skipBytes(n)

    // Number of bytes that can still be read
    @Throws(IOException::class)
    fun available(): Int = stream.available()
}
