package extractors

import java.lang.reflect.Constructor

/** media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier. */
fun interface ExtensionClassLookup {
    fun findConstructor(): Constructor<*>?
}
