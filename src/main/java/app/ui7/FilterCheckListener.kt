/*
 * Stores a chip's checked state in the fragment's filterState under a key picked by kind (0
 * "unread", 1 "mention", anything else "archive"), sets the matching chip in the binding to the
 * same value, then calls applyFilters.
 */
package app.ui7

import android.widget.CompoundButton

import com.google.android.material.chip.Chip

class FilterCheckListener(val fragment: ConversationFilterFragment, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(b: CompoundButton, z: Boolean) {
        if (this.kind == 0) {
            val map = this.fragment.filterState
            // The map entry is written before applyFilters runs, so applyFilters always sees the
            // new value.
            map["unread"] = z
            (this.fragment.requireBinding().unreadChip as Chip).isChecked = z
            fragment.applyFilters()
        } else if (this.kind == 1) {
            val map2 = this.fragment.filterState
            map2["mention"] = z
            (this.fragment.requireBinding().mentionChip as Chip).isChecked = z
            fragment.applyFilters()
        } else {
            val map3 = this.fragment.filterState
            map3["archive"] = z
            (this.fragment.requireBinding().archiveChip as Chip).isChecked = z
            fragment.applyFilters()
        }
    }
}
