package imaging

/** The content-capture owner whose semantics nodes get translated text. */
typealias ImageCache = j3.d_2
