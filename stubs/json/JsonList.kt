package json

import org.json.JSONArray
import org.json.JSONObject

/** org.json's JSONArray under an invented name: values is its list. */
class JsonList(@JvmField val array: JSONArray) {
    constructor() : this(JSONArray())

    constructor(json: String) : this(JSONArray(json))

    @JvmField val values: List<Any?> = object : AbstractList<Any?>() {
        override val size: Int get() = array.length()

        override fun get(index: Int): Any? = array.opt(index)
    }

    fun getObject(index: Int): JsonRecord = JsonRecord(array.getJSONObject(index))

    fun put(item: JsonRecord) {
        array.put(item.record)
    }

    override fun toString(): String = array.toString()
}

/** org.json's JSONObject under an invented name. */
class JsonRecord(@JvmField val record: JSONObject) {
    constructor() : this(JSONObject())

    fun getString(name: String): String = record.getString(name)

    fun optString(name: String, fallback: String): String = record.optString(name, fallback)

    fun getLong(name: String): Long = record.getLong(name)

    fun putValue(value: Any?, name: String) {
        record.put(name, value)
    }

    override fun toString(): String = record.toString()
}
