/*
 * Draws the app-lock backdrop's content inside a Column. When biometric unlock is both allowed by
 * AppLockPrefs and enabled by the caller, it shows a fingerprint icon, a prompt, an optional
 * status line from tokenState and a scanner button, and it adds a button acting on pinState when
 * pinEnabled is false. The class itself is the column content lambda, so an instance is passed
 * wherever a ColumnScope composable body is expected. Each conditional section opens its own
 * replace group, and callbacks are kept in the composer's remembered slots so they are rebuilt
 * only when their inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.main

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.auth.AppLockPrefs
import app.base.Color2
import app.base.ImageVectorBuilder
import app.base.LayoutColumn
import app.base.ModifierCompanion
import app.base.MutableState
import app.base.SizeModifiers
import app.base.SolidBrush
import app.base.TextStyleBuilder
import app.base.VectorDefaults
import app.base.VectorPath
import app.common.StateAction
import app.compose.content.IconComposable
import app.compose.content.LocalProvider
import app.compose.content.TextComposables
import app.compose.content.TypographyProvider
import app.icons.FingerprintIcon
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents
import app.ui.listeners.AppLockListener

/**
 * pinState and tokenState are mutable states owned outside this class: tokenState feeds the status
 * line and the unlock action, while pinState is handed to both button actions.
 */
