package app.helpers

import serial.Descriptor
import serial.Kinds

/** Builds a serial descriptor: [serialName] of [kind], with the annotations its [builder] adds. */
object IconCache {
    @JvmStatic
    fun build(serialName: String, kind: Kinds, typeParameters: Array<Descriptor>, builder: (MutableList<Annotation>) -> Unit): Descriptor =
        BuiltDescriptor(serialName, kind, mutableListOf<Annotation>().also(builder))

    private class BuiltDescriptor(override val serialName: String, override val kind: Kinds, val annotations: List<Annotation>) : Descriptor
}
