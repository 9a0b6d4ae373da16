package p2

import java.util.Locale

/**
 * Material 3's DateInputValidator (internal in 1.3.1) under its R8 name, as the date field's code
 * calls it: a(date, locale) is the error text for a parsed date (null: it did not parse), "" when
 * the date is valid. Nothing here makes one; the date field's owner passes it.
 */
fun interface m1_2 {
    fun a(date: Any?, locale: Locale): String
}
