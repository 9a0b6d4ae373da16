@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.flow

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import w4.FontMembers

// Library members (Compose ui-text fonts, kotlinx.coroutines sync) under the R8 names this package's compiled lambdas read.

/** FontFamily.Resolver.resolve(request) (private: FontMembers); TypefaceRequest b fontWeight, c fontStyle, d fontSynthesis, e resourceLoaderCacheKey. */
fun FontFamily.Resolver.a(request: TypefaceRequest): State<Any> = FontMembers.resolve(this, request)
val TypefaceRequest.b: FontWeight get() = fontWeight
val TypefaceRequest.c: Int get() = fontStyle.value
val TypefaceRequest.d: Int get() = fontSynthesis.value
val TypefaceRequest.e: Any? get() = resourceLoaderCacheKey

/** kotlinx.coroutines MutexImpl.unlock(owner). */
fun kotlinx.coroutines.sync.MutexImpl.c(owner: Any?) = unlock(owner)

/** CommitTextCommand and SetComposingTextCommand: a the text, b newCursorPosition; AnnotatedString.X its text. */
val androidx.compose.ui.text.input.CommitTextCommand.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val androidx.compose.ui.text.input.CommitTextCommand.b: Int get() = newCursorPosition
val androidx.compose.ui.text.input.SetComposingTextCommand.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val androidx.compose.ui.text.input.SetComposingTextCommand.b: Int get() = newCursorPosition
val androidx.compose.ui.text.AnnotatedString.X: String get() = text
