/*
 * Acts on its argument in one of three ways chosen by kind. Kind 0 ignores p, adds a flag to the
 * context's window when the context is an Activity, and returns a CleanupAction holding that
 * window. Kind 1 opens OfficeEditorActivity for an OpenedFile. Any other kind opens ChatActivity
 * for a room token. Kinds other than 0 return Unit.
 */
package app.ui.compose2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import app.files.OpenedFile
import ru.pelrotra.talk.chat.ChatActivity
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity

class NavigationLambda(val context: Context, val kind: Int) :
    dm.c_2 {
    override fun invoke(p: Any?): Any =
        when (this.kind) {

            0 -> {
                // A non-Activity context yields a null window, so no flag is set, yet a
                // CleanupAction is still returned with null.
                val activity: Activity? =
                    if (this.context is Activity) {
                        this.context
                    } else {
                        null
                    }

                val window: Window? = activity?.window
                // FLAG_SECURE
                if (window != null) {
                    window.addFlags(8192)
                }

                CleanupAction(
                    1,
                    window
                )
            }

            1 -> {
                val file = p as OpenedFile

                val intent = Intent(
                    this.context,
                    OfficeEditorActivity::class.java
                )

                // SINGLE_TOP lets an editor already at the top of the task be reused instead of
                // stacked.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )

                // Each OpenedFile field travels under its own string key, and a reader of this
                // intent has to use the same names.
                intent.putExtra(
                    "url",
                    file.url
                )

                intent.putExtra(
                    "title",
                    file.title
                )

                intent.putExtra(
                    "username",
                    file.username
                )

                intent.putExtra(
                    "password",
                    file.password
                )

                intent.putExtra(
                    "trust_all_certs",
                    file.trustAllCerts
                )

                intent.putExtra(
                    "server_url",
                    file.serverUrl
                )

                intent.putExtra(
                    "collabora_url",
                    file.collaboraBaseUrl
                )

                this.context.startActivity(intent)
                Unit
            }

            else -> {
                // p must be a String, or the cast throws.
                val token: String = p as String
                val bundle = Bundle().apply {
                    putString("KEY_ROOM_TOKEN", token)
                }
                val intent = Intent(
                    this.context,
                    ChatActivity::class.java
                ).apply {
                    putExtras(bundle)
                    // CLEAR_TOP finishes any activities above an existing ChatActivity in the task
                    // before this intent is delivered.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                this.context.startActivity(intent)
                Unit
            }
        }
}
