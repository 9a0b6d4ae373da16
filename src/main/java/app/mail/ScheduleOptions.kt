/*
 * Builds the list of send-time options for a mail and turns a chosen preset back into epoch
 * seconds. buildPresets reads the clock once and returns five options in a fixed order. Each
 * option has a label and, except for sending now, a send time in the system default zone.
 * sendAtSeconds then finds a preset in that list by its preset field, or converts the custom
 * date-time directly.
 */
package app.mail

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object ScheduleOptions {
    val shortDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", Locale("ru"))
    val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale("ru"))

    fun buildPresets(): List<ScheduleOption> {
        // Read once, so every option is computed from the same instant.
        val now = LocalDateTime.now()
        val zone = ZoneId.systemDefault()

        // Depends only on the date, so a call at 23:50 still yields the next calendar day at 9:00
        // and 14:00.
        val tomorrow = now.toLocalDate().plusDays(1)
        // Stays on today when today is Monday before 9:00, moves a week ahead when today is Monday
        // from 9:00 on; otherwise steps forward 1 to 6 days to the coming Monday.
        var nextMonday = now.toLocalDate()
        if (nextMonday.dayOfWeek == DayOfWeek.MONDAY && !now.toLocalTime().isBefore(LocalTime.of(9, 0))) {
            nextMonday = nextMonday.plusWeeks(1)
        }
        if (nextMonday.dayOfWeek != DayOfWeek.MONDAY) {
            while (nextMonday.dayOfWeek != DayOfWeek.MONDAY) {
                // Starting from a Wednesday, this loop adds a day five times.
                nextMonday = nextMonday.plusDays(1)
            }
        }
        // The CUSTOM option starts at the current minute, with seconds and nanoseconds dropped.
        return listOf(
            ScheduleOption(SnoozeOption.NOW, "Отправить сейчас", null),
            ScheduleOption(SnoozeOption.TOMORROW_MORNING, "Завтра утром - ${formatDateTime(tomorrow, LocalTime.of(9, 0))}", LocalDateTime.of(tomorrow, LocalTime.of(9, 0)).atZone(zone).toEpochSecond()),
            ScheduleOption(SnoozeOption.TOMORROW_AFTERNOON, "Завтра днем - ${formatDateTime(tomorrow, LocalTime.of(14, 0))}", LocalDateTime.of(tomorrow, LocalTime.of(14, 0)).atZone(zone).toEpochSecond()),
            ScheduleOption(SnoozeOption.MONDAY_MORNING, "В понедельник утром - ${formatDateTime(nextMonday, LocalTime.of(9, 0))}", LocalDateTime.of(nextMonday, LocalTime.of(9, 0)).atZone(zone).toEpochSecond()),
            ScheduleOption(SnoozeOption.CUSTOM, "Настроить дату и время", LocalDateTime.of(now.toLocalDate(), now.toLocalTime().withSecond(0).withNano(0)).atZone(zone).toEpochSecond())
        )
    }

    fun formatDateTime(date: LocalDate, time: LocalTime): String {
        // Removes every '.' from the short date, so an abbreviated month keeps no dot, then
        // appends the 24-hour time, e.g. 9:00 as 09:00.
        val shortDate = shortDateFormat.format(date).replace(".", "")
        return shortDate + ", " + time.format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    /** When a mail with send choice [preset] goes out, in epoch seconds: null now, [customSendAt] for a custom time, else the preset's time. */
    fun sendAtSeconds(preset: SendPreset, customSendAt: LocalDateTime, presets: List<ScheduleOption>): Int? = when (preset) {
        // Presets other than NOW and CUSTOM match on their preset field, and no match yields null.
        SnoozeOption.NOW -> null
        SnoozeOption.CUSTOM -> customSendAt.atZone(ZoneId.systemDefault()).toEpochSecond().toInt()
        else -> presets.firstOrNull { it.preset == preset }?.sendAtEpochSeconds?.toInt()
    }
}
