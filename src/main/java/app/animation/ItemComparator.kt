/*
 * ItemComparator sorts items of many unrelated kinds in one Comparator, picking the rule by the
 * integer type fixed at construction. Each call of compare casts both arguments to the kind that
 * type expects and compares one key, or a few keys in order. Keys are times, order numbers, ranks,
 * flags or lower-cased names. A single instance should only ever be given lists of the one kind
 * its type expects.
 */
package app.animation

import android.view.View
import app.account.DavEntry
import app.account.DavEvent
import app.board.CardModel
import app.board.DeckStack
import app.calendar.CalendarEventItem
import app.chat.ChatItem
import app.contact.ContactItem
import androidx.lifecycle.ViewModel
import app.files.FileItem
import app.layout.LayoutElement
import app.mail.MailMailbox
import app.mail.MailMessage
import app.mail.MailOutboxMessage
import app.mail.MailTextBlock
import app.mail.MailTrustedSender
import app.ordering.KeyedEntry
import app.ordering.KeyedItem
import app.screens.TaskItem
import app.screens.TaskListItem
import app.screens.parseDueDate
import app.view.CompareUtil
import mm.StringUtils
import java.io.File
import java.time.LocalDate
import java.util.Locale

/**
 * The type value picks the compare branch for the whole life of the instance; any value without a
 * branch below, negatives included, falls to the task-list rule.
 */
class ItemComparator(val type: Int) : Comparator<Any?> {
    /**
     * The view model is ignored, so this always builds the mixed file-sorting rule of case 16.
     */
    constructor(viewModel: ViewModel) : this(16)

