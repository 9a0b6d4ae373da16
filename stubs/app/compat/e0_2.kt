package app.compat

import androidx.activity.OnBackPressedDispatcherOwner

/** androidx.activity OnBackPressedDispatcherOwner under its R8 name. */
interface e0_2 : OnBackPressedDispatcherOwner
