package app.transport

import app.sites.SiteEntry

/** The state HttpTransportBackend's updates change: the site entry and two running totals. */
class ChatItemState {
    @JvmField
    var siteEntry: SiteEntry? = null

    @JvmField
    var primaryTotal: Long = 0

    @JvmField
    var secondaryTotal: Long = 0
}

/** Passed to HttpTransportBackend's secondary constructors, which do not keep it. */
class ChatItemStateUpdater
