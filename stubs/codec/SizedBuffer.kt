package codec

/** Stand-in for a library's fixed-capacity byte buffer (not served): [data] holds [capacity] bytes. */
class SizedBuffer(val capacity: Int) {
    @JvmField
    val data = ByteArray(capacity)
}
