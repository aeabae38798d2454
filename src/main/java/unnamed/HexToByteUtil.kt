/*
 * Converts between byte arrays and uppercase hexadecimal text, using two characters per byte and
 * no separators.
 */
package unnamed

private val hexArray = "0123456789ABCDEF".toCharArray()

internal fun byte2HexWithBlank(byteArray: ByteArray?): String? {
    if (byteArray == null || byteArray.isEmpty()) {
        return null
    }
    val hexChars = CharArray(byteArray.size * 2)
    for (index in byteArray.indices) {
        // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibble indexes stay
        // within 0..15, and -1 becomes "FF".
        val value = byteArray[index].toInt() and 0xFF
        hexChars[index * 2] = hexArray[value ushr 4]
        hexChars[index * 2 + 1] = hexArray[value and 0x0F]
    }
    return String(hexChars)
}

internal fun hex2Bytes(hexString: String): ByteArray {
    val source = hexString.toByteArray()
    val byteArray = ByteArray(source.size / 2)
    var index = 0
    while (index < source.size) {
        // Each two-character pair is parsed in base 16, so "0AFF" gives the bytes 10 and -1. The
        // input is expected to have an even length.
        val slice = String(source, index, 2)
        byteArray[index / 2] = slice.toInt(16).toByte()
        index += 2
    }
    return byteArray
}
