package app.filters

/** The amounts a filter adds to ChatItemState's totals. */
class FileFilter(@JvmField val primaryAmount: Long, @JvmField val secondaryAmount: Long)
