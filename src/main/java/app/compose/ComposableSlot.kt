package app.compose

import app.sync2.ResponseBody
import java.util.Optional

/**
 * A response body converter: [resolve] gives the body's value, [toOptional] the same as an
 * Optional. A converter writes one of the two; each is the other's default.
 */
interface ComposableSlot {
    fun resolve(body: ResponseBody): Any? = toOptional(body).orElse(null)

    fun toOptional(body: Any?): Optional<Any> = Optional.ofNullable(resolve(body as ResponseBody))
}
