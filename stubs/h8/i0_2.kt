package h8

/**
 * Stand-in: media3 ExoPlayerImpl's ComponentListener (a private inner class there) under its R8 name, written from
 * its caller app/dispatch5/DispatchTask.kt (kinds 22 and 23, the video decoder reports): b the player it reports to.
 */
class i0_2(@JvmField val b: v7.t_2)
