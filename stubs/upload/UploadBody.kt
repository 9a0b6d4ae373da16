package upload

/** OkHttp's RequestBody of an upload under a readable name. */
typealias UploadBody = okhttp3.RequestBody
