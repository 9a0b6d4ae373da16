package captions

/** media3's Cue (a stand-in: media3 is not served); callers only collect it. */
class Caption
