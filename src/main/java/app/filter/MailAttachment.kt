package app.filter

import query.QueryParams

/** The base of SetFilter: a set of values with the query parameters they are filtered by; nothing in the sources reads either. */
abstract class MailAttachment(val values: Set<*>, val params: QueryParams)
