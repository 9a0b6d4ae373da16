package ru.pelrotra.talk.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import compat.HostActivity

/**
 * The chat screen of one conversation. The members are the ones its listeners (app.chat3) use:
 * the bottom panel mode, the keyboard and toolbar state, and the files being uploaded.
 */
class ChatActivity : HostActivity() {

    /** Which bottom panel shows (0 to 3), set by the panel buttons. */
    @JvmField
    val panelMode: MutableState<Int> = mutableStateOf(0)

    @JvmField
    val keyboardVisible: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val toolbarExpanded: MutableState<Boolean> = mutableStateOf(true)

    /** Paths of the files being uploaded to this conversation. */
    @JvmField
    val uploadingFiles: MutableList<String> = ArrayList()

    /** The files of [uploadingFiles] as the screen shows them; changed only by [refreshUploadingFiles]. */
    @JvmField
    val uploadingFilesState: MutableState<List<String>> = mutableStateOf(emptyList())

    fun getHostContext(): Context = this

    fun setToolbarExpanded(expanded: Boolean) {
        toolbarExpanded.value = expanded
    }

    companion object {
        @JvmField
        val TAG: String = "ChatActivity"

        /** Shows the bottom panel [mode]; a panel replaces the keyboard. */
        @JvmStatic
        fun setPanelMode(activity: ChatActivity, mode: Int) {
            activity.panelMode.value = mode
            activity.keyboardVisible.value = false
        }

        @JvmStatic
        fun refreshUploadingFiles(activity: ChatActivity) {
            activity.uploadingFilesState.value = activity.uploadingFiles.toList()
        }
    }
}
