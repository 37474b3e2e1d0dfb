/*
 * Turns one byte into two lowercase hex digits; for example, -1 becomes ff.
 */
package app.log

object ByteHexFormatter : (Byte) -> String {
     override fun invoke(value: Byte): String {
        return String.format("%02x", value)
    }
}
