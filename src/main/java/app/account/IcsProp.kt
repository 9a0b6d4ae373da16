/*
 * Holds one parsed ICS property line: its name, parameter map and value.
 */
package app.account

internal data class IcsProp(
    val name: String,
    val params: Map<String, String>,
    val value: String,
)
