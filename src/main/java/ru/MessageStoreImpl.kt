package ru

import java.util.concurrent.ConcurrentHashMap

/** The chat screen's voice-message waveforms, by the token of the message's file. */
class MessageStoreImpl {
    private val waveforms = ConcurrentHashMap<String, FloatArray>()

    fun saveWaveform(token: String, waveform: FloatArray) {
        waveforms[token] = waveform
    }

    fun waveform(token: String): FloatArray? = waveforms[token]
}
