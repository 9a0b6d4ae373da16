package qb

import dav.h_2

/** dav4jvm's ResourceType: the resource's type names; [c] is DAV:collection (a folder). */
class c0_2(@JvmField val a: Set<h_2>) {
    companion object {
        @JvmField
        val c = h_2("DAV:", "collection")
    }
}

/** dav4jvm's DisplayName. */
class r_2(@JvmField val a: String?)

/** dav4jvm's GetContentType (the mime type). */
class u_2(@JvmField val a: String?)

/** dav4jvm's GetLastModified (milliseconds). */
class w_2(@JvmField val a: Long)
