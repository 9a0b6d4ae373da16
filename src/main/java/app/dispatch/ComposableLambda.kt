/*
 * Packs one of many calls into a single two-argument function object. A constructor records a case
 * number, a flags integer and up to three captured values. Later, invoke casts those values back
 * to the types that case expects and makes the call. Most cases render a Compose element, taking
 * the Composer from the first argument and passing the recorded flags, usually with bit 0 set.
 * Case 14 instead rewrites a mail page, and case 21 starts an upload coroutine. Each slot holds a
 * different type per case, so the constructor used must match the case, or invoke fails with a
 * ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import androidx.compose.material3.DatePickerColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.d0_2
import androidx.lifecycle.o1_2
import androidx.lifecycle.viewModelScope
import app.auth.AuthSession
import app.avatar.SpreedUtils
import app.calendar.SectionHeader
import app.callbacks.Action
import app.callbacks.ValueCallback
import app.core2.ChatRoute
import app.chips.ChipGroup
import app.compose.content.ActionButton
import app.compose.content.DatePickerHost
import app.compose.content.NavGraph
import app.compose.content.ScaffoldHost
import app.session2.DrawerNav
import app.ui8.ObjectArrayHolder
import app.ui5.ComposablesKt.loadImage
import app.ui6.ImageLoader
import app.imageloader.ImageLoaderScope
import app.links.LinkCard
import ru.pelrotra.talk.models.json.opengraph.OpenGraphObject as LinkPreview
import app.mail.ComposeScreens
import app.mail.MailMessagesPage
import app.mail.MailSearchParams
import app.mail.MailUi
import app.mail.MailViewModel
import app.media.PictureData
import app.menu.MenuItem as MenuEntry
import app.menu.MenuGroup
import app.message.MessageData
import app.runtime.ComposeHelpers
import app.runtime.StateHolder
import app.runtime.ThemeProvider
import app.session.UserAvatarData
import app.tabs.LazyListUtils
import app.tabs.MenuController
import app.tabs.TabHost
import app.talk.ConversationFilter
import app.talk.ReplyPreview
import app.talk.TalkMessage
import app.talk.chatBackground
import app.talk.roomFilterChip
import runtime.composeWith
import app.talk.searchField
import app.talk.state.UploadTask
import app.ui4.TextFieldHost
import app.ui.ProvideLocalContent
import app.ui.compose2.UiComponents
import app.pointer.VideoRenderer
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import ru.pelrotra.talk.chat.ChatActivity
import text.contextmenu.MessageSource
import java.security.MessageDigest
import java.util.UUID

/**
 * Lambda whose call target is chosen by [switchId]; the captured values are [primary],
 * [secondary] and [tertiary].
 */
