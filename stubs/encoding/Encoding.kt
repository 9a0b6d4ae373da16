package encoding

/** Google datatransport's Encoding (not served): the name of a payload's wire encoding, such as "proto". */
data class Encoding(val name: String) {
    companion object {
        @JvmStatic
        fun of(name: String): Encoding = Encoding(name)
    }
}

/** datatransport's Event: a payload to log, with an optional code. */
class Event(val code: Int?, val payload: Any?)
