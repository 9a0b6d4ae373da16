package app.members

import users.ConversationUser

/** One account in a list of accounts: app.ui4.ListItemLambda (kind 1) draws a row for each but the signed-in one. */
class MemberItem(@JvmField val user: ConversationUser)
