package captions

/** media3's Cue; callers only collect it. */
typealias Caption = androidx.media3.common.text.Cue
