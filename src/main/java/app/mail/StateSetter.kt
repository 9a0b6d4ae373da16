/*
 * Writes one value from a UI callback into a Compose MutableState, with kind picking how. Kinds 0
 * to 5, 17 to 22 and 25 to 28 read the MailSearchParams or MailAccountSettings currently held and
 * write back a copyOf result that replaces a single field. All other kinds store the value itself.
 * Every call returns Unit, and a value or held state of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.mail

import java.time.LocalDate

/**
 * kind is fixed for the instance, so one StateSetter always performs the same update. The holder's
 * type is not checked against kind when the object is built.
 */
class StateSetter(
    stateHolder: androidx.compose.runtime.MutableState<*>,
    val kind: Int
) : dm.c_2 {
    /**
     * The recast lets every branch assign. Because it is unchecked, a mismatch between holder and
     * kind surfaces only at a cast inside invoke, or not at all for kinds that store the value
     * directly.
     */
    @Suppress("UNCHECKED_CAST") val stateHolder = stateHolder as androidx.compose.runtime.MutableState<Any?>

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Search kinds put the new value in one argument slot of copyOf, pass null or false in
            // the others, and add a trailing integer that differs in every case. Copy a case as a
            // whole when adding one.
            0 -> {
                val str = o as String
                val currentState = stateHolder.value as MailSearchParams
                stateHolder.value = MailSearchParams.copyOf(currentState, null, null, null, null, null, null, str, null, null, false, false, false, false, false, 16319)
            }
            // Kinds 0, 1 and 2 differ only in which of three adjacent String slots receives the
            // text.
            1 -> {
                val str = o as String
                val currentState = stateHolder.value as MailSearchParams
                stateHolder.value = MailSearchParams.copyOf(currentState, null, null, null, null, null, null, null, str, null, false, false, false, false, false, 16255)
            }
            2 -> {
                val str = o as String
                val currentState = stateHolder.value as MailSearchParams
                stateHolder.value = MailSearchParams.copyOf(currentState, null, null, null, null, null, null, null, null, str, false, false, false, false, false, 16127)
            }
            // Kind 3 takes a Boolean instead of a String, and any other type fails the cast before
            // the state is touched.
            3 -> {
                val bool = o as Boolean
                val currentState = stateHolder.value as MailSearchParams
                stateHolder.value = MailSearchParams.copyOf(currentState, null, null, null, null, null, null, null, null, null, bool, false, false, false, false, 15871)
            }
            // Kinds 4 and 5 fill earlier slots than kinds 0 to 2, with kind 5 using the slot just
            // before kind 4.
            4 -> {
                val str = o as String
                val currentState = stateHolder.value as MailSearchParams
                stateHolder.value = MailSearchParams.copyOf(currentState, null, null, null, str, null, null, null, null, null, false, false, false, false, false, 16375)
            }
            5 -> {
                val str = o as String
                val currentState = stateHolder.value as MailSearchParams
                stateHolder.value = MailSearchParams.copyOf(currentState, null, null, str, null, null, null, null, null, null, false, false, false, false, false, 16379)
            }
            // Kind 6 replaces the whole held value with the Boolean, so its holder keeps a plain
            // flag, not search parameters.
            6 -> {
                val bool = o as Boolean
                stateHolder.value = bool
            }
            // These kinds store the String as given, and a null value fails the non-null cast.
            7, 8, 10, 11, 12, 15, 23, 24 -> {
                val str = o as String
                stateHolder.value = str
            }
            9, 13 -> {
                val option = o as MailTargetList
                stateHolder.value = option
            }
            // Kind 14 accepts null and stores it, clearing the held date.
            14 -> {
                stateHolder.value = o as LocalDate?
            }
            // Kind 16 differs from 14 on null: the earlier date stays in place instead of being
            // cleared.
            16 -> {
                val date = o as LocalDate?
                date?.let {
                    stateHolder.value = it
                }
            }
            // Kinds 17 and 18 take nullable Ints, so a null reaches copyOf in the same slot a
            // number would.
            17 -> {
                val maxSyncDays = o as Int?
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, null, maxSyncDays, null, false, false, false, false, 65407)
            }
            18 -> {
                val unreadMailCheckIn = o as Int?
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, null, null, unreadMailCheckIn, false, false, false, false, 65279)
            }
            // Kinds 19 to 22 each put their Boolean in one of four adjacent slots and pass false
            // in the other three. A null value fails the cast.
            19 -> {
                val checked = o as Boolean
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, null, null, null, checked, false, false, false, 65023)
            }
            20 -> {
                val sendSentLocalCopy = o as Boolean
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, null, null, null, false, sendSentLocalCopy, false, false, 64511)
            }
            21 -> {
                val sendReplyUseOriginalAttachments = o as Boolean
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, null, null, null, false, false, sendReplyUseOriginalAttachments, false, 63487)
            }
            22 -> {
                val localStorageUntrusted = o as Boolean
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, null, null, null, false, false, false, localStorageUntrusted, 61439)
            }
            // Kind 25 fills the first slot from a String, and kinds 26 to 28 put nullable Ints in
            // the second to fourth slots.
            25 -> {
                val str = o as String
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, str, null, null, null, null, null, false, false, false, false, 65527)
            }
            26 -> {
                val sendCheckFolder = o as Int?
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, sendCheckFolder, null, null, null, null, false, false, false, false, 65519)
            }
            27 -> {
                val type = o as Int?
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, type, null, null, null, false, false, false, false, 65503)
            }
            28 -> {
                val display = o as Int?
                val currentState = stateHolder.value as MailAccountSettings
                stateHolder.value = MailAccountSettings.copyOf(currentState, null, null, null, display, null, null, false, false, false, false, 65471)
            }
            else -> {
                val imapPrefix = o as String
                stateHolder.value = imapPrefix
            }
        }
        return Unit
    }
}
