/*
 * Handles a dismiss swipe by closing at most one overlay per call, checking them in a fixed
 * priority order, and returns whether the swipe was consumed. With the settings sheet and room
 * menu both open, the first call closes only the sheet and the second closes the menu.
 */
package app.main

import androidx.compose.runtime.MutableState

class SwipeOverlayDismisser(
    val showSettingsSheet: MutableState<Boolean>,
    val showRoomMenu: MutableState<Boolean>,
    val showCreateRoomDialog: MutableState<Boolean>,
    val showPinSetup: MutableState<Boolean>,
    val pendingSetupOffer: MutableState<Boolean>,
    val appLocked: MutableState<Boolean>,
    val showBiometricPrompt: MutableState<Boolean>,
    val showPermissionRequired: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when {
            showSettingsSheet.value -> {
                showSettingsSheet.value = false
                true
            }

            showRoomMenu.value -> {
                showRoomMenu.value = false
                true
            }

            showCreateRoomDialog.value -> {
                showCreateRoomDialog.value = false
                true
            }

            showPinSetup.value -> {
                showPinSetup.value = false
                true
            }

            pendingSetupOffer.value -> {
                pendingSetupOffer.value = false
                true
            }

            // While isAppLocked reports true, the swipe is consumed without changing any state, so
            // the overlays checked after it stay open.
            isAppLocked(appLocked) -> {
                true
            }

            isBiometricPromptShown(showBiometricPrompt) -> {
                showBiometricPrompt.value = false
                true
            }

            isPermissionRequiredShown(showPermissionRequired) -> {
                showPermissionRequired.value = false
                true
            }

            else -> false
        }
    }
}
