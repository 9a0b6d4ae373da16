package ocs

import androidx.lifecycle.o1_2
import app.helpers.authorize
import app.helpers.isOcsOk
import app.helpers.parseOcsBody

/** app.helpers' OCS request and response helpers for compiled callers (app.call.SuspendTask kind 10), JSON as vo.c_2. */
object OcsJson {
    @JvmStatic
    fun applyHeaders(builder: o1_2): o1_2 = authorize(builder)

    /** The response root; [what] names the request in the error. */
    @JvmStatic
    fun parse(body: String, what: String): vo.c_2 = vo.c_2(parseOcsBody(body, what).toString())

    @JvmStatic
    fun meta(json: vo.c_2): vo.c_2? = json.n("ocs")?.n("meta")

    @JvmStatic
    fun data(json: vo.c_2): vo.c_2? = json.n("ocs")?.n("data")

    @JvmStatic
    fun isSuccess(meta: vo.c_2?): Boolean = isOcsOk(meta)
}
