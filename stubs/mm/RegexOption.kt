/*
 * Holds only IGNORE_CASE, unlike kotlin.text.RegexOption's several options.
 */
package mm

/** kotlin.text.RegexOption. */
enum class RegexOption(val value: Int) {
    IGNORE_CASE(java.util.regex.Pattern.CASE_INSENSITIVE),
}
