package app.geometry

import com.github.filosganga.geogson.gson.FeatureAdapter
import com.github.filosganga.geogson.gson.FeatureCollectionAdapter
import com.github.filosganga.geogson.model.Geometry
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * geogson's Gson type adapters merged by mode under an invented name, as GeometryAdapterFactory picks them: 0 its
 * FeatureAdapter, 1 its FeatureCollectionAdapter, 2 the geometry adapter of its own GeometryAdapterFactory (private
 * there). Each hands on to geogson's.
 */
class MailTextUtils(gson: Gson, mode: Int) : TypeAdapter<Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val real: TypeAdapter<Any?> = when (mode) {
        0 -> FeatureAdapter(gson)
        1 -> FeatureCollectionAdapter(gson)
        2 -> com.github.filosganga.geogson.gson.GeometryAdapterFactory().create(gson, TypeToken.get(Geometry::class.java))
        else -> throw IllegalArgumentException("geogson adapter mode $mode")
    } as TypeAdapter<Any?>

    override fun write(out: JsonWriter, value: Any?) = real.write(out, value)

    override fun read(reader: JsonReader): Any? = real.read(reader)
}
