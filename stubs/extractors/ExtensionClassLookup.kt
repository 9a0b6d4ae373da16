package extractors

import java.lang.reflect.Constructor

/** media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier (media3 is not served). */
fun interface ExtensionClassLookup {
    fun findConstructor(): Constructor<*>?
}
