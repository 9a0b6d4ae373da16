/*
 * Wraps a single NcApi instance in an immutable holder.
 */
package app.search.results

import ru.pelrotra.talk.api.NcApi

class ApiHolder(
    val api: NcApi,
)
