package com.google.android.material.datepicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helpers.MiscUtils

/** Shows [divider] once [recyclerView] has scrolled past it (MiscUtils.invalidateTopDividerNow on each scroll). */
class l(private val recyclerView: RecyclerView, private val divider: View) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
        MiscUtils.invalidateTopDividerNow(this.recyclerView, divider)
}
