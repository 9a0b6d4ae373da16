package app.animation

/**
 * Stand-in: media3's ExoPlayerImplInternal.PlaybackInfoUpdate under its R8 name (its outer class is package-private);
 * written from its caller in app/dispatch5/DispatchTask.kt: f the new playback info, b the operation acks it
 * carries, d whether the position jumped, e the discontinuity reason.
 */
class n0_2(@JvmField var f: Any?) {
    @JvmField var b = 0
    @JvmField var d = false
    @JvmField var e = 0
}
