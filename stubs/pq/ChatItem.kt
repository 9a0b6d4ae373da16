package pq

/** A chat item under its R8 name: app.ui4.TextFieldHost's composables take it and read none of its members. */
class ChatItem
