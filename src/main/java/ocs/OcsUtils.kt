/*
 * Passes each call straight to OcsJson, so callers get its header setup, body parsing, meta and
 * data lookups, and success check.
 */
package ocs

import androidx.lifecycle.o1_2

/** OcsJson's helpers under the names app.auth.ServerRequestCoroutine calls. */
object OcsUtils {
    fun addOcsHeaders(builder: o1_2): o1_2 = OcsJson.applyHeaders(builder)

    fun parseJson(body: String, what: String): vo.c_2 = OcsJson.parse(body, what)

    /**
     * Null when either the ocs or the meta lookup gives null.
     */
    fun getMeta(json: vo.c_2): vo.c_2? = OcsJson.meta(json)

    fun getData(json: vo.c_2): vo.c_2? = OcsJson.data(json)

    fun isSuccess(meta: vo.c_2?): Boolean = OcsJson.isSuccess(meta)
}
