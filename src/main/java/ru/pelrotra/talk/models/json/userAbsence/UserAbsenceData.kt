package ru.pelrotra.talk.models.json.userAbsence

/** A user's out-of-office period and message. */
data class UserAbsenceData(
    var userId: String? = null,
    var firstDay: String? = null,
    var lastDay: String? = null,
    var status: String? = null,
    var message: String? = null,
)