class AppLockBackdropContent(
    val authManager: AppLockPrefs,
    val biometricEnabled: Boolean,
    val scanner: AppLockListener,
    val context: Context,
    val onPinChanged: () -> Unit,
    val pinEnabled: Boolean,
    val pinState: MutableState<Boolean>,
    val tokenState: MutableState<String?>
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The body runs only when shouldExecute accepts the two values derived from changedFlags;
     * otherwise the composer skips to the group end and keeps what it emitted on the last pass.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changedFlags: Int) {
        // Example: changedFlags = 16 gives 16 and 0x11 = 16, so changed is false and flags is 0;
        // changedFlags = 17 gives 17, so changed is true and flags is 1.
        val changed = (changedFlags and 0x11) != 16
        val flags = changedFlags and 1
        if (composer.shouldExecute(changed, flags)) {
            // This is read on every pass rather than stored, so the current AppLockPrefs value
            // applies whenever this content recomposes; it must agree with the constructor flag
            // biometricEnabled for the fingerprint block to appear.
            val biometricAvailable = authManager.isBiometricEnabled()
            val modifier = ModifierCompanion
            // Composer.Empty marks a remembered slot that has never been written, which is how
            // both remember blocks below detect the first composition.
            val empty = Composer.Empty
            // Each branch opens and closes a group with its own key, so the composer can tell
            // which branch it emitted last time; the else branch draws nothing but keeps the
            // groups balanced.
            if (biometricAvailable && biometricEnabled) {
                composer.startReplaceGroup(1554196265)
                // The vector is built only while FingerprintIcon.cached is null, and the result is
                // stored back there, so later passes and other instances reuse the same object
                // instead of rebuilding the paths.
                var icon = FingerprintIcon.cached
                if (icon == null) {
                    // Builds and caches the filled fingerprint vector icon
                    val builder = ImageVectorBuilder("Filled.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = VectorDefaults.defaultFillType
                    val fill = SolidBrush(Color2.black)
                    val path = VectorPath(3)
                    path.moveTo(17.81f, 4.47f)
                    path.curveToRelative(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f)
                    path.curveTo(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f)
                    path.curveToRelative(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f)
                    path.curveToRelative(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f)
                    path.curveToRelative(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f)
                    path.curveTo(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f)
                    path.curveToRelative(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f)
                    path.curveToRelative(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f)
                    path.curveToRelative(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f)
                    path.close()
                    path.moveTo(3.5f, 9.72f)
                    path.curveToRelative(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f)
                    path.curveToRelative(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f)
                    path.curveToRelative(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f)
                    path.curveTo(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f)
                    path.curveToRelative(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f)
                    path.curveToRelative(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f)
                    path.curveToRelative(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f)
                    path.curveToRelative(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f)
                    path.curveToRelative(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f)
                    path.curveToRelative(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f)
                    path.curveToRelative(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f)
                    path.close()
                    path.moveTo(9.75f, 21.79f)
                    path.curveToRelative(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f)
                    path.curveToRelative(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f)
                    path.curveToRelative(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f)
                    path.curveToRelative(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f)
                    path.reflectiveCurveToRelative(5.66f, 2.42f, 5.66f, 5.39f)
                    path.curveToRelative(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f)
                    path.reflectiveCurveToRelative(-0.5f, -0.22f, -0.5f, -0.5f)
                    path.curveToRelative(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f)
                    path.curveToRelative(-2.57f, 0.0f, -4.66f, 1.97f, -4.66f, 4.39f)
                    path.curveToRelative(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f)
                    path.curveToRelative(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f)
                    path.curveToRelative(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f)
                    path.curveToRelative(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f)
                    path.close()
                    path.moveTo(16.92f, 19.94f)
                    path.curveToRelative(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f)
                    path.curveToRelative(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f)
                    path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
                    path.reflectiveCurveToRelative(0.5f, 0.22f, 0.5f, 0.5f)
                    path.curveToRelative(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f)
                    path.curveToRelative(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f)
                    path.curveToRelative(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f)
                    path.curveToRelative(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f)
                    path.curveToRelative(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f)
                    path.curveToRelative(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f)
                    path.close()
                    path.moveTo(14.91f, 22.0f)
                    path.curveToRelative(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f)
                    path.curveToRelative(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f)
                    path.curveToRelative(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f)
                    path.curveToRelative(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f)
                    path.curveToRelative(1.7f, 0.0f, 3.08f, 1.32f, 3.08f, 2.94f)
                    path.curveToRelative(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f)
                    path.reflectiveCurveToRelative(2.08f, -0.87f, 2.08f, -1.94f)
                    path.curveToRelative(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f)
                    path.curveToRelative(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f)
                    path.curveToRelative(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f)
                    path.curveToRelative(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f)
                    path.curveToRelative(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f)
                    path.curveToRelative(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f)
                    path.curveToRelative(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f)
                    path.curveToRelative(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f)
                    path.curveToRelative(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f)
                    path.curveToRelative(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f)
                    path.curveToRelative(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f)
                    path.reflectiveCurveToRelative(-3.08f, -1.32f, -3.08f, -2.94f)
                    path.curveToRelative(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f)
                    path.reflectiveCurveToRelative(-2.08f, 0.87f, -2.08f, 1.94f)
                    path.curveToRelative(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f)
                    path.curveToRelative(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f)
                    path.curveToRelative(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f)
                    path.curveToRelative(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f)
                    path.close()
                    // All five subpaths above were written into one VectorPath, so they are added
                    // as a single path with the solid black fill.
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    FingerprintIcon.cached = icon
                }
                val white = ThemeColors.white
                // The icon is sized 56 through SizeModifiers and coloured with ThemeColors.white.
                IconComposable.icon(icon, null, SizeModifiers.size(modifier, 56), white, composer, 432, 0)
                // Typography comes from the composition local at this point of the tree via
                // consume, so the text styles follow whatever an ancestor provides; the cast fails
                // if the local holds another type.
                val typographyLocal = LocalProvider.current
                val bodyStyle = (composer.consume(typographyLocal) as TypographyProvider).body2
                val onSurfaceVariant = ThemeColors.onSurfaceVariant
                // This prompt asks the user to touch the fingerprint scanner. It sits 16 units
                // below the icon and uses body2 in the onSurfaceVariant colour.
                TextComposables.draw(
                    "Прикоснитесь к сканеру отпечатка",
                    LayoutColumn.padding(modifier, 0.0f, 16, 0.0f, 0.0f, 13),
                    onSurfaceVariant, 0L, null, 0L, null, TextStyleBuilder(3), 0L, 0, false, 0, 0,
                    bodyStyle, composer, 54, 0, 130040
                )
                val status = tokenState.value
                // The status line appears only for non-null text with a visible character; null or
                // whitespace-only text selects the empty group below.
                if (status != null && !status.isBlank()) {
                    composer.startReplaceGroup(1554748933)
                    // tokenState is read again here, and the fallback applies only if the value
                    // turned null after the check above.
                    val text = tokenState.value ?: ""
                    val hint = ThemeColors.hint
                    val smallStyle = (composer.consume(typographyLocal) as TypographyProvider).small
                    TextComposables.draw(
                        text,
                        LayoutColumn.padding(modifier, 0.0f, 12, 0.0f, 0.0f, 13),
                        hint, 0L, null, 0L, null, TextStyleBuilder(3), 0L, 0, false, 0, 0,
                        smallStyle, composer, 48, 0, 130040
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1555035745)
                    composer.endReplaceGroup()
                }

                // The non-short-circuit or makes every changed call run and record its argument on
                // each pass. With ||, an early true would skip the later records and shift the
                // slots they read next time.
                val changedAny = composer.changedInstance(scanner) or
                    composer.changedInstance(context) or
                    composer.changed(onPinChanged) or
                    composer.changed(pinEnabled) or
                    composer.changed(pinState)

                // The stored BiometricUnlockAction is reused across recompositions. It is replaced
                // only when a key above changed or when the slot is still empty on the first pass,
                // and each replacement captures the current constructor values.
                var action = composer.rememberedValue()
                if (changedAny || action === empty) {
                    val unlockAction = BiometricUnlockAction(
                        scanner, context, pinEnabled, tokenState, onPinChanged, pinState
                    )
                    composer.updateRememberedValue(unlockAction)
                    action = unlockAction
                }
                // The scanner button spans the full width with 24 units of top padding and
                // receives the remembered action as its callback.
                @Suppress("UNCHECKED_CAST")
                UiComponents.primaryButton(
                    "Сканер отпечатка",
                    action as () -> Unit,
                    LayoutColumn.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 24, 0.0f, 0.0f, 13),
                    false,
                    composer,
                    390,
                    8
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1555295649)
                composer.endReplaceGroup()
            }
            // Example: with pinEnabled false and both biometric flags true, this button appears
            // under the scanner button; with pinEnabled true it is hidden. If either biometric
            // flag is false, neither this button nor the fingerprint block is drawn.
            if (!pinEnabled && authManager.isBiometricEnabled() && biometricEnabled) {
                composer.startReplaceGroup(1555380124)
                val pinStateChanged = composer.changed(pinState)
                // This is keyed on pinState alone, so the same StateAction is reused until a
                // pinState that compares unequal is passed.
                var enterPin = composer.rememberedValue()
                if (pinStateChanged || enterPin === empty) {
                    enterPin = StateAction(pinState, 8)
                    composer.updateRememberedValue(enterPin)
                }
                @Suppress("UNCHECKED_CAST")
                UiComponents.textButton(
                    "Ввести PIN",
                    enterPin as () -> Unit,
                    LayoutColumn.padding(modifier, 0.0f, 12, 0.0f, 0.0f, 13),
                    false,
                    composer,
                    390,
                    8
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1555569441)
                composer.endReplaceGroup()
            }
        } else {
            // On a skipped pass nothing in the body runs, so neither the icon cache nor
            // AppLockPrefs is touched.
            composer.skipToGroupEnd()
        }
    }
}
