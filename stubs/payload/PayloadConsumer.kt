package payload

import mediautil.ParsableBytes

/** Takes a payload of a stream at a time (media3's SEI consumer). */
interface PayloadConsumer {
    fun consume(timeUs: Long, data: ParsableBytes)
}
