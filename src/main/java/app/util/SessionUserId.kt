package app.util

import app.auth.AuthSession

/** The WebDAV user id of a session that carries none: its login name (as the files client takes it). */
fun deriveUserId(session: AuthSession): String = session.username
