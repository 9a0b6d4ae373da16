/*
 * Builds a name-keyed table of DAV property factories the first time the registry object is
 * accessed, and lets more factories be added later through register. The init block passes a fixed
 * list of factory instances through register, so every entry, built-in or added later, is keyed by
 * its name property and logged the same way.
 */
package dav

import property.DavExtendedPropertyFactory
import property.DavPropertyFactory

object PropertyRegistry {

    /**
     * Insertion order is kept, so iteration follows registration order. A name registered again
     * keeps its original slot but now maps to the newer factory.
     */
    val factories = LinkedHashMap<String, PropertyFactory>()

    init {
        DavLogger.log.info("Registering DAV property factories")
        listOf(
            DavPropertyFactory(0),
            DavPropertyFactory(2),
            DavExtendedPropertyFactory(0),
            DavPropertyFactory(1),
            DavPropertyFactory(3),
            DavPropertyFactory(4),
            DavPropertyFactory(5),
            DavExtendedPropertyFactory(1),
            DavExtendedPropertyFactory(2),
            DavExtendedPropertyFactory(3),
            DavPropertyFactory(6),
            DavExtendedPropertyFactory(4),
            DavPropertyFactory(7),
            DavPropertyFactory(8),
            DavPropertyFactory(9),
            DavPropertyFactory(10),
            DavPropertyFactory(12),
            DavPropertyFactory(13),
            DavPropertyFactory(11),
            DavPropertyFactory(14),
            DavPropertyFactory(15),
            DavExtendedPropertyFactory(5),
            DavExtendedPropertyFactory(6),
            DavPropertyFactory(16),
            DavPropertyFactory(17),
            DavPropertyFactory(18),
            DavPropertyFactory(19),
            DavExtendedPropertyFactory(7),
            DavPropertyFactory(20),
            DavPropertyFactory(21),
            DavPropertyFactory(22),
            DavPropertyFactory(23)
        ).forEach { register(it) }
    }

    /**
     * Register a [PropertyFactory].
     *
     * @param factory the factory to register
     */
    fun register(factory: PropertyFactory) {
        DavLogger.log.fine("Registering ${factory.javaClass.name} for ${factory.name}")
        factories[factory.name] = factory
    }
}
