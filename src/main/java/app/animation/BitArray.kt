/*
 * Combines three unrelated roles in one class, chosen by type: a growable bit set whose low 64
 * positions sit in bits and whose higher positions live in a chain of further BitArray nodes held
 * in source; an input wrapper that forwards every SeekableInput and ExtractorSink call to source
 * while reporting positions shifted back by the offset in bits; and a two-float value packed in
 * bits and advanced along an Orientation. The bit-set methods recurse down the chain with the
 * position reduced by 64 at each node, and insert and remove carry one bit across node boundaries.
 * The delegating methods assume source is the wrapped input, and the velocity methods assume it is
 * an Orientation or null.
 */
package app.animation

import androidx.compose.foundation.gestures.Orientation
import app.checks.ArgumentChecks
import app.extractor.ExtractorSink
import app.extractor.OffsetSeekInfo
import app.extractor.SeekInfo
import app.extractor.SeekableInput
import app.extractor.TrackSink
import app.geometry.OffsetMath
import app.io.SourceReader

/**
 * type selects the role of the shared fields: 0 is a bit array chaining 64-bit words through
 * source, 1 wraps an input shifted by an offset, 3 holds a SourceReader, and 4 packs a two-float
 * velocity for an Orientation.
 */
class BitArray : SeekableInput, ExtractorSink {
	@JvmField
	var type: Int
	@JvmField
	var bits: Long
	/**
	 * In bit-set mode this is the next node, holding positions 64 and up, and null means every
	 * higher bit is zero; in the other modes it is the wrapped input, reader or Orientation.
	 */
	@JvmField
	var source: Any? = null

	constructor(signal: Orientation) {
		type = 4
		source = signal
		bits = 0L
	}

	constructor(input: SeekableInput, offset: Long) {
		type = 1
		source = input
		// Requiring the input to be at or past the offset keeps getPosition non-negative right
		// after construction.
		ArgumentChecks.checkArgument(
			input.getPosition() >= offset
		)
		bits = offset
	}

	constructor(type: Int, value: Long, data: Any?) {
		this.type = type
		this.bits = value
		this.source = data
	}

	constructor(value: Long, signal: Orientation) {
		type = 4
		source = signal
		bits = value
	}

	constructor(source: SourceReader) {
		type = 3
		this.source = source
		bits = 262144L
	}

	constructor() {
		type = 0
		bits = 0L
	}

	fun clearAll() {
		bits = 0L
		// Recurses through the whole chain, zeroing each word but keeping the nodes.
		if (source != null) {
			(source as BitArray).clearAll()
		}
	}

	override fun toString(): String {
		return when (type) {
			0 -> {
				if (source == null) {
					java.lang.Long.toBinaryString(bits)
				} else {
					// Higher nodes print first, so the string reads from the highest word down;
					// toBinaryString drops leading zeros, so an inner word can print shorter than
					// 64 digits.
					source.toString() + "xx" + java.lang.Long.toBinaryString(bits)
				}
			}
			else -> super.toString()
		}
	}

	/**
	 * Sets a bit.
	 *
	 * @param pos The position of the bit to be set.
	 */
	fun setBit(pos: Int) {
		if (pos >= 64) {
			// Positions past 63 go to the next node at pos - 64, creating nodes as needed;
			// setBit(130) ends up setting bit 2 of the third node.
			ensureExtended()
			(source as BitArray).setBit(pos - 64)
			return
		}
		bits = bits or (1L shl pos)
	}

	/**
	 * Clears a bit.
	 *
	 * @param pos The position of the bit to be cleared.
	 */
	fun clearBit(pos: Int) {
		if (pos >= 64) {
			// No node is created here, so clearing a bit beyond the chain is a no-op on an
			// already-zero position.
			val src = source as BitArray?
			src?.clearBit(pos - 64)
		} else {
			bits = bits and (1L shl pos).inv()
		}
	}

	/**
	 * Gets the value of a bit.
	 *
	 * @param pos The position of the bit that will be checked.
	 *
	 * @return true if the bit is set, false otherwise.
	 */
	fun getBit(pos: Int): Boolean {
		if (pos >= 64) {
			// Reading a far position still creates the chain up to it.
			ensureExtended()
			return (source as BitArray).getBit(pos - 64)
		} else {
			return bits and (1L shl pos) != 0L
		}
	}

