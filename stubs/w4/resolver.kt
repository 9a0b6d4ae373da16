@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE",
)

package w4

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import kotlinx.coroutines.CoroutineScope

// Compose ui-text's font resolution types under their R8 names (most are internal in the library).

/** FontFamily.Resolver. */
typealias h_2 = FontFamily.Resolver

/**
 * FontFamilyResolverImpl, named by its public interface (a typealias to the internal class does not resolve
 * for callers outside the library's module); FontMembers reaches the implementation's private members.
 */
typealias j_2 = FontFamily.Resolver

/** DefaultFontFamily. */
typealias f_2 = DefaultFontFamily

/** TypefaceRequest: a fontFamily, b fontWeight, c fontStyle, d fontSynthesis, e resourceLoaderCacheKey. */
typealias b0_2 = TypefaceRequest

fun b0_2(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int, cacheKey: Any?): TypefaceRequest =
    TypefaceRequest(family, weight, FontStyle(style), FontSynthesis(synthesis), cacheKey)

/** TypefaceResult. */
typealias e0_2 = TypefaceResult

/** TypefaceResult.Immutable(value, cacheable). */
typealias d0_2 = TypefaceResult.Immutable

/** Immutable(value, cacheable) for a value the code holds as nullable. */
fun d0_2(value: Any?, cacheable: Boolean): TypefaceResult.Immutable = TypefaceResult.Immutable(value!!, cacheable)

/** TypefaceResult.Async(loader). */
typealias c0_2 = TypefaceResult.Async

/** AsyncFontListLoader(fonts, initial value, request, cache, onCompletion, loader). */
@Suppress("UNCHECKED_CAST")
fun c_2(
    fonts: List<*>, initial: Any?, request: TypefaceRequest, cache: AsyncTypefaceCache,
    onCompletion: (Any?) -> Any?, loader: PlatformFontLoader,
): AsyncFontListLoader = AsyncFontListLoader(fonts as List<Font>, initial!!, request, cache, { onCompletion(it) }, loader)

/** AsyncTypefaceCache.Key for a font; the code's key has no loader part, so the loader key is null. */
fun e_2(font: Font): AsyncTypefaceCache.Key = AsyncTypefaceCache.Key(font, null)

/** AsyncTypefaceCache.AsyncTypefaceResult: a the typeface (null: the font failed for good). */
typealias d_2 = AsyncTypefaceCache.AsyncTypefaceResult

/**
 * The members of these types that the code reads under R8 names, for the callers' packages
 * (LibraryMembers.kt there): private fields and functions through the library's generated accessors or by reflection.
 */
object FontMembers {
    @JvmStatic fun resultCache(cache: AsyncTypefaceCache): Any = accessor(AsyncTypefaceCache::class.java, "access\$getResultCache\$p", cache)
    @JvmStatic fun permanentCache(cache: AsyncTypefaceCache): Any = accessor(AsyncTypefaceCache::class.java, "access\$getPermanentCache\$p", cache)
    @JvmStatic fun cacheLock(cache: AsyncTypefaceCache): Any = accessor(AsyncTypefaceCache::class.java, "access\$getCacheLock\$p", cache)

    @JvmStatic fun resolve(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
        resolver.resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun resolve(resolver: FontFamily.Resolver, request: TypefaceRequest): State<Any> =
        (members.getOrPut("FontFamilyResolverImpl.resolve") {
            FontFamilyResolverImpl::class.java.getDeclaredMethod("resolve", TypefaceRequest::class.java).apply { isAccessible = true }
        } as java.lang.reflect.Method).invoke(resolver, request) as State<Any>

    @JvmStatic fun platformFontLoader(resolver: FontFamily.Resolver): PlatformFontLoader = (resolver as FontFamilyResolverImpl).platformFontLoader

    @JvmStatic fun listAdapter(resolver: FontFamily.Resolver): FontListFontFamilyTypefaceAdapter =
        field(resolver, "fontListFontFamilyTypefaceAdapter") as FontListFontFamilyTypefaceAdapter
    @JvmStatic fun platformAdapter(resolver: FontFamily.Resolver): PlatformFontFamilyTypefaceAdapter =
        field(resolver, "platformFamilyTypefaceAdapter") as PlatformFontFamilyTypefaceAdapter
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun createDefaultTypeface(resolver: FontFamily.Resolver): (TypefaceRequest) -> Any =
        field(resolver, "createDefaultTypeface") as (TypefaceRequest) -> Any

    @JvmStatic fun asyncCache(adapter: FontListFontFamilyTypefaceAdapter): AsyncTypefaceCache =
        accessor(FontListFontFamilyTypefaceAdapter::class.java, "access\$getAsyncTypefaceCache\$p", adapter) as AsyncTypefaceCache
    @JvmStatic fun asyncLoadScope(adapter: FontListFontFamilyTypefaceAdapter): CoroutineScope = field(adapter, "asyncLoadScope") as CoroutineScope
    @JvmStatic fun typefaces(adapter: PlatformFontFamilyTypefaceAdapter): Any = field(adapter, "platformTypefaceResolver")

    /** Each field and accessor is looked up once (resolve runs on every typeface resolution). */
    private val members = java.util.concurrent.ConcurrentHashMap<String, java.lang.reflect.AccessibleObject>()

    private fun field(owner: Any, name: String): Any =
        (members.getOrPut("${owner.javaClass.name}.$name") { owner.javaClass.getDeclaredField(name).apply { isAccessible = true } }
            as java.lang.reflect.Field).get(owner)!!

    private fun accessor(owner: Class<*>, name: String, vararg args: Any?): Any =
        (members.getOrPut("${owner.name}.$name/${args.size}") { owner.methods.first { it.name == name && it.parameterCount == args.size } }
            as java.lang.reflect.Method).invoke(null, *args)!!
}
