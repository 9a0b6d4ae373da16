package query

/** The query parameters of a filter (app.filter.SetFilter); the sources only pass it along. */
class QueryParams
