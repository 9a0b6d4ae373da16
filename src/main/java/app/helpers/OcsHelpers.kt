package app.helpers

import androidx.lifecycle.o1_2
import org.json.JSONException
import org.json.JSONObject

/** Marks a request as an OCS API call that wants JSON back (credentials come from the client). */
fun authorize(builder: o1_2): o1_2 =
    builder.U("OCS-APIRequest", "true").U("Accept", "application/json")

/** The JSON root of an OCS response; [what] names the request in the error. */
fun parseOcsBody(body: String, what: String): JSONObject =
    try {
        JSONObject(body)
    } catch (e: JSONException) {
        throw IllegalStateException("Некорректный ответ сервера: $what", e)
    }

fun JSONObject.ocsMeta(): JSONObject? = optJSONObject("ocs")?.optJSONObject("meta")

fun JSONObject.ocsData(): JSONObject? = optJSONObject("ocs")?.optJSONObject("data")

/** OCS v1 answers status code 100, v2 answers 200; both say "ok". */
fun isOcsOk(meta: JSONObject?): Boolean {
    if (meta == null) return false
    val code = meta.optInt("statuscode", -1)
    return meta.optString("status") == "ok" || code == 100 || code == 200
}
