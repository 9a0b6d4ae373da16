package app.animation

import java.net.HttpURLConnection
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy

/** osmdroid's TileSourcePolicy under its R8 name: d normalizesUserAgent, a acceptsUserAgent, b computeExpirationTime. */
open class i1_2 : TileSourcePolicy() {
    fun d(): Boolean = normalizesUserAgent()

    fun a(userAgent: String?): Boolean = acceptsUserAgent(userAgent)

    companion object {
        /** The expiry of a downloaded tile from its response headers (the policy's flags play no part). */
        @JvmStatic
        fun b(connection: HttpURLConnection, now: Long): Long = TileSourcePolicy().computeExpirationTime(connection, now)
    }
}
