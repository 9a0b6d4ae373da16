@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.ui.compose2

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import w4.FontMembers

// Library members (Compose ui-text fonts, kotlinx.coroutines sync) under the R8 names this package's compiled lambdas read.

/** FontFamily.Resolver.resolve(family, weight, style, synthesis). */
fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    FontMembers.resolve(this, family, weight, style, synthesis)

/** kotlinx.coroutines MutexImpl.unlock(owner) and SemaphoreImpl.release(). */
fun kotlinx.coroutines.sync.MutexImpl.c(owner: Any?) = unlock(owner)
fun kotlinx.coroutines.sync.SemaphoreImpl.e() = release()
