package app.api

/** The Talk API the open-conversation list is loaded through (app.mail.loadOpenRooms): the holder of the NcApi instance. */
typealias ApiClient = app.search.results.ApiHolder
