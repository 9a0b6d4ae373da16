package json

import org.json.JSONArray

/** Stores a list of strings in one column as a JSON array. */
object StringListConverter {
    /** The list as a JSON array; null only for a null list. */
    @JvmStatic
    fun toJson(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    /** The strings of a JSON array; an empty list for NULL or text that is not one. */
    @JvmStatic
    fun parseStringList(value: String?): ArrayList<String> {
        val result = ArrayList<String>()
        if (value.isNullOrBlank()) return result
        val array = runCatching { JSONArray(value) }.getOrNull() ?: return result
        for (i in 0 until array.length()) {
            if (!array.isNull(i)) result.add(array.optString(i))
        }
        return result
    }
}
