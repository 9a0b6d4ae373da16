/*
 * Keeps one untyped list that callers fill with different kinds of element: header name and value
 * strings, cookies, Quirk objects, listener entries, channel holders, or the tracker controllers
 * built from an o1_2. Most methods cast every element to the kind they expect, so an instance
 * should only be used through the methods that match what its constructor or earlier adds put in.
 * The header methods rely on addUnchecked keeping names at even indices with each value at the
 * next odd index. The notify and unregister methods lock on the instance; the other methods do
 * not.
 */
package app.account

import android.net.ConnectivityManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.o1_2
import camera.Quirk

class HeaderList : Headers {

    @JvmField
    val entries: ArrayList<Any?>

    constructor(entries: ArrayList<Any?>) {
        // Wraps the given list directly, so later changes through either reference are seen by
        // both.
        this.entries = entries
    }

    constructor(list: List<Any?>) {
        // Copies the list, so later adds and removals leave the caller's list unchanged.
        this.entries = ArrayList(list)
    }

    constructor(trackers: o1_2) {
        entries = buildTrackerList(trackers)
    }

    constructor(kind: Int) {
        // Kinds 3 and 5 start with a default-capacity empty list; any other kind reserves room for
        // 20 elements.
        when (kind) {
            3 -> entries = ArrayList()
            5 -> entries = ArrayList()
            else -> entries = ArrayList(20)
        }
    }

    companion object {
        @JvmStatic
        fun describe(headers: HeaderList): String {
            val names = ArrayList<String>()
            for (entry in headers.entries) {
                names.add(entry!!::class.java.simpleName)
            }
            return names.joinToString(" | ")
        }

        /**
         * Builds eight slots in fixed order: controllers over Y with 0, over Z as a BatteryMonitor
         * and over f0 with 4, then four controllers that share the e0 tracker (with 2, with 3,
         * charging and idle), and last the network callback controller.
         */
        private fun buildTrackerList(trackers: o1_2): ArrayList<Any?> {
            val c = ConstraintTrackerController(trackers.Y as ConstraintTracker, 0)
            val c1 = ConstraintTrackerController(trackers.Z as BatteryMonitor)
            val c3 = ConstraintTrackerController(trackers.f0 as ConstraintTracker, 4)
            val tracker = trackers.e0 as ConstraintTracker
            val c4 = ConstraintTrackerController(tracker, 2)
            val c5 = ConstraintTrackerController(tracker, 3)
            val f = ChargingController(tracker)
            val e = IdleController(tracker)
            val d: NetworkCallbackController?
            if (Build.VERSION.SDK_INT >= 28) {
                val context = trackers.X as Context
                val tag = ConstraintsTrackers.TAG
                val manager = context.getSystemService("connectivity") as ConnectivityManager
                d = NetworkCallbackController(manager)
            } else {
                d = null
            }
            return ArrayUtil.toArrayList(arrayOf(c, c1, c3, c4, c5, f, e, d))
        }
    }

    fun setHeader(name: String, value: String) {
        // Name and value are validated before storing, but the pair is appended, so an existing
        // pair with the same name stays in the list.
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addUnchecked(name, value)
    }

    fun addHeaderLine(line: String) {
        // Searching from index 1 lets a leading colon belong to the name, so ":path:/x" splits
        // into ":path" and "/x", and "Host: a" gives "Host" and "a" once the value is trimmed.
        val colon = line.indexOf(':', 1)
        if (colon != -1) {
            val name = line.substring(0, colon)
            val value = line.substring(colon + 1)
            addUnchecked(name, value)
            return
        }
        // No separator after the first character: a leading colon is dropped and the rest becomes
        // the value under an empty name; line[0] expects a non-empty line.
        if (line[0] == ':') {
            addUnchecked("", line.substring(1))
        } else {
            addUnchecked("", line)
        }
    }

    fun addUnchecked(name: String, value: String) {
        entries.add(name)
        // Only the value is trimmed; the name is stored exactly as given.
        entries.add(value.trim())
    }

