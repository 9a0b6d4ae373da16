@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import kotlinx.coroutines.CoroutineScope
import w4.FontMembers

// Compose ui-text font members under the R8 names this package's compiled lambdas (LambdaDispatch) read.

/** FontFamily.Resolver (a FontFamilyResolverImpl): a platformFontLoader and resolve(request), d/e the two family adapters, f createDefaultTypeface. */
val FontFamily.Resolver.a: PlatformFontLoader get() = FontMembers.platformFontLoader(this)
fun FontFamily.Resolver.a(request: TypefaceRequest): State<Any> = FontMembers.resolve(this, request)
val FontFamily.Resolver.d: FontListFontFamilyTypefaceAdapter get() = FontMembers.listAdapter(this)
val FontFamily.Resolver.e: PlatformFontFamilyTypefaceAdapter get() = FontMembers.platformAdapter(this)
val FontFamily.Resolver.f: (TypefaceRequest) -> Any get() = FontMembers.createDefaultTypeface(this)

/** TypefaceRequest: a fontFamily, b fontWeight, c fontStyle, d fontSynthesis, e resourceLoaderCacheKey. */
val TypefaceRequest.a: FontFamily? get() = fontFamily
val TypefaceRequest.b: FontWeight get() = fontWeight
val TypefaceRequest.c: Int get() = fontStyle.value
val TypefaceRequest.d: Int get() = fontSynthesis.value
val TypefaceRequest.e: Any? get() = resourceLoaderCacheKey

/** FontListFontFamilyTypefaceAdapter: a asyncTypefaceCache, b asyncLoadScope. */
val FontListFontFamilyTypefaceAdapter.a: AsyncTypefaceCache get() = FontMembers.asyncCache(this)
val FontListFontFamilyTypefaceAdapter.b: CoroutineScope get() = FontMembers.asyncLoadScope(this)

/** AsyncTypefaceCache: X resultCache, Y permanentCache, Z cacheLock. */
val AsyncTypefaceCache.X: Any get() = FontMembers.resultCache(this)
val AsyncTypefaceCache.Y: Any get() = FontMembers.permanentCache(this)
val AsyncTypefaceCache.Z: Any get() = FontMembers.cacheLock(this)

/** AsyncTypefaceResult.result. */
val AsyncTypefaceCache.AsyncTypefaceResult.a: Any? get() = this.result

/** PlatformFontFamilyTypefaceAdapter.platformTypefaceResolver. */
val PlatformFontFamilyTypefaceAdapter.X: Any get() = FontMembers.typefaces(this)

/** PlatformFontLoader.loadBlocking, TypefaceResult.cacheable, Font.weight, FontListFontFamily.fonts. */
fun PlatformFontLoader.f(font: Font): Any? = loadBlocking(font)
fun TypefaceResult.b(): Boolean = cacheable
val Font.b: FontWeight get() = weight
val FontListFontFamily.Z: List<Font> get() = fonts

/** FontWeight: s its weight, a compareTo. */
val FontWeight.s: Int get() = weight
fun FontWeight.a(other: FontWeight): Int = compareTo(other)
