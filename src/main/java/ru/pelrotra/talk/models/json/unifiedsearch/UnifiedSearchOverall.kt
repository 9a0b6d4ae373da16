/*
 * Models one page of a unified search reply: ocs wraps meta and data, and data holds the entries
 * and the cursor for the next page. Absent keys leave null.
 */
package ru.pelrotra.talk.models.json.unifiedsearch

import ru.pelrotra.talk.models.json.generic.GenericMeta

/** GET /ocs/v2.php/search/providers/{provider}/search. */
data class UnifiedSearchOverall(var ocs: UnifiedSearchOcs? = null)

data class UnifiedSearchOcs(
    var meta: GenericMeta? = null,
    var data: UnifiedSearchResponseData? = null,
)

/** One page of results and the cursor for the next. */
data class UnifiedSearchResponseData(
    var entries: List<UnifiedSearchEntry>? = null,
    var cursor: String? = null,
)

/**
 * attributes holds the entry's extra string key/value pairs, or null when there are none.
 */
data class UnifiedSearchEntry(
    var thumbnailUrl: String? = null,
    var title: String? = null,
    var subline: String? = null,
    var attributes: Map<String, String>? = null,
)
