@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gq

/** material-dialogs' PlainListDialogAdapter (internal there). */
internal typealias b_2 = com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