    /**
     * Both arguments are cast without a check, so a null, or an element of another kind than the
     * type expects, throws instead of returning a result.
     */
    override fun compare(left: Any?, right: Any?): Int {
        return when (type) {
            0 -> {
                val sort = (left as ExternalSite).order
                val sort1 = (right as ExternalSite).order
                sort - sort1
            }

            1 -> {
                val mail = left as TaskScreenRecomposeLambda
                val mail1 = right as TaskScreenRecomposeLambda
                // Entries without a view go last, immediate ones first, then by velocity (descending) and distance (ascending)
                when {
                    // This is true only when exactly one side lacks a view, and that side is
                    // placed after the other.
                    mail.recyclerView == null != (mail1.recyclerView == null) -> if (mail.recyclerView == null) 1 else -1
                    mail.immediate == mail1.immediate -> {
                        // Subtracting left from right gives descending velocity, e.g. velocities 5
                        // and 3 give 3 - 5 = -2, so the faster entry comes first.
                        val imapSyncer1 = mail1.velocity - mail.velocity
                        if (imapSyncer1 != 0) imapSyncer1 else {
                            val imapSyncer2 = mail.distance - mail1.distance
                            if (imapSyncer2 != 0) imapSyncer2 else 0
                        }
                    }

                    mail.immediate -> -1
                    else -> 1
                }
            }

            2 -> {
                val file = left as File
                val file1 = right as File
                // Files are ordered oldest first by their modification time.
                file.lastModified().compareTo(file1.lastModified())
            }

            3 -> {
                val view = left as View
                val view1 = right as View
                // Views are ordered top to bottom by their top edge.
                view.top - view1.top
            }

            4 -> {
                val event = left as CalendarEventItem
                val event1 = right as CalendarEventItem
                CompareUtil.compare(event.startEpochMilli, event1.startEpochMilli)
            }

            5 -> {
                val event = left as DavEvent
                val event1 = right as DavEvent
                CompareUtil.compare(event.startEpochMilli, event1.startEpochMilli)
            }

            6 -> {
                val entry = left as DavEntry
                val entry1 = right as DavEntry
                // The arguments are swapped, so the flag order is the reverse of the left-first
                // cases; if false ranks before true, directories come first.
                CompareUtil.compare(entry1.isDirectory, entry.isDirectory)
            }

            7 -> {
                val mail = left as Map.Entry<*, *>
                val mail1 = right as Map.Entry<*, *>
                // Keys are cast to Int?, so a key of any other non-null type throws, and null keys
                // are passed on to CompareUtil.
                CompareUtil.compare(mail.key as Int?, mail1.key as Int?)
            }

            8 -> {
                val mail = left as Map.Entry<*, *>
                val mail1 = right as Map.Entry<*, *>
                CompareUtil.compare(mail.key as Int?, mail1.key as Int?)
            }

            9 -> {
                val message = left as KeyedItem
                val message1 = right as KeyedItem
                CompareUtil.compare(message.key, message1.key)
            }

            10 -> {
                val mail = left as KeyedEntry
                val mail1 = right as KeyedEntry
                CompareUtil.compare(mail.key, mail1.key)
            }

            // Lower-casing with Locale.ROOT makes names compare without case and gives the same
            // result on every device locale.
            11 -> CompareUtil.compare(
                (left as ContactItem).displayName.lowercase(Locale.ROOT),
                (right as ContactItem).displayName.lowercase(Locale.ROOT)
            )

            12 -> {
                val mail = left as CardModel
                val mail1 = right as CardModel
                CompareUtil.compare(mail.order, mail1.order)
            }

            13 -> {
                val mail = left as DeckStack
                val mail1 = right as DeckStack
                CompareUtil.compare(mail.order, mail1.order)
            }

            14 -> {
                val mail = left as LayoutElement
                val mail1 = right as LayoutElement
                mail.rank - mail1.rank
            }

            15 -> CompareUtil.compare(
                (left as FileItem).name.lowercase(Locale.ROOT),
                (right as FileItem).name.lowercase(Locale.ROOT)
            )

            16 -> {
                val mail = left as FileItem
                // Folders all share one key, so they tie with each other. In plain string order
                // that key also sorts ahead of MIME types that start with a letter, such as
                // "image/png".
                val type = if (!mail.isDirectory) {
                    // With no MIME type, the key comes from StringUtils.extensionOr on the name,
                    // given '.' and "file" as arguments.
                    mail.mimeType ?: StringUtils.extensionOr(mail.name, '.', "file")
                } else "0_folder"

                val mail1 = right as FileItem
                val type1 = if (!mail1.isDirectory) {
                    mail1.mimeType ?: StringUtils.extensionOr(mail1.name, '.', "file")
                } else "0_folder"

                CompareUtil.compare(type, type1)
            }

            17 -> {
                val file = left as FileItem
                // A missing time counts as 0, so undated items sort as the oldest.
                val lastModified = file.lastModified ?: 0L

                val file1 = right as FileItem
                CompareUtil.compare(lastModified, file1.lastModified ?: 0L)
            }

            18 -> {
                val file = left as FileItem
                val isDirectory = file.isDirectory

                val file1 = right as FileItem
                CompareUtil.compare(file1.isDirectory, isDirectory)
            }

            19 -> {
                val file = left as FileItem
                val favorite = file.favorite

                val file1 = right as FileItem
                // The favorite flag is compared with the arguments swapped, reversing its order in
                // the same way as the directory flag in case 18.
                CompareUtil.compare(file1.favorite, favorite)
            }

            20 -> {
                val mail = left as MailMessage
                val mail1 = right as MailMessage
                // The arguments are swapped, so messages are listed with the largest dateInt
                // first.
                CompareUtil.compare(mail1.dateInt, mail.dateInt)
            }

            21 -> {
                val mail = left as MailMailbox
                val mail1 = right as MailMailbox
                CompareUtil.compare(
                    mail.displayName.lowercase(Locale.ROOT),
                    mail1.displayName.lowercase(Locale.ROOT)
                )
            }

            22 -> {
                val mail = left as MailMessage
                val mail1 = right as MailMessage
                CompareUtil.compare(mail1.dateInt, mail.dateInt)
            }

            23 -> {
                val mail = left as MailOutboxMessage
                val mail1 = right as MailOutboxMessage
                // The arguments are swapped, so outbox messages are listed with the largest
                // updatedAt first.
                CompareUtil.compare(mail1.updatedAt, mail.updatedAt)
            }

            24 -> {
                val block = left as MailTextBlock
                val block1 = right as MailTextBlock
                CompareUtil.compare(
                    block.title.lowercase(Locale.ROOT),
                    block1.title.lowercase(Locale.ROOT)
                )
            }

            25 -> {
                val sender = left as MailTrustedSender
                val sender1 = right as MailTrustedSender
                CompareUtil.compare(
                    sender.email.lowercase(Locale.ROOT),
                    sender1.email.lowercase(Locale.ROOT)
                )
            }

            26 -> {
                val block = left as MailTextBlock
                val block1 = right as MailTextBlock
                CompareUtil.compare(
                    block.title.lowercase(Locale.ROOT),
                    block1.title.lowercase(Locale.ROOT)
                )
            }

            27 -> {
                // Items without a sort order go last
                val chat = left as ChatItem
                // The sort order is widened to Long so that Long.MAX_VALUE can stand for a missing
                // one, e.g. 3 against null compares 3 with Long.MAX_VALUE.
                val updatedAt = chat.sortOrder?.toLong() ?: Long.MAX_VALUE

                val chat1 = right as ChatItem
                CompareUtil.compare(updatedAt, chat1.sortOrder?.toLong() ?: Long.MAX_VALUE)
            }

            28 -> {
                val task = left as TaskItem
                // A due date that parseDueDate cannot give becomes LocalDate.MIN. With the swapped
                // call below, later dates come first and undated tasks come last.
                val dueDate = parseDueDate(task) ?: LocalDate.MIN

                val task1 = right as TaskItem
                CompareUtil.compare(parseDueDate(task1) ?: LocalDate.MIN, dueDate)
            }

            else -> {
                // This branch serves every type not matched above, and orders task lists by name
                // without regard to case.
                val taskList = left as TaskListItem
                val displayName = taskList.displayName.lowercase(Locale.ROOT)

                val taskList1 = right as TaskListItem
                CompareUtil.compare(displayName, taskList1.displayName.lowercase(Locale.ROOT))
            }
        }
    }
}
