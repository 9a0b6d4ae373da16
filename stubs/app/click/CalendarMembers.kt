package app.click

import com.google.android.material.datepicker.MaterialCalendar

// Material's MaterialCalendar member under the name ActionClickListener uses (package-private there, so by reflection).

/** MaterialCalendar.toggleVisibleSelector(): the year list's header click, switching between days and years. */
fun MaterialCalendar<*>.X() {
    MaterialCalendar::class.java.getDeclaredMethod("toggleVisibleSelector").apply { isAccessible = true }.invoke(this)
}
