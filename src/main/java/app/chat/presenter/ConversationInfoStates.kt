package app.chat.presenter

/** What loading a room's details gives: the room, the server's capabilities or the bans. */
interface RoomDetailsResult

/** Results of a conversation action (base of [ErrorAction]). */
abstract class ActionState

/** Results of loading a room (base of [ErrorState] and [RoomSuccess]). */
abstract class EmojiPageView

/** Results of loading a list (base of [ErrorLoad]). */
abstract class ItemKeyGetter

/** Results of sending a request (base of [ErrorFailure]). */
abstract class Message2

/** A participant was banned. */
object Converters

/** Banning a participant failed. */
class CursorColumns(val exception: Exception)

/** A participant's profile was loaded. */
class ExternalSite(val profile: Any)

/** The participant has no profile (or the server gives none). */
object SiteEntry

/** Loading the bans failed. */
enum class MailAttachment : RoomDetailsResult { ERROR }

/** A ban was lifted. */
object UnbanSuccess

/** Lifting a ban failed. */
object UnbanFailure

/** The room was made public ([share] true) or private. */
class PublicShareSuccess(val share: Boolean)

/** Making the room public or private failed. */
class PublicShareError(val exception: Exception)
