/*
 * Maps one argument to one result, with the branch fixed by caseIndex at construction, so each
 * instance acts as a single small function. Every branch casts p1 to the type it expects, so
 * passing any other type throws ClassCastException. Case 0 reads the whole talk_rooms table
 * through a DbConnection into TalkRoomEntity objects. Most other cases pull one field from a
 * model, often lowercased or given a default. Several of the last cases write settings to a
 * SupportDb.
 */
package app.talk

import android.content.Context
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import app.helpers.ColumnIndexes
import app.screens.TaskItem
import app.screens.TaskListItem
import app.screens.parseDueDate
import compose.ComposeHelpers
import app.work.DbKeys
import app.work.SqlUtils
import app.work.SupportDb
import functions.ValueCallback2
import graphics.PackedOffset
import identity.IdentityKey
import indication.FocusMetrics
import indication.TouchStyles
import indication.TvStyles
import messages.ChatItem
import platform.AndroidLocals
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import sqlite.DbConnection
import mm.StringUtils
import ui.input.InputEvent
import java.time.LocalDate
import java.util.Locale

// Small callbacks selected by caseIndex.
class TalkQueryDispatcher(val caseIndex: Int) : ValueCallback2 {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val connection = p1 as DbConnection
                // Rows come back newest activity first. Column positions are looked up by name
                // once, before the loop, so the order of columns in the table does not matter. An
                // empty table gives an empty list.
                val statement = connection.prepare("SELECT * FROM talk_rooms ORDER BY lastActivity DESC")
                val arrayList = java.util.ArrayList<TalkRoomEntity>()
                try {
                    val tokenIndex = ColumnIndexes.columnIndexOf(statement, "token")
                    val displayNameIndex = ColumnIndexes.columnIndexOf(statement, "displayName")
                    val typeIndex = ColumnIndexes.columnIndexOf(statement, "type")
                    val unreadMessagesIndex = ColumnIndexes.columnIndexOf(statement, "unreadMessages")
                    val hasCallIndex = ColumnIndexes.columnIndexOf(statement, "hasCall")
                    val isFavoriteIndex = ColumnIndexes.columnIndexOf(statement, "isFavorite")
                    val lastActivityIndex = ColumnIndexes.columnIndexOf(statement, "lastActivity")
                    val lastMessagePreviewIndex = ColumnIndexes.columnIndexOf(statement, "lastMessagePreview")
                    val syncedAtIndex = ColumnIndexes.columnIndexOf(statement, "syncedAt")
                    while (statement.step()) {
                        val token = statement.getText(tokenIndex)
                        val displayName = statement.getText(displayNameIndex)
                        val type = statement.getLong(typeIndex).toInt()
                        val unreadMessages = statement.getLong(unreadMessagesIndex).toInt()
                        // Flags are stored as integers, and any nonzero value reads as true: 0 is
                        // false, while 1 or 5 are true.
                        val hasCall = statement.getLong(hasCallIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        val lastActivity = statement.getLong(lastActivityIndex)
                        val lastMessagePreview = statement.getText(lastMessagePreviewIndex)
                        val syncedAt = statement.getLong(syncedAtIndex)
                        arrayList.add(TalkRoomEntity(token, displayName, type, unreadMessages, hasCall, isFavorite, lastActivity, lastMessagePreview, syncedAt))
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or a constructor
                    // call throws partway through the rows.
                    statement.close()
                }
                return arrayList
            }
            1 -> return (p1 as TalkParticipant).participantType
            // Locale.ROOT makes the lowercasing independent of the device language, so the same
            // name always yields the same string.
            2 -> return (p1 as TalkParticipant).displayName.lowercase(Locale.ROOT)
            3 -> return (p1 as TalkMessage).id
            4 -> return (p1 as TalkRoom).token
            5 -> return (p1 as Float) / 2.0f
            6 -> {
                p1 as InputEvent?
                return true
            }
            7 -> {
                p1 as Int
                return Float.NaN
            }
            8 -> return true
            9 -> {
                val consumer = p1 as CompositionLocalConsumerModifierNode
                val localContext = AndroidLocals.localContext
                val packageManager = (ComposeHelpers.currentValueOf(consumer, localContext) as Context).packageManager
                // android.software.leanback is the Android TV feature. The package manager comes
                // from the node's current local Context; devices without the feature get the touch
                // styles, and TV devices get the focused styles.
                return if (!packageManager.hasSystemFeature("android.software.leanback")) TouchStyles.standard else TvStyles.focused
            }
            10 -> {
                p1 as PackedOffset?
                val focusScale = FocusMetrics.scale
                return Unit
            }
            11 -> {
                p1 as InputEvent?
                return true
            }
            12 -> {
                // Only a non-null event whose type is 2 gives false; a null event gives true.
                val event = p1 as InputEvent?
                return !(event != null && event.type == 2)
            }
            13 -> {
                p1 as Float
                return Unit
            }
            14 -> {
                val item = p1 as ChatItem
                val defaultFlags = ScheduledMessagesActivity.DEFAULT_FLAGS
                return item.message ?: ""
            }
            15 -> return (p1 as TaskListItem).href
            16 -> {
                val dueDate = parseDueDate(p1 as TaskItem)
                // When parseDueDate returns null, the task maps to LocalDate.MAX. Compared in
                // ascending order, undated tasks therefore come after every dated one.
                return dueDate ?: LocalDate.MAX
            }
            17 -> return (p1 as TaskItem).summary.lowercase(Locale.ROOT)
            18 -> return (p1 as TaskItem).isCompleted
            // True when the raw due text is null or only whitespace.
            19 -> return StringUtils.isNullOrBlank((p1 as TaskItem).dueRaw)
            20 -> return (p1 as TaskItem).dueRaw
            21 -> return (p1 as TaskItem).summary.lowercase(Locale.ROOT)
            22 -> return (p1 as TaskItem).uid
            23 -> return (p1 as IdentityKey).hashCode()
            // Gives two lowercase hex digits per byte. Java's formatter treats a negative Byte as
            // unsigned, so 10 gives "0a" and -1 gives "ff".
            24 -> return "%02x".format(p1 as Byte)
            25 -> {
                SqlUtils.setMode(p1 as SupportDb, 0)
                return Unit
            }
            26 -> {
                p1 as SupportDb?
                return Unit
            }
            27 -> {
                (p1 as SupportDb).set(DbKeys.enabled, true)
                return Unit
            }
            28 -> {
                (p1 as SupportDb).set(DbKeys.enabled, true)
                return Unit
            }
            else -> return p1 as Int
        }
    }
}
