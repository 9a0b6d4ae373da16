package dav

import java.util.logging.Logger

/** The logger of the WebDAV layer. */
object DavLogger {
    val log: Logger = Logger.getLogger("dav")
}
