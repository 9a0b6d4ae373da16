package ui

/** What a row of a grouped list can do with its item; app.chat4.ChatStateHandler kind 9 only hands it to the rows. */
interface ListItemActions
