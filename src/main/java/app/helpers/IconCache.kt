package app.helpers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import serial.Descriptor

/** Builds a serial descriptor: [serialName] of [kind], with the annotations its [builder] adds (kotlinx.serialization's buildSerialDescriptor). */
object IconCache {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun build(serialName: String, kind: SerialKind, typeParameters: Array<Descriptor>, builder: (MutableList<Annotation>) -> Unit): Descriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) { annotations = mutableListOf<Annotation>().also(builder) }
}
