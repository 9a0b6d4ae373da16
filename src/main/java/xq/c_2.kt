package xq

/** The rename dialog under the name DispatchFunction kind 22 uses. */
typealias c_2 = conversation2.RenameConversationDialog
