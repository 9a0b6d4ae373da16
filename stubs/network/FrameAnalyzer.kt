package network

/** OkHttp's Protocol. */
typealias FrameAnalyzer = okhttp3.Protocol
