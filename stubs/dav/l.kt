package dav

/** dav4jvm's Response.HrefRelation (R8 name l): how a PROPFIND response's href relates to the resource asked for. Stand-in: dav4jvm is not served. */
enum class l { SELF, MEMBER, OTHER }
