package app.sync2

import okhttp3.RequestBody

/** OkHttp's MultipartBody: FORM and a Builder that hands on to okhttp3.MultipartBody.Builder. */
class MultipartBody private constructor() {
    class Builder {
        /**
         * Offers just setType, the three-argument addFormDataPart and build.
         */
        private val real = okhttp3.MultipartBody.Builder()

        fun setType(type: okhttp3.MediaType): Builder = apply { real.setType(type) }

        fun addFormDataPart(name: String, filename: String?, body: RequestBody): Builder =
            apply { real.addFormDataPart(name, filename, body) }

        fun build(): okhttp3.MultipartBody = real.build()
    }

    companion object {
        @JvmField val FORM: okhttp3.MediaType = okhttp3.MultipartBody.FORM
    }
}
