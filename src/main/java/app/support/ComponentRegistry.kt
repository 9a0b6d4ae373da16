/*
 * Serves ten single-method interfaces from one class, with kind, set once at construction,
 * choosing the branch inside apply, construct, extract and then. apply casts its argument to the
 * type its kind expects and returns it or one of its fields, and kind 5 nests a kind-7 instance to
 * turn a group's entries into their values. construct makes a new empty collection on every call,
 * extract and then forward to static helpers picked by kind, and accept, createExtractors,
 * evaluate and h ignore kind. kind is the only state and is never reassigned.
 */
package app.support

import android.content.Context

import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
import app.arch.Transform
import app.call.CallOwner
import app.collect.ImmutableLists
import app.collect.ListTransforms
import app.continuations.TaskContinuation
import app.continuations.TaskResult
import app.media.extractor.ExtractorFactory
import app.media.extractor.MediaExtractor
import app.media.extractor.ts.StreamExtractor
import app.media.extractor.ts.StreamReader
import app.media.format.FormatEntry
import app.media.meta.MetadataDefaults
import app.media.meta.MetadataPair
import app.media.player.PlayerEvent
import app.media.player.TrackGroupHolder
import app.media.util.ValueConsumer
import app.rx.EventSource
import app.rx.consumers.ItemConsumer
import app.rx.functions.Mapper

import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

/**
 * A kind missing from a method's when goes to that method's else branch, so an instance of kind 9
 * used through apply casts its argument to StreamReader, and one of kind 2 used through construct
 * returns a LinkedTreeMap.
 */
class ComponentRegistry(val kind: Int) : Transform, ItemConsumer, androidx.concurrent.futures.l, Mapper, ValueConsumer,
    FramePredicate, LibraryVersionComponent.VersionExtractor<Context>, TaskContinuation, ObjectConstructor<Any>, ExtractorFactory {
    /**
     * Always yields kind 2, for which apply returns its argument cast to EventSource.
     */
    constructor(owner: CallOwner) : this(2)

    override fun accept(o: Any?) {
        (o as PlayerEvent).listener.javaClass
    }

    /**
     * Each branch casts o to the type its kind expects, so a mismatched argument fails with
     * ClassCastException; kinds 0 and 25 only make that check and return null.
     */
    override fun apply(o: Any?): Any? {
        val result: Any?
        when (this.kind) {
            0 -> {
                o as List<*>
                result = null
            }
            2 -> {
                result = o as EventSource
            }
            4 -> {
                val extractor: MediaExtractor = o as MediaExtractor
                result = extractor.javaClass.simpleName
            }
            5 -> {
                val holder = o as TrackGroupHolder
                // Returns directly instead of through result: each item of the holder's group is
                // mapped by a kind-7 instance to its FormatEntry value, so entries with values a
                // and b give a list of a and b, which is passed to ImmutableLists.copyOf.
                return ImmutableLists.copyOf(ListTransforms.transform(holder.getGroup().items, ComponentRegistry(7)))
            }
            7 -> {
                val entry: FormatEntry = o as FormatEntry
                result = entry.value
            }
            25 -> {
                o as List<*>
                result = null
            }
            26 -> {
                val pair: MetadataPair = o as MetadataPair
                result = pair.first
            }
            27 -> {
                val pair: MetadataPair = o as MetadataPair
                result = pair.second
            }
            else -> result = o as StreamReader
        }
        return result
    }

    override fun createExtractors(): Array<MediaExtractor> {
        return arrayOf(StreamExtractor(MetadataDefaults.DEFAULT, 16))
    }

    // Matches the COMM and MLLT frame ids; for major version 2 only the first three characters count.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Because && binds tighter than ||, each id set is tested as one group: with majorVersion
        // 3, ids 67,79,77,77 give true and 67,79,77,0 give false, while with majorVersion 2 the
        // fourth id is not checked, so 67,79,77,0 gives true.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    /**
     * Kinds 16 to 23 each pick a ConstructorConstructor factory; every other kind uses t.
     * (Gson's default-implementation constructors, whose R8 names a..t are written out as the
     * collections they make, in Gson's order.)
     */
    override fun construct(): Any {
        val result: Any
        // Each call builds a new empty collection, so callers never share one; TreeMap and TreeSet
        // use natural ordering, so their keys must be mutually Comparable.
        when (this.kind) {
            16 -> {
                result = java.util.TreeMap<Any, Any>()
            }
            17 -> {
                result = java.util.ArrayDeque<Any>()
            }
            18 -> {
                result = java.util.concurrent.ConcurrentSkipListMap<Any, Any>()
            }
            19 -> {
                result = java.util.TreeSet<Any>()
            }
            20 -> {
                result = ArrayList<Any>()
            }
            21 -> {
                result = java.util.LinkedHashSet<Any>()
            }
            22 -> {
                result = java.util.concurrent.ConcurrentHashMap<Any, Any>()
            }
            23 -> {
                result = LinkedHashMap<Any, Any>()
            }
            else -> result = com.google.gson.internal.LinkedTreeMap<Any, Any>()
        }

        return result
    }

    override fun extract(context: Context): String {
        val result: String
        // Any kind outside 9 to 11 reaches a, including kinds that belong to other methods of this
        // class.
        when (this.kind) {
            9 -> {
                result = FirebaseCommonRegistrar.c(context)
            }
            10 -> {
                result = FirebaseCommonRegistrar.b(context)
            }
            11 -> {
                result = FirebaseCommonRegistrar.d(context)
            }
            else -> {
                result = FirebaseCommonRegistrar.a(context)
            }
        }

        return result
    }

    override fun then(task: TaskResult): Any? {
        val result: Any?
        when (this.kind) {
            13 -> {
                result = FcmBroadcastProcessor.d(task)
            }
            else -> {
                result = FcmBroadcastProcessor.c(task)
            }
        }

        return result
    }

    /**
     * Ignores kind and never completes normally: it hands a new IllegalStateException to the
     * completer's c and returns a fixed description string.
     */
    override fun h(completer: androidx.concurrent.futures.k<*>): Any {
        completer.c(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }
}
