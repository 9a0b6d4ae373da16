package app.imageloader

/** The composition local that app.dispatch.ComposableLambda kind 4 provides under (app.ui6.ImageLoader). */
typealias ImageLoaderScope = app.ui6.ImageLoader
