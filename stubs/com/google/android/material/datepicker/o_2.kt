package com.google.android.material.datepicker

/** Compose's EditingBuffer under an R8 name (its fields as TaggedTask reads them: app.ui.binding.EditingBufferFields). */
typealias o_2 = androidx.compose.ui.text.input.EditingBuffer
