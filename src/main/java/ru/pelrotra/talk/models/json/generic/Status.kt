package ru.pelrotra.talk.models.json.generic

/** The server's status.php reply. */
data class Status(
    var installed: Boolean = false,
    var maintenance: Boolean = false,
    var needsUpgrade: Boolean = false,
    var version: String? = null,
)
