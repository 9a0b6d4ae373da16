package vj

import android.util.Log

/** Byte array helpers under their R8 name: a joins arrays. */
object a_2 {
    @JvmStatic
    fun a(vararg parts: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        parts.forEach { out.write(it) }
        return out.toByteArray()
    }
}

/** The smart-card layer's debug log under its R8 name. */
object e_2 {
    @JvmStatic
    fun a(message: String) {
        Log.d("SmartCard", message)
    }
}
