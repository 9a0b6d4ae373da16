package app.media

/** What app.chips.ChipGroup.Chips is given besides its style and content; nothing reads a member of it. */
class PictureData
