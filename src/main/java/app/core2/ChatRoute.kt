package app.core2

import android.net.Uri
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.sqlite.throwSQLiteException
import app.session.UserAvatarData
import runtime.composeWith

/**
 * Base of the app's Room insert adapters, with the SQLite helpers they and the database code use,
 * and the WebDAV addresses of a user's files ({server}/remote.php/dav/files/{user}/{path}, each
 * path segment URL-encoded).
 */
abstract class ChatRoute<T> : EntityInsertAdapter<T>() {
    /** Inserts each of the items (entities of this adapter's type). */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(connection: SQLiteConnection, items: List<*>) = insert(connection, items as List<T?>)

    companion object {
        /** Hands each lifecycle event of owner to onEvent while enabled; a new key starts the observation again. */
        @JvmStatic
        @Composable
        fun render(enabled: Boolean, key: Any?, owner: LifecycleOwner, onEvent: (Any?) -> Any?) {
            val current by rememberUpdatedState(onEvent)
            DisposableEffect(owner, key, enabled) {
                val observer = LifecycleEventObserver { _, event -> if (enabled) current(event) }
                owner.lifecycle.addObserver(observer)
                onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }

        /** Hands owner's lifecycle events to onEvent, observing again for new data (app.dispatch.ComposableLambda kind 8). */
        @JvmStatic
        fun Screen(owner: LifecycleOwner, data: UserAvatarData, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
            composeWith(composer) { render(true, data, owner, onEvent) }

        /** Runs one SQL statement on the connection. */
        @JvmStatic
        fun execute(connection: SQLiteConnection, sql: String) {
            connection.execSQL(sql)
        }

        /** Throws the SQLite error with this result code and message. */
        @JvmStatic
        fun log(errorCode: Int, message: String?): Nothing = throwSQLiteException(errorCode, message)

        /** The WebDAV URL of the file at path (relative to the user's root) of owner. */
        @JvmStatic
        fun davUrl(serverUrl: String, owner: String, path: String): String =
            serverUrl.trimEnd('/') + "/remote.php/dav/files/" + Uri.encode(owner) + "/" +
                path.split('/').filter { it.isNotEmpty() }.joinToString("/") { Uri.encode(it) }

        /** The WebDAV URL of the folder at path, ending in "/". */
        @JvmStatic
        fun davDirUrl(serverUrl: String, owner: String, path: String): String = davUrl(serverUrl, owner, path).trimEnd('/') + "/"

        /** Where to GET a user's file at relativePath. */
        @JvmStatic
        fun buildDownloadUrl(serverUrl: String, userId: String, relativePath: String): String =
            davUrl(serverUrl, userId, relativePath)

        /** Foundation's LazyColumn in compiled form, as bb.k0_2.b takes it. */
        @JvmStatic
        fun itemList(
            modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
            horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: Any?,
            content: dm.c_2, composer: Composer, changed: Int, defaults: Int,
        ) = bb.k0_2.b(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
            overscrollEffect, content, composer, changed, defaults)
    }
}
