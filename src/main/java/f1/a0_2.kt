/*
 * Stores a set of longs in one flat table, with a metadata byte per slot beside a value array, and
 * probes slots eight at a time. A lookup splits the hash into a 7-bit tag and a start slot. It
 * tests eight metadata bytes at once with word-wide bit tricks, then confirms a hit by comparing
 * values. The slot finder b, the sizing step c, and the equals, hashCode and toString walks all
 * share one mask, byte layout and end marker.
 */
package f1

/**
 * Open-addressed hash set of [Long] values. [a] holds one metadata byte per
 * slot (high bit clear for a used slot), [b] holds the values themselves.
 */
class a0_2(initialCapacity: Int) {
    // Slot count, also used as the probe mask.
    @JvmField
    var c: Int = 0
    // Number of stored values.
    @JvmField
    var d: Int = 0
    // Free slots left under the load limit.
    @JvmField
    var e: Int = 0
    @JvmField
    var a: LongArray = r0_2.a
    @JvmField
    var b: LongArray = p_2.a

    init {
        if (initialCapacity < 0) {
            g1.a_2.c("Capacity must be a positive value.")
        }
        // Only a negative capacity reaches the error call; sizing then runs through c while d is
        // still zero.
        c(r0_2.d(initialCapacity))
    }

    fun a(element: Long): Boolean {
        val scrambled = element.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        // Low 7 bits of the hash, as stored in the metadata byte of a used slot.
        val h2 = hash and 0x7f
        val mask = c
        // Bits above the tag pick the start slot; a used byte stays below 128, so the empty 0x80
        // byte never matches the tag.
        var index = (hash ushr 7) and mask
        var probeOffset = 0
        while (true) {
            val metadata = a
            val groupIndex = index shr 3
            val shift = (index and 7) shl 3
            // Example: index 11 reads long 1 at shift 24, taking bytes 11 to 15 there and bytes 16
            // to 18 from the next long. At shift 0 the mask term drops the next long, since a Long
            // shift by 64 acts as a shift by 0.
            val low = metadata[groupIndex] ushr shift
            // The 8 metadata bytes starting at index, which may span two longs.
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // Xoring with the tag copied into all eight bytes zeroes each matching byte; the next
            // line flags those bytes, and any false flag is rejected by the value check.
            val diff = (h2 * 72340172838076673L) xor group
            var matches = diff.inv() and (diff - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val slotIndex: Int
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the byte offset; a value mismatch clears
                    // the lowest flag and tries the next one.
                    slotIndex = ((matches.countTrailingZeroBits() shr 3) + index) and mask
                    if (b[slotIndex] != element) {
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // No empty slot in this group: keep probing.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeOffset += 8
                        // Steps grow by 8 each round, so the starts fall 8, 24, 48 slots past the
                        // first, wrapped by the mask.
                        index = (index + probeOffset) and mask
                        break
                    }
                    // An empty slot in the group ends the chain, so the value is absent.
                    slotIndex = -1
                }
                return slotIndex >= 0
            }
        }
    }

    /**
     * Finds the first free slot along a's walk, but starts at hash and mask, so it matches a only
     * when given the hash already shifted right by 7.
     */
    fun b(hash: Int): Int {
        val mask = c
        var index = hash and mask
        var probeOffset = 0
        while (true) {
            val metadata = a
            val groupIndex = index shr 3
            val shift = (index and 7) shl 3
            val low = metadata[groupIndex] ushr shift
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // Free means high bit set and low bit clear: the empty 0x80 byte qualifies and the
            // 0xFF end marker does not. The loop runs until one such byte is found.
            val available = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (available != 0L) {
                return (index + (available.countTrailingZeroBits() shr 3)) and mask
            }
            probeOffset += 8
            index = (index + probeOffset) and mask
        }
    }

    fun c(capacity: Int) {
        val newMask = if (capacity > 0) maxOf(7, r0_2.c(capacity)) else 0
        c = newMask
        val metadata: LongArray
        if (newMask == 0) {
            metadata = r0_2.a
        } else {
            // Sized to cover the slots, the end marker and a spare long, so reads at groupIndex+1
            // stay in bounds; mask 7 gives 2 longs.
            metadata = LongArray(((newMask + 15) and 7.inv()) shr 3)
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
        }
        a = metadata
        // Mark the byte just past the last slot as the end of the table.
        val sentinelIndex = newMask shr 3
        val sentinelBits = 255L shl ((newMask and 7) shl 3)
        metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinelBits.inv()) or sentinelBits
        e = r0_2.a(c) - d
        b = LongArray(newMask)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is a0_2) return false
        // With equal counts, finding each value of this set in other proves equality.
        if (other.d != d) return false

        val elements = b
        val metadata = a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var group = metadata[groupIndex]
                // Skip groups that hold no value.
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // On the last long the inverted difference is negative, so the shift yields 1
                    // and only 7 slots are read, leaving out its top byte; earlier longs give 8.
                    val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotsInGroup) {
                        if ((0xffL and group) < 128L && !other.a(elements[(groupIndex shl 3) + j])) {
                            return false
                        }
                        group = group shr 8
                    }
                    if (slotsInGroup != 8) return true
                }
                if (groupIndex == lastIndex) return true
                groupIndex++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val elements = b
        val metadata = a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            var h = 0
            while (true) {
                var group = metadata[groupIndex]
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotsInGroup) {
                        if ((0xffL and group) < 128L) {
                            // Summing element hash codes ignores slot order, so equal sets hash
                            // alike.
                            h = elements[(groupIndex shl 3) + j].hashCode() + h
                        }
                        group = group shr 8
                    }
                    if (slotsInGroup != 8) return h
                }
                if (groupIndex == lastIndex) return h
                groupIndex++
            }
        }
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("[")
        val elements = b
        val metadata = a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            var count = 0
            while (true) {
                var group = metadata[groupIndex]
                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotsInGroup = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotsInGroup) {
                        if ((0xffL and group) < 128L) {
                            val value = elements[(groupIndex shl 3) + j]
                            if (count == -1) {
                                builder.append("...")
                                return builder.toString()
                            }
                            if (count != 0) {
                                builder.append(", ")
                            }
                            // Prints values in slot order, such as [3, 1].
                            builder.append(value)
                            count++
                        }
                        group = group shr 8
                    }
                    if (slotsInGroup != 8) break
                }
                if (groupIndex == lastIndex) break
                groupIndex++
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
