package app.ui7

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import ru.pelrotra.talk.models.json.userprofile.Scope

/**
 * Who may see a profile field: one row per [Scope] (private, local, federated, published), each a
 * ScopeOptionClickListener that hands [item] and the scope to [listener], then closes the dialog.
 */
class ListedFile(context: Context, @JvmField val listener: Listener, @JvmField val item: Any?) : Dialog(context) {
    fun interface Listener {
        fun onScopeSelected(item: Any?, scope: Scope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf("Только я", "Этот сервер", "Доверенные серверы", "Все").forEachIndexed { option, label ->
            rows.addView(TextView(context).apply {
                text = label
                setPadding(48, 32, 48, 32)
                setOnClickListener(ScopeOptionClickListener(this@ListedFile, option))
            })
        }
        setContentView(rows)
    }
}
