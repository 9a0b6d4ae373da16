package extractor

/** A media extractor's callback under an invented name (app.util.CompositeHandler implements it; nothing calls a member on it). */
interface ExtractorCallback
