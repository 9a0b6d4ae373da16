package fn

import okhttp3.FormBody

/** OkHttp FormBody under its R8 name: the form of encoded names and values. */
class u_2 internal constructor(real: FormBody) : i0_2.Of(real) {
    constructor(encodedNames: List<String>, encodedValues: List<String>) : this(
        FormBody.Builder().apply { encodedNames.indices.forEach { addEncoded(encodedNames[it], encodedValues[it]) } }.build()
    )
}
