package attachment

/** An attachment's preview work; its wake lock, held while the preview loads, is released through ActionRunnable kind 11. */
class AttachmentPreview {
    @JvmField var wakeLock: Any? = null
}
