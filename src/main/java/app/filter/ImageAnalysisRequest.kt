package app.filter

/** The kinds of filter step; LoadFilter and ReplaceFilter are its shared instances. */
interface ImageAnalysisRequest
