/*
 * Shows search results as a plain ListView whose rows come from ResultsAdapter.
 */
package ru.pelrotra.talk.location

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import compat.HostActivity

/** The location search screen: [geocodingResults], the addresses found, listed through [adapter]. */
class GeocodingActivity : HostActivity() {
    /**
     * The adapter shows its own results list, not this field; a list assigned here alone does not
     * change the rows on screen.
     */
    var geocodingResults: List<*> = emptyList<Any>()
    val adapter by lazy { ResultsAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ListView is the whole content view and reads its rows from the lazily built adapter.
        setContentView(ListView(this).also { it.adapter = adapter })
    }

    /** The list's rows: one text line per result. */
    class ResultsAdapter(private val context: Context) : BaseAdapter() {
        var results: List<*> = emptyList<Any>()

        override fun getCount() = results.size
        /**
         * A position outside results throws IndexOutOfBoundsException.
         */
        override fun getItem(position: Int) = results[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
            ((convertView as? TextView) ?: TextView(context)).apply { text = results[position].toString() }
    }
}
