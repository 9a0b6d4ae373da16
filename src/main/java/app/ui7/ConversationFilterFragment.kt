/*
 * Builds its chips in code, one checkable Chip per filterState key in the map's insertion order,
 * and keeps them in a Binding that exists only between onCreateView and onDestroyView. Each chip's
 * checked state starts from filterState. applyFilters sends the whole map to the parent fragment
 * manager under RESULT_KEY.
 */
package app.ui7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.google.android.material.chip.Chip

/**
 * The conversation list's filter dialog: a chip each for "unread", "mention" and "archive" ([FilterCheckListener]
 * kinds 0, 1, 2); each change goes to the host as the fragment result [RESULT_KEY] (the keys of [filterState]).
 * ActionClickListener kind 7 (its close button) names it FilterFragment.
 */
class ConversationFilterFragment : SheetDialog() {

    class Binding(val root: LinearLayout, val unreadChip: View, val mentionChip: View, val archiveChip: View)

    /**
     * linkedMapOf keeps insertion order, and both the listener kinds and the Binding's chip
     * positions depend on it: unread is 0, mention 1, archive 2.
     */
    val filterState = linkedMapOf("unread" to false, "mention" to false, "archive" to false)

    private var binding: Binding? = null

    fun requireBinding(): Binding = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        // mapIndexed gives each key's position to its listener as the kind, so reordering or
        // adding keys changes which filter a listener stands for.
        val chips = filterState.keys.mapIndexed { kind, key ->
            Chip(requireContext()).apply {
                isCheckable = true
                text = when (key) {
                    "unread" -> app.talk.ConversationFilter.UNREAD.label
                    "mention" -> app.talk.ConversationFilter.MENTIONS.label
                    else -> "Архив"
                }
                isChecked = filterState.getValue(key)
                setOnCheckedChangeListener(FilterCheckListener(this@ConversationFilterFragment, kind))
                root.addView(this)
            }
        }
        // Indexes 0 to 2 assume exactly three keys; with fewer, this line throws.
        binding = Binding(root, chips[0], chips[1], chips[2])
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared here, requireBinding throws IllegalStateException until the
        // next onCreateView.
        binding = null
    }

    fun applyFilters() {
        // Each map entry becomes a Boolean extra keyed by its filter name, for example
        // unread=true, mention=false, archive=false.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(*filterState.toList().toTypedArray()))
    }

    companion object {
        const val RESULT_KEY = "conversationFilter"
    }
}

typealias FilterFragment = ConversationFilterFragment
