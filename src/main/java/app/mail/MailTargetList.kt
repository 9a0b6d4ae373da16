/*
 * Pairs an href with a name, and exposes href as a plain Java field.
 */
package app.mail

data class MailTargetList(
    @JvmField val href: String,
    val name: String
)
