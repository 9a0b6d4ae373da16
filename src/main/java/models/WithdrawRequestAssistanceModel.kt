package models

/** The server's answer to withdrawing a call's assistance request. */
data class WithdrawRequestAssistanceModel(var success: Boolean = false)
