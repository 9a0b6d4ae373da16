/*
 * Adds an Authorization header, built by u_2.j from the stored username and app password, to each
 * request passing through the chain, then proceeds with the rebuilt request.
 */
package app.account

import androidx.lifecycle.o1_2
import app.filesystem.u_2
import app.sync2.k0_2
import app.sync2.z_2
import kn.f_2
import camera.p1_2

class BasicAuthInterceptor(
    private val username: String,
    private val appPassword: String
) : z_2 {
    override fun a(chain: f_2): k0_2 {
        val request = chain.i as p1_2
        val requestBuilder: o1_2 = request.k()
        requestBuilder.U(
            "Authorization",
            u_2.j(username, appPassword)
        )
        return chain.f(requestBuilder.v())
    }
}
