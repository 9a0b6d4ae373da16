/*
 * Runs one of two login exchanges as a coroutine body, chosen by the variant field, and returns a
 * poll result, a one-time login result or null. Both paths first copy the insecure flag onto the
 * connection builder. They then send a request through the adapter taken from its cipherSuites
 * property and read fields from the JSON reply. Bad input and the listed network or parsing
 * failures are logged and give null, while other exceptions propagate. The body has no suspension
 * points, so invoke returns the final value directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package login

import android.util.Log

import app.filesystem.AuthHeaders

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

import app.sync2.ConnectionSpecBuilder

import java.io.IOException
import java.net.URLDecoder

import javax.net.ssl.SSLHandshakeException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import app.auth.OneTimeLoginResult
import app.auth.PollLoginResult

import app.network.MultiAdapter

internal class LoginFlowCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?>{
    val    session: ConnectionSpecBuilder
    val    insecure: Boolean
    val    url: String
    /**
     * Only 0 selects the poll request; create maps every other value to 1, so any nonzero variant
     * runs the one-time path.
     */
    val    variant: Int

    // Variant 0 starts a login flow v2 poll request, variant 1 redeems a one-time login URL
    constructor(session: ConnectionSpecBuilder,
                insecure: Boolean,
                url: String,
                completionn: Continuation<Any?>?,
                variant: Int) : super(2, completionn) {
        this.session        = session
        this.insecure       = insecure
        this.url            = url
        this.variant        = variant
    }

    /**
     * Ignores value and builds a fresh instance with the same fields, using the given completion
     * as its continuation; invoke then runs that copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when(variant) {
            0 -> return LoginFlowCoroutine(session, insecure, url, completion as Continuation<Any?>, 0) as Continuation<Unit>
            else -> return LoginFlowCoroutine(session, insecure, url, completion as Continuation<Any?>, 1) as Continuation<Unit>
        }
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>):
            Any?  = (create(p1, p2) as LoginFlowCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when(variant) {
            0 -> {
                // Set before the adapter is fetched and used, so the request runs under this
                // cleartext setting, which stays on the builder afterwards.
                session.cleartextPermitted = insecure
                val adaptor     = (session.cipherSuites as MultiAdapter)
                val req         = "$url/index.php/login/v2"

                return try{
                    // A missing key raises NullPointerException and a non-object or non-JSON reply
                    // raises IllegalStateException or JsonParseException; all are caught below and
                    // turn into a null result.
                    val tok     = JsonParser.parseString(adaptor.postClearSiteData(req)).getAsJsonObject()
                    val user    = tok.get("login").getAsString() ?: ""
                    val poll    = tok.getAsJsonObject("poll")
                    val tk      = poll.get("token").getAsString()
                    val epo     = poll.get("endpoint").getAsString()
                    PollLoginResult(tk, epo, user)
                }catch(e: Throwable){
                    // Only handshake, null, reply format and I/O failures become null; any other
                    // exception reaches the caller.
                    when (e) {
                        is SSLHandshakeException, is NullPointerException, is IOException,
                        is IllegalStateException, is JsonParseException ->
                            Log.e("e", "Error caught at anonymouslyPostLoginRequest: ${e}")
                        else -> throw e
                    }
                    null
                }
            }
            else -> {
                session.cleartextPermitted = insecure
                if(!url.startsWith("f7://onetime-login/", false)) {
                    Log.e("n", "Invalid login URL detected")
                    return null
                }
                // The URL carries "&"-separated user:, password: and server: elements
                val parts: List<String> =
                    url.substringAfter("f7://onetime-login/").split('&')
                val psz         = parts.size
                // split always returns at least one element, so only more than three are rejected;
                // "user:a&password:b&server:c&x" splits into 4 and returns null.
                if(psz !in 1..3) {
                    Log.e("n", "Illegal number of login URL elements detected: ${parts.size}")
                    return null
                }
                var      user    = ""
                var      pword   = ""
                var      server  = ""
                try {
                // Later duplicates overwrite earlier ones, unknown elements are ignored, and
                // missing elements keep their empty defaults.
                for (part in parts) {
                    if (part.startsWith("user:", false)) {
                        // decode turns "+" into a space and "%40" into "@", so "user:a%40b" gives
                        // "a@b"; a bad escape such as "%zz" throws IllegalArgumentException, which
                        // is caught below.
                        user    = URLDecoder.decode(part.substringAfter("user:"),
                            "UTF-8")
                        continue
                    }
                    if (part.startsWith("password:", false)) {
                        pword   = URLDecoder.decode(part.substringAfter("password:"),
                            "UTF-8")
                        continue
                    }
                    if (part.startsWith("server:", false))
                        server  = URLDecoder.decode(part.substringAfter("server:"),
                            "UTF-8")
                }
                } catch (e: IllegalArgumentException) {
                    Log.e("n", "Malformed login URL element detected")
                    return null
                }
                // Built from whatever was decoded, even empty values; emptiness is checked only
                // after the request.
                val authKey         = AuthHeaders.credentials(user, pword)
                val adaptor         = (session.cipherSuites as MultiAdapter)
                val req             = "$server/ocs/v2.php/core/getapppassword-onetime"
                val appPW           = try{
                    val tok     = JsonParser.parseString(MultiAdapter.fetchOcs(req, authKey)).getAsJsonObject()
                    val ocs     = tok.getAsJsonObject("ocs")
                    val data    = ocs.getAsJsonObject("data")
                    // A missing ocs or data level raises NullPointerException, which becomes null
                    // below.
                    data.get("apppassword").getAsString()
                }catch(e: Throwable){
                    when (e) {
                        is SSLHandshakeException, is NullPointerException, is IOException,
                        is IllegalStateException, is JsonParseException ->
                            Log.e("e", "Error caught at oneTimePasswordRequest: ${e}")
                        else -> throw e
                    }
                    null
                }
                // The password element may be empty, but server and user must be non-empty and the
                // fetched app password non-null; 200 is a fixed value.
                if(server.length > 0 && user.length > 0 && appPW != null)
                    return OneTimeLoginResult(server, 200, user, appPW)
                return null
            }
        }
    }
}