class ComposableLambda private constructor(
    val switchId: Int,
    val changedFlags: Int,
    val secondary: Any?,
    val tertiary: Any?,
    val primary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes the case at 14 and stores updateFlags in primary, setSeen in secondary and setStarred
     * in tertiary, the slots case 14 reads back. changedFlags is then handed to updateMessage for
     * every message.
     */
    constructor(changedFlags: Int, updateFlags: Boolean?, setSeen: Boolean?, setStarred: Boolean?) :
        this(14, changedFlags, setSeen, setStarred, updateFlags)

    /**
     * Case 22. The trailing changed argument is not stored. modifier goes to primary, onChange to
     * secondary and colors to tertiary.
     */
    constructor(modifier: Modifier, changedFlags: Int, onChange: ValueCallback, colors: DatePickerColors, changed: Int) :
        this(22, changedFlags, onChange, colors, modifier)

    /**
     * The caller picks the case. content lands in primary, value in secondary and scope in
     * tertiary, the layout case 4 reads: provider in tertiary, value in secondary, content in
     * primary.
     */
    constructor(scope: ImageLoaderScope, value: Any?, content: ComposableLambda3, changedFlags: Int, switchId: Int) :
        this(switchId, changedFlags, value, scope, content)

    constructor(first: Any?, second: Any?, content: ComposableLambda3, changedFlags: Int, switchId: Int) :
        this(switchId, changedFlags, first, second, content)

    /**
     * General form. Values arrive as primary, secondary, tertiary, but the private constructor
     * takes them as secondary, tertiary, primary, so they are reordered here. The case number
     * comes last.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, changedFlags: Int, switchId: Int) :
        this(switchId, changedFlags, secondary, tertiary, primary)

    /**
     * The changed argument is dropped, and function occupies the tertiary slot.
     */
    constructor(primary: Any?, secondary: Any?, function: Function<*>, changed: Int, changedFlags: Int, switchId: Int) :
        this(switchId, changedFlags, secondary, function, primary)

    /**
     * Case 24 keeps content in primary so it can be passed last to Drawer, after navGraph and
     * state.
     */
    constructor(navGraph: NavGraph, state: StateHolder, content: ComposableLambda3, changedFlags: Int) :
        this(24, changedFlags, navGraph, state, content)

    /**
     * Case 21 keeps the activity in primary, the link in secondary and the file path in tertiary.
     */
    constructor(activity: ChatActivity, link: String, changedFlags: Int, filePath: String) :
        this(21, changedFlags, link, filePath, activity)

    /**
     * Case 25. The changed argument is dropped and tabHost goes to primary.
     */
    constructor(tabHost: TabHost, secondary: Any?, changedFlags: Int, tertiary: Any?, changed: Int) :
        this(25, changedFlags, secondary, tertiary, tabHost)

    /**
     * The arguments mean different things per case. Composable cases read the Composer from p1 and
     * ignore p2. Case 14 reads only p2, and case 21 reads p1 as a Long and p2 as a Boolean. A
     * wrong type in any slot or argument throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            // Here bit 0 is ORed onto the result of updateChangedFlags, not onto its input as in
            // most other cases.
            0 -> (primary as ComposableLambda3).e(
                secondary, tertiary, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags) or 1,
            )

            1 -> (primary as TextFieldHost).Field(
                secondary as String, tertiary as Action, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            // Argument order differs from its neighbours: flags and Composer come first, then the
            // modifier, the action and the string from primary.
            2 -> UiComponents.showErrorMessage(
                ComposeHelpers.updateChangedFlags(changedFlags or 1), p1 as Composer, secondary as Modifier, tertiary as Action, primary as String,
            )

            3 -> loadImage(
                primary as MessageSource, secondary as MessageData, tertiary as dm.a_2, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            4 -> (tertiary as ImageLoader).Provide(secondary, primary as ComposableLambda3, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            5 -> (primary as o1_2).i(secondary as ImageVector, tertiary as Action, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            6 -> ProvideLocalContent(
                secondary as Modifier, tertiary as ThemeProvider, primary as ComposableLambda3, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            // composeWith is given the Composer and a block calling SectionHeader. No changed
            // flags are passed in this form, the same as in cases 12 and 18.
            7 -> composeWith(p1 as Composer) { SectionHeader(primary as String, secondary as String, tertiary as () -> Unit) }
            8 -> ChatRoute.Screen(primary as d0_2, secondary as UserAvatarData, tertiary as ValueCallback, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            9 -> ChipGroup.Chips(secondary as PictureData, tertiary as TextStyle, primary as ComposableLambda3, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            10 -> VideoRenderer.TrackView(primary as SurfaceViewRenderer, secondary as EglBase, tertiary as VideoTrack, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            11 -> VideoRenderer.StreamView(primary as MediaStream, secondary as EglBase, tertiary as Action, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            12 -> composeWith(p1 as Composer) { MailUi.FilterChipsRow(primary as MailSearchParams, secondary as (String) -> Unit, tertiary as Modifier) }
            13 -> ComposeScreens.ActionBar(secondary as String, tertiary as Action, primary as ComposableLambda3, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            14 -> {
                // All three Booleans may be null, and they are passed to updateMessage unchanged.
                val updateFlags = primary as Boolean?
                val setSeen = secondary as Boolean?
                val setStarred = tertiary as Boolean?
                val page = p2 as MailMessagesPage
                // Each message is replaced by updateMessage's result, keeping order and count. An
                // empty page yields an empty list.
                val toggled = page.messages.map { message ->
                    MailViewModel.updateMessage(changedFlags, updateFlags, setSeen, setStarred, message)
                }
                // This is the only branch returning something other than Unit: the page copied
                // with its messages replaced and its other fields kept.
                return page.copy(messages = toggled)
            }

            // Passes the constant updateChangedFlags(1) as the changed value and the recorded
            // changedFlags as a separate final argument. Case 25 follows the same pattern.
            15 -> MenuGroup.MenuRow(
                primary as Modifier, secondary as MenuEntry, tertiary as ValueCallback, p1 as Composer, ComposeHelpers.updateChangedFlags(1), changedFlags,
            )

            16 -> MenuGroup.MenuSection(
                secondary as MenuEntry, tertiary as Modifier, primary as ComposableLambda3, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            17 -> chatBackground(
                primary as AuthSession, secondary as Modifier, tertiary as Function3<*, *, *, *>, p1 as Composer,
                ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            18 -> composeWith(p1 as Composer) { roomFilterChip(primary as ConversationFilter, secondary as Action, tertiary as Modifier) }

            19 -> searchField(
                primary as String, secondary as ValueCallback, tertiary as Modifier, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            20 -> ReplyPreview(
                primary as TalkMessage, secondary as Action, tertiary as Modifier, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            21 -> {
                // Despite its name, this holds the activity, whose view model, user, room token
                // and thread id feed the upload.
                val name = primary as ChatActivity
                val link = secondary as String
                val filePath = tertiary as String
                val sizeKbLong = p1 as Long
                val sizeKbBool = p2 as Boolean
                val controller = name.chatViewModel
                val accountId = name.conversationUser.getCredentials()
                // Throws NullPointerException if the user's baseUrl is null, before anything is
                // launched.
                val url = SpreedUtils.buildChatUrl(name.conversationUser.baseUrl!!, name.roomToken)
                val threadId = name.threadId
                // toInt keeps only the low 32 bits, so for example 4294967297L becomes 1.
                val size = sizeKbLong.toInt()
                val randomId = UUID.randomUUID().toString()
                val hash = MessageDigest.getInstance("SHA-256").digest(randomId.toByteArray())
                Log.d("j1", "Random SHA-256 Hash: " + hash.joinToString("") { "%02x".format(it) })
                // The upload runs in the view model's scope, so it outlives this call and is
                // cancelled when that view model is cleared. invoke returns Unit at once, before
                // the upload completes.
                controller.viewModelScope.launch(
                    block = UploadTask(
                        controller,
                        accountId,
                        url,
                        link,
                        changedFlags,
                        sizeKbBool,
                        filePath,
                        threadId,
                        size,
                        null,
                    ),
                )
            }

            // changedFlags is passed as PickerLayout's second positional argument, while the
            // changed value is the constant updateChangedFlags(7).
            22 -> DatePickerHost.PickerLayout(
                primary as Modifier, changedFlags, secondary as ValueCallback, tertiary as DatePickerColors,
                p1 as Composer, ComposeHelpers.updateChangedFlags(7),
            )

            // As in case 22, the changed value is the constant updateChangedFlags(7), but here
            // changedFlags goes last.
            23 -> ActionButton.Item(
                primary as ScaffoldHost, secondary as Modifier, tertiary as Function3<*, *, *, *>,
                p1 as Composer, ComposeHelpers.updateChangedFlags(7), changedFlags,
            )

            24 -> DrawerNav.Drawer(
                secondary as NavGraph, tertiary as StateHolder, primary as ComposableLambda3, p1 as Composer,
                ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            // secondary and tertiary are passed without casts, so any type reaches TabItem here.
            25 -> LazyListUtils.TabItem(
                primary as TabHost, secondary, changedFlags, tertiary, p1 as Composer,
                ComposeHelpers.updateChangedFlags(1),
            )

            // secondary is passed uncast. The MenuController comes from tertiary and the content
            // lambda from primary.
            26 -> (tertiary as MenuController).Menu(
                secondary, primary as ComposableLambda3, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            // The Context in primary is cast directly, so an Activity or Application instance both
            // pass.
            27 -> LinkCard.Card(
                primary as Context, secondary as LinkPreview, tertiary as Action, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )

            else -> (primary as ObjectArrayHolder).Remember(
                @Suppress("UNCHECKED_CAST") (secondary as Array<Any?>),
                tertiary as ValueCallback, p1 as Composer, ComposeHelpers.updateChangedFlags(changedFlags or 1),
            )
        }
        // Every case except 14 reaches this line. The else branch catches any switchId above 27 or
        // below 0, and it expects an ObjectArrayHolder in primary and an Array<Any?> in secondary.
        return Unit
    }
}
