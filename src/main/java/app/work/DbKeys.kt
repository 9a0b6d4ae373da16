package app.work

/** Keys of the work store's settings. */
object DbKeys {
    const val enabled = "enabled"
}
