package motion

import media.MediaRenderer

/** Stand-in for the media player's camera motion renderer (the player library is not served). */
class MotionRenderer : MediaRenderer
