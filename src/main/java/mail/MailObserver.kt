package mail

/** Told each sync state of an account that MailSyncService.observe emits (androidx.lifecycle.w0_2 kind 21). */
fun interface MailObserver {
    fun onChanged(syncing: Boolean)
}