	/**
	 * Inserts a bit.
	 *
	 * @param index The position to insert.
	 * @param bit true if the bit is set, false if otherwise.
	 */
	fun insertBit(index: Int, bit: Boolean) {
		if (index >= 64) {
			ensureExtended()
			(source as BitArray).insertBit(index - 64, bit)
			return
		}
		// Bit 63 is about to be shifted out and must move to bit 0 of the next node.
		val carrybit = this.bits and Long.MIN_VALUE != 0L
		val lowermask = (1L shl index) - 1L
		val shift = this.bits and lowermask.inv()
		// Bits below index stay put and bits from index upward move up one; for bits 0b1011 and
		// index 1 this gives 0b10101 before bit 1 is written.
		this.bits = ((shift shl 1) or (this.bits and lowermask))
		if (bit) {
			setBit(index)
		} else {
			clearBit(index)
		}
		// When a next node exists its contents must shift too even if the carry is zero, otherwise
		// every higher position would drift by one.
		if (carrybit || source != null) {
			ensureExtended()
			(source as BitArray).insertBit(0, carrybit)
		}
	}

	/**
	 * Removes a bit.
	 *
	 * @param pos The position of the bit to remove.
	 *
	 * @return true if the bit was set, false otherwise.
	 */
	fun removeBit(pos: Int): Boolean {
		if (pos >= 64) {
			ensureExtended()
			return (source as BitArray).removeBit(pos - 64)
		}
		val shiftedBit = (1L shl pos)
		val bit0 = bits and shiftedBit != 0L
		bits = bits and shiftedBit.inv()
		val lowermask = shiftedBit - 1
		// Bits above pos drop one place while lower bits stay, and because pos was cleared first
		// bit 63 comes out zero; for 0b1101 and pos 2 the result is 0b101.
		bits = bits and lowermask or (bits and lowermask.inv() and bits).rotateRight(1)
		val src = source as BitArray?
		if (src != null) {
			// Pulls the next node's lowest bit into bit 63 and removes it there, so the gap closes
			// along the whole chain.
			if (src.getBit(0)) {
				setBit(63)
			}
			(source as BitArray).removeBit(0)
		}
		return bit0
	}

	/**
	 * Counts set bits at positions below pos across the chain; countBitsBefore(70) adds this
	 * word's full count to the next node's count below 6.
	 */
	fun countBitsBefore(pos: Int): Int {
		val src = source as BitArray?
		if (src == null) {
			return if (pos >= 64) {
				bits.countOneBits()
			} else {
				((bits and ((1L shl pos) - 1L)).countOneBits())
			}
		}
		if (pos < 64) {
			return ((bits and ((1L shl pos) - 1L)).countOneBits())
		}
		return (src.countBitsBefore(pos - 64) + bits.countOneBits())
	}

	fun ensureExtended() {
		// Appends one empty node; callers then recurse into it, so a deep position builds the
		// chain one node per 64 bits.
		if (source == null) {
			source = BitArray()
		}
	}