    fun addHeader(name: String, value: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            // Allows only visible ASCII from '!' to '~' (0x21 to 0x7E), so spaces, tabs, control
            // and non-ASCII characters are rejected; the value is not checked.
            if (c < '!' || c >= '\u007f') {
                throw IllegalArgumentException(FormatUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name))
            }
        }
        addUnchecked(name, value)
    }

    fun build(): HeaderArray {
        // Every element is cast to String, so this works only on an instance that holds header
        // pairs.
        return HeaderArray(entries.map { it as String }.toTypedArray())
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Any?>) {
        // In mode 0 the function is true for a stored cookie whose name, domain and path equal
        // those of any incoming cookie; those are removed before the incoming cookies are
        // appended, leaving the newest cookie per key.
        val filter = NotificationKeyFunction(0, cookies)
        ListUtils.removeIf(entries, filter)
        entries.addAll(cookies)
    }

    fun hasInstanceOf(c: Class<*>): Boolean {
        for (entry in entries) {
            // Matches subclasses too and casts nothing, so it works whatever the element kind.
            if (c.isAssignableFrom(entry!!::class.java)) return true
        }
        return false
    }

    fun firstOfClass(c: Class<*>): Quirk? {
        for (entry in entries) {
            val q = entry as Quirk
            // Needs an exact class match, unlike allOfClass, which accepts subclasses; the first
            // match in list order is returned.
            if (q::class.java == c) return q
        }
        return null
    }

    fun getValue(name: String): String? {
        // Walks the pairs from the last one back, so the most recently added value wins: with
        // [Accept, a, accept, b], getValue("ACCEPT") returns "b".
        for (i in entries.size - 2 downTo 0 step 2) {
            if (name.equals(entries[i] as String, ignoreCase = true)) {
                return entries[i + 1] as String
            }
        }
        return null
    }

    fun allOfClass(c: Class<*>): ArrayList<Quirk> {
        val result = ArrayList<Quirk>()
        for (entry in entries) {
            val q = entry as Quirk
            if (c.isAssignableFrom(q::class.java)) result.add(q)
        }
        return result
    }

    override fun loadForRequest(url: HttpUrl): List<Any?> {
        val result = ArrayList<Any?>()
        for (entry in entries) {
            val c = entry as Cookie
            // Keeps stored order and returns only the cookies for which matches(url) is true.
            if (c.matches(url)) result.add(c)
        }
        return result
    }

    fun findTopics(name: String, value: String): ArrayList<Listener2> {
        // Name and value are compared case-sensitively here, unlike the header lookups; the list
        // is sized to entries as an upper bound.
        val result = ArrayList<Listener2>(entries.size)
        for (item in entries) {
            val topic = item as ListenerEntry
            if (topic.name == name && topic.value == value) {
                result.add(topic.listener)
            }
        }
        return result
    }

    @Synchronized
    fun notifyUpdate(name: String, value: String, newName: String, newValue: String) {
        // Listeners are collected into a separate list first, so a callback that unregisters on
        // this thread (the lock is reentrant) does not disturb a loop over entries.
        val topics = findTopics(name, value)
        for (listener in topics) {
            listener.onUpdate(newName, newValue)
        }
    }

    @Synchronized
    fun notifyUpdateWithCode(name: String, code: Int, value: String, newName: String, newValue: String) {
        val topics = findTopics(name, value)
        for (listener in topics) {
            listener.onUpdateWithCode(code, newName, newValue)
        }
    }

    @Synchronized
    fun notifyRemoved(name: String, value: String) {
        val topics = findTopics(name, value)
        for (listener in topics) {
            listener.onRemoved()
        }
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < entries.size) {
            if (name.equals(entries[i] as String, ignoreCase = true)) {
                entries.removeAt(i)
                entries.removeAt(i)
                // Stepping back two and then forward two leaves i in place, so the pair that
                // shifted into i is checked too: with [A, 1, a, 2, B, 3], removeAll("a") removes
                // both leading pairs and leaves [B, 3].
                i -= 2
            }
            i += 2
        }
    }

    @Synchronized
    fun unregisterListener(listener: Listener2) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as ListenerEntry
            // Compares by identity and removes only the first match, so a listener registered
            // twice needs two calls.
            if (item.listener === listener) {
                iterator.remove()
                return
            }
        }
    }

    @Synchronized
    fun unregisterCallback(callback: InterpolatorAdapter) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as ChannelHolder
            // Same rule as unregisterListener, matching each holder's channel by identity.
            if (item.channel === callback) {
                iterator.remove()
                return
            }
        }
    }
}
