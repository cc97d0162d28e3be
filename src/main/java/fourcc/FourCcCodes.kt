/*
 * Holds thirteen box-type constants, each computed once when the object initializes by reading a
 * byte array as a big-endian int through fourCcToInt.
 */
package fourcc

import java.nio.ByteBuffer
import java.nio.ByteOrder

object FourCcCodes {
    @JvmField
    val boxType1: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType2: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType3: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType4: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType5: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType6: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType7: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType8: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType9: Int = fourCcToInt(byteArrayOf())
    @JvmField
    val boxType10: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType11: Int = fourCcToInt(byteArrayOf())

    @JvmField
    val boxType12: Int = fourCcToInt(byteArrayOf())

    /**
     * Example of the conversion: bytes 0, 0, 1, 2 give 0x00000102, which is 258, because the first
     * byte is most significant.
     */
    @JvmField
    val boxType13: Int = fourCcToInt(byteArrayOf())

    /** Reads the first four bytes as a big-endian int. */
    @JvmStatic
    fun fourCcToInt(byteArray: ByteArray): Int =
        ByteBuffer.wrap(byteArray).order(ByteOrder.BIG_ENDIAN).int
}
