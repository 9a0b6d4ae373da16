@file:JvmName("AppScreensKt")
@file:JvmMultifileClass

package app.main

import androidx.compose.runtime.MutableState

// Readers of the screens' remembered flags (`var x by remember { mutableStateOf(false) }`), which
// the compiled lambdas call on the state holder.

fun isAppLocked(state: MutableState<Boolean>): Boolean = state.value

fun isBiometricPromptShown(state: MutableState<Boolean>): Boolean = state.value

fun isPermissionRequiredShown(state: MutableState<Boolean>): Boolean = state.value

fun isMailSelected(state: MutableState<Boolean>): Boolean = state.value

fun isCalendarSelected(state: MutableState<Boolean>): Boolean = state.value

fun isFilesSelected(state: MutableState<Boolean>): Boolean = state.value

fun isLockedOut(state: MutableState<Boolean>): Boolean = state.value

fun pendingSection(state: MutableState<AppMenuTab?>): AppMenuTab? = state.value
