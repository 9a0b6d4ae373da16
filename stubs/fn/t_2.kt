package fn

import okhttp3.FormBody

/** OkHttp FormBody.Builder under its R8 name: l is add(name, value), n is build(). */
class t_2(defaults: Int) {
    private val real = FormBody.Builder()

    fun l(name: String, value: String): t_2 = apply { real.add(name, value) }

    fun n(): u_2 = u_2(real.build())
}
