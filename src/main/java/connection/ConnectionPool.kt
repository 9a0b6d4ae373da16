/*
 * The constructor used picks the role, and each method casts the shared fields to that role's
 * types. The pool methods acquireConnection and pruneAndGetAllocationCount read connections as a
 * ConcurrentLinkedQueue and keepAliveDurationNs as a duration. The reader methods skip, readBytes
 * and the read* calls cast connections to InputStream and use keepAliveDurationNs as a running
 * byte offset, which getPosition returns. Calling a method of the other role throws
 * ClassCastException.
 */
package connection

import http.Address
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import platform.Platform
import runner.TaskRunner
import source.PositionalSource
import tasks.CleanupRunnable
import util.Util

/**
 * Either a pool of connections (built from a [TaskRunner]) or a big-endian reader over an
 * [InputStream]; the fields below hold the state of whichever one was constructed.
 */
class ConnectionPool : PositionalSource {
    /** Keep-alive duration in nanoseconds for a pool, read position for a stream. */
    @JvmField
    var keepAliveDurationNs: Long

    /** The connection queue for a pool, the source stream for a reader. */
    @JvmField
    val connections: Any

    /** The task queue for a pool, the 4-byte read buffer for a reader. */
    @JvmField
    val cleanupQueue: Any

    /** The cleanup task for a pool, the [ByteBuffer] wrapping the read buffer for a reader. */
    @JvmField
    val cleanupTask: Any

    constructor(taskRunner: TaskRunner) {
        // Five minutes is 300,000,000,000 ns.
        keepAliveDurationNs = TimeUnit.MINUTES.toNanos(5L)
        cleanupQueue = taskRunner.newQueue()
        cleanupTask = CleanupRunnable(this, "${Util.okHttpName} ConnectionPool", 2)
        // ConcurrentLinkedQueue lets acquireConnection iterate while other threads add
        // connections, without a lock on the queue.
        connections = ConcurrentLinkedQueue<RealConnection>()
    }

    constructor(stream: InputStream) {
        // The byte offset starts at 0 and grows with every read and skip.
        keepAliveDurationNs = 0L
        connections = stream
        cleanupQueue = ByteArray(4)
        // The ByteBuffer wraps the same array that readBytes fills. With big-endian order, the
        // bytes 00 00 01 02 read back as 258.
        cleanupTask = ByteBuffer.wrap(cleanupQueue as ByteArray)
        (cleanupTask as ByteBuffer).order(ByteOrder.BIG_ENDIAN)
    }

    @Throws(IOException::class)
    override fun skip(count: Int) {
        var remaining = count
        while (remaining > 0) {
            val skipped = (connections as InputStream).skip(remaining.toLong()).toInt()
            // InputStream.skip may skip fewer bytes than asked, and the loop covers that. A result
            // below 1 throws instead of looping forever, for example at end of stream.
            if (skipped < 1) {
                throw IOException("Skip didn't move at least 1 byte forward")
            }
            remaining -= skipped
            keepAliveDurationNs += skipped.toLong()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun acquireConnection(
        address: Address,
        activeDevice: ActiveDevice,
        quickDevices: ArrayList<*>?,
        requireMultiplexed: Boolean
    ): Boolean {

        // Each connection is locked while it is checked. return@synchronized moves on to the next
        // one. The first eligible connection is acquired and ends the search.
        for (connection: RealConnection in connections as ConcurrentLinkedQueue<RealConnection>) {
            synchronized(connection) {
                if (requireMultiplexed && connection.multiplexer == null) return@synchronized
                if (!connection.isEligible(
                        address,
                        quickDevices
                    )
                ) return@synchronized
                activeDevice.acquire(connection)
                return true
            }
        }

        return false
    }

    fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int {

        val references = connection.calls
        var i = 0
        while (i < references.size) {
            val reference = references[i]
            // i only advances past live references, because removeAt shifts the next element into
            // slot i.
            if (reference.get() != null) {
                i++
                continue
            }

            val callReference = reference as CallReference

            val message = "A connection to ${connection.route.address.url} was leaked. " +
                    "Did you forget to close a response body?"
            Platform.current.logWarning(callReference.callStackTrace, message)

            references.removeAt(i)
            connection.noNewExchanges = true

            if (references.isEmpty()) {
                // Backdating idleAtNs by the keep-alive duration makes the connection look idle
                // for its whole keep-alive already. For example, now = 1000 s and keep-alive = 300
                // s give idleAtNs = 700 s.
                connection.idleAtNs = now - keepAliveDurationNs
                return 0
            }
        }

        return references.size
    }

    /** Reads exactly [count] bytes into the read buffer. */
    @Throws(IOException::class)
    fun readBytes(count: Int) {
        // A single read call is made, so a stream that returns fewer than count bytes throws even
        // before end of stream. count must not exceed the 4-byte buffer.
        if ((connections as InputStream).read(cleanupQueue as ByteArray, 0, count) != count) {
            throw IOException("read failed")
        }
        keepAliveDurationNs += count.toLong()
    }

    @Throws(IOException::class)
    override fun readInt(): Int {
        // The position is reset to 0 because the previous getInt or getShort left it past the
        // bytes it read.
        val buffer = cleanupTask as ByteBuffer
        (buffer as Buffer).position(0)
        readBytes(4)
        return buffer.int
    }

    override fun getPosition(): Long {
        return keepAliveDurationNs
    }

    @Throws(IOException::class)
    override fun readUnsignedInt(): Long {
        val buffer = cleanupTask as ByteBuffer
        (buffer as Buffer).position(0)
        readBytes(4)
        // The mask turns a negative int into its unsigned value. For example, FF FF FF FF gives
        // -1, which becomes 4294967295.
        return buffer.int.toLong() and 0xffffffffL
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        val buffer = cleanupTask as ByteBuffer
        (buffer as Buffer).position(0)
        readBytes(2)
        // Only the first two bytes are refilled. The mask maps FF FF (short -1) to 65535.
        return buffer.short.toInt() and 0xffff
    }
}
