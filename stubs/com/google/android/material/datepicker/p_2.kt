package com.google.android.material.datepicker

/** Material's date picker calendar (MaterialCalendar) under its R8 name; its year toggle is app.click's X(). */
typealias p_2 = MaterialCalendar<*>
