package ru.pelrotra.talk.models.domain

/** Result of starting a call recording. */
data class StartCallRecordingModel(var success: Boolean = false)

/** Result of stopping a call recording. */
data class StopCallRecordingModel(var success: Boolean = false)
