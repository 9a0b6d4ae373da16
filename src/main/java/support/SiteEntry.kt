package support

/** The stickers the support chat's sticker sheet offers (the same set as its reaction row), in display order. */
object SiteEntry {
    @JvmField
    val stickerList: List<String> = listOf("😀", "😂", "😍", "👍", "🙏", "🔥", "❤️", "🎉", "😢", "👏", "✅", "🤔")
}