	override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
		return (source as SeekableInput).read(buffer, offset, length)
	}

	override fun readFully(buffer: ByteArray, offset: Int, length: Int) {
		(source as SeekableInput).readFully(buffer, offset, length)
	}

	override fun peekWithException(length: Int): Int {
		return (source as SeekableInput).peekWithException(length)
	}

	override fun peekFully(
		offset: Int, length: Int, buffer: ByteArray,
	) {
		(source as SeekableInput).peekFully(offset, length, buffer)
	}

	override fun tryReadFullyWithException(
		buffer: ByteArray,
		offset: Int,
		length: Int,
		allowEndOfInput: Boolean,
	): Boolean {
		return (source as SeekableInput).tryReadFullyWithException(buffer, offset, length, allowEndOfInput)
	}

	override fun peekReadWithException(
		offset: Int,
		length: Int,
		buffer: ByteArray,
	): Int {
		return (source as SeekableInput).peekReadWithException(offset, length, buffer)
	}

	override fun skipOptionalWithException(length: Int, allowEndOfInput: Boolean): Boolean {
		return (source as SeekableInput).skipOptionalWithException(length, allowEndOfInput)
	}

	override fun readOptionalWithException(
		buffer: ByteArray,
		offset: Int,
		length: Int,
		allowEndOfInput: Boolean,
	): Boolean {
		return (source as SeekableInput).readOptionalWithException(buffer, offset, length, allowEndOfInput)
	}

	override fun getLength(): Long {
		// Length, position and peek position are reported relative to the offset: an underlying
		// position of 1000 with an offset of 200 reads as 800.
		return (source as SeekableInput).getLength() - bits
	}

	override fun getPosition(): Long {
		return (source as SeekableInput).getPosition() - bits
	}

	override fun getPeekPositionWithException(): Long {
		return (source as SeekableInput).getPeekPositionWithException() - bits
	}

	override fun skipFullyWithException(length: Int) {
		(source as SeekableInput).skipFullyWithException(length)
	}

	/**
	 * This call and the two sink calls below cast source to ExtractorSink, so the wrapped input
	 * must implement both interfaces.
	 */
	override fun resetPeekPositionWithException() {
		(source as ExtractorSink).resetPeekPositionWithException()
	}

	override fun resetPeekWithException() {
		(source as SeekableInput).resetPeekWithException()
	}

	override fun advancePeekWithException(length: Int) {
		(source as SeekableInput).advancePeekWithException(length)
	}

	/**
	 * The seek info is wrapped together with this wrapper in an OffsetSeekInfo before it is handed
	 * on, not passed unchanged.
	 */
	override fun setCallbackWithException(seekInfo: SeekInfo) {
		(source as ExtractorSink).setCallbackWithException(OffsetSeekInfo(this, seekInfo, seekInfo))
	}

	override fun trackWithException(id: Int, trackType: Int): TrackSink {
		return (source as ExtractorSink).trackWithException(id, trackType)
	}

	/**
	 * Reads the component along the Orientation: the high 32 bits for Horizontal, the low 32 bits
	 * for any other source, including null.
	 */
	fun bitsToFloat(
		msl: Long,
	) = Float.fromBits(
		when (source) {
			Orientation.Horizontal -> msl shr 32
			else -> 0xffffffffL and msl
		}.toInt()
	)

	fun advanceVelocity(
		decayX: Long,
		decayY: Long,
		minVelocity: Float,
	): Long {
		// The stored bits are advanced by decayX minus decayY before the threshold test, and only
		// this sum is stored; the value returned below is not written back.
		val delta = OffsetMath.minus(decayX, decayY)
		val updatedBits = OffsetMath.plus(bits, delta)
		this.bits = updatedBits
		// Without an Orientation the magnitude is the distance of the whole packed pair; with one
		// it is only the axis component.
		val absValue = if (source as Orientation? == null) {
			OffsetMath.getDistance(updatedBits)
		} else {
			Math.abs(bitsToFloat(updatedBits))
		}
		if (absValue >= minVelocity) {
			if (source as Orientation? == null) {
				val current = bits
				val step = OffsetMath.scale(minVelocity, OffsetMath.divide(OffsetMath.getDistance(current), current))
				return OffsetMath.minus(bits, step)
			}
			// Moves the axis component toward zero by minVelocity: 5 with minVelocity 2 becomes 3,
			// and -5 becomes -3.
			val coeff = bitsToFloat(bits) - Math.signum(bitsToFloat(bits)) * minVelocity
			val current = bits
			val axis = source as Orientation?
			val orthoComp = Float.fromBits(
				(if (axis == Orientation.Horizontal) current and 0xffffffffL else current shr 32).toInt()
			)
			// Repacks in the layout bitsToFloat reads: the axis component goes in the high half
			// for Horizontal and in the low half otherwise, while the other component keeps its
			// half.
			if (source as Orientation? == Orientation.Horizontal) {
				val mainBits = coeff.toRawBits().toLong()
				return (orthoComp.toRawBits().toLong() and 0xffffffffL) or (mainBits shl 32)
			}
			return (orthoComp.toRawBits().toLong() shl 32) or (coeff.toRawBits().toLong() and 0xffffffffL)
		} else {
			// both packed components are NaN
			return 9205357640488583168L
		}
	}
}
