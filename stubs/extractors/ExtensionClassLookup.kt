package extractors

import java.lang.reflect.Constructor

/** media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier (written before media3 was served). */
fun interface ExtensionClassLookup {
    fun findConstructor(): Constructor<*>?
}
