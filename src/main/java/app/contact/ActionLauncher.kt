/*
 * Turns a target string and a numeric kind into a deferred action. Invoking it either opens an
 * email composer, a dialer or a web page built from the target, or fetches the private preferences
 * store named by the target.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

class ActionLauncher
	(
	val context: Context, val target: String, val kind: Int,
) : () -> Any {

	// Takes the target first and forwards unchanged to the primary constructor.
	constructor(target: String, context: Context, kind: Int) : this(context, target, kind)

	override fun invoke(): Any = when (kind) {
		0 -> context.startActivity(
			Intent(
				Intent.ACTION_SENDTO, Uri.parse("mailto:$target")
			)
		)

		1 -> context.startActivity(
			Intent(
				Intent.ACTION_DIAL, Uri.parse("tel:$target")
			)
		)

		2 -> context.startActivity(
			Intent(
				Intent.ACTION_SENDTO, Uri.parse("mailto:$target")
			)
		)

		3 -> context.startActivity(
			Intent(
				Intent.ACTION_DIAL, Uri.parse("tel:$target")
			)
		)

		// Target serves as a URL base here, so it must include its own scheme.
		4 -> context.startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse(
					"$target/index.php/apps/mail/setup"
				)
			)
		)

		5 -> context.startActivity(
			Intent(
				Intent.ACTION_VIEW,
				Uri.parse("$target/index.php/apps/mail")
			)
		)

		else -> context.getSharedPreferences(
			target, Context.MODE_PRIVATE
		)
	}
}
