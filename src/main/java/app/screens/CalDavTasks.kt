/*
 * CalDAV task operations: listing the account's calendars, reading and sorting the tasks of one
 * calendar, and creating a new task with an HTTP PUT. listCalendars, listTasks and createTask each
 * build a client from the session through createClient. listTasks and createTask resolve their
 * calendar through findCalendar, which lists all calendars again, so each of them makes a calendar
 * listing request before its own request. Calendar names fall back to decodeHrefName whenever the
 * server gives none.
 */
package app.screens

import androidx.lifecycle.o1_2
import app.account.CalDavClient
import app.account.ClientProvider
import app.account.DavCalendar
import app.auth.AuthSession
import app.net.BuilderUtil
import app.sync2.CallEventHandler
import app.view.CompareUtil
import java.net.URLDecoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

object CalDavTasks {
    // Open tasks first, then dated before undated, by due date, then by name.
    val TASK_SERVICES: Comparator<TaskItem> = CompareUtil.chain(
        { it.isCompleted },
        { it.dueRaw.isNullOrBlank() },
        { it.dueRaw },
        { it.summary.lowercase(Locale.ROOT) }
    )

    fun listCalendars(session: AuthSession): List<TaskListItem> {
        val client = createClient(session)
        val calendars = CalDavClient.listCalendars(
            client,
            CalDavClient.homeUrl(session)
        )
        return calendars.map { calendar ->
            val href = calendar.href
            var displayName = calendar.displayName
            // A blank server name falls back to the decoded last href segment, e.g.
            // "/dav/work%20list/" becomes "work list"; the third field always gets that decoded
            // segment.
            if (displayName.isBlank()) displayName = decodeHrefName(href)
            TaskListItem(
                href,
                displayName,
                decodeHrefName(
                    href
                )
            )
        }.sortedBy { it.displayName.lowercase(Locale.ROOT) }
    }

    fun listTasks(
        session: AuthSession,
        listHref: String
    ): List<TaskItem> {
        val client = createClient(session)
        val calendar = findCalendar(
            session,
            listHref
        )
        val tasks = CalDavClient.queryTasks(
            client,
            calendar
        )
        return tasks.map { task ->
            TaskItem(
                task.uid,
                task.href,
                task.etag,
                task.summary,
                task.status,
                task.due,
                task.dueRaw,
                task.priority,
                task.percentComplete,
                task.description,
                task.calendarHref,
                task.calendarName,
                task.parentUid
            )
        }.sortedWith(
            TASK_SERVICES
        )
    }

    fun createTask(
        session: AuthSession,
        listHref: String,
        summary: String,
        localDate: LocalDate?,
        description: String = "",
        parentUid: String = ""
    ): TaskItem {
        val client = createClient(session)
        val calendar = findCalendar(
            session,
            listHref
        )
        val calendarHref = calendar.href
        // The generated UID is also the resource file name, so the task's href and UID stay
        // linked.
        val data = "${UUID.randomUUID()}@tasks-app.example"
        val ics = CalDavClient.buildVtodo(
            data,
            summary,
            0,
            0,
            "NEEDS-ACTION",
            localDate?.format(
                DateTimeFormatter.BASIC_ISO_DATE
            ) ?: "",
            description,
            parentUid
        )
        // Trimming the trailing slash avoids a double slash, e.g. "/dav/work/" gives
        // "/dav/work/<uid>.ics".
        val taskHref = "${calendarHref.trimEnd('/')}/$data.ics"
        val request = o1_2(4)
        request.l0(taskHref)
        // Only create the resource, never overwrite an existing one
        request.U("If-None-Match", "*")
        val response = BuilderUtil.send("text/calendar; charset=utf-8", ics, request, "PUT", client)
        val code = response.code
        // The status code is read before use, and use closes the response even when check throws
        // IllegalStateException for a non-2xx code.
        response.use {
            check(code in 200..299 || code == 201 || code == 204) { "CalDAV create task HTTP $code" }
        }
        // BASIC_ISO_DATE gives the yyyyMMdd form with no separators, matching the string passed to
        // buildVtodo; a null date gives "".
        val dueRaw = localDate?.format(DateTimeFormatter.BASIC_ISO_DATE) ?: ""
        val due = CalDavClient.formatDisplayDate(
            dueRaw
        )
        // The returned item is built from local values only: the etag is empty because the PUT
        // response's ETag is not read, and priority and percent complete are 0.
        return TaskItem(
            data,
            taskHref,
            "",
            summary,
            "NEEDS-ACTION",
            due,
            dueRaw,
            0,
            0,
            description,
            calendarHref,
            calendar.displayName,
            parentUid
        )
    }

    fun findCalendar(
        session: AuthSession,
        listHref: String
    ): DavCalendar {
        // An href that matches no listed calendar still yields a DavCalendar, named from its
        // decoded href.
        val entry: TaskListItem? = listCalendars(
            session
        ).find { it.href == listHref }
        return DavCalendar(
            listHref,
            entry?.displayName ?: decodeHrefName(listHref),
            null, "", true
        )
    }

    // Derives a readable name from the last path segment of a calendar href
    fun decodeHrefName(
        href: String
    ): String {
        val path = href
            .substringAfter("://", href)
            .trimStart('/')
            .trimEnd('/')
        // Malformed percent escapes make URLDecoder throw, so the undecoded path is used instead;
        // note that URLDecoder also turns "+" into a space.
        val decoded = runCatching {
            URLDecoder.decode(
                path,
                Charsets.UTF_8.name()
            )
        }.getOrDefault(path)
        // A path without a slash is returned whole, and an empty href gives "".
        return decoded.substringAfterLast('/', decoded)
    }

    fun createClient(session: AuthSession): CallEventHandler {
        return ClientProvider.getOrCreateClient(
            session.username,
            session.appPassword,
            session.trustAllCerts
        )
    }
}
