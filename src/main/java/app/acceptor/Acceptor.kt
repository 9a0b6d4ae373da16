package app.acceptor

/** Something a view may accept. */
interface Acceptor
