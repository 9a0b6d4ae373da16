package audio

/** The call's audio output routes (the switch table over them needs four ordinals). */
enum class AudioDevice {
    SPEAKER_PHONE,
    WIRED_HEADSET,
    EARPIECE,
    BLUETOOTH,
}
