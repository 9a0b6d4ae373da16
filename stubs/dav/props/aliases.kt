package dav.props

/** dav4jvm's standard properties under the names FilesystemTask uses: the same stand-ins as qb.*. */
typealias DisplayNameAttribute = qb.r_2
typealias FileTypeAttribute = qb.c0_2
typealias MimeTypeAttribute = qb.u_2
typealias ModifiedTimeAttribute = qb.w_2
