/*
 * One callable object of two arguments stands in for many small lambdas, and the integer chosen at
 * construction picks which body runs on each invoke. Most bodies are composable content: they take
 * the Composer as the first argument and the changed-flags Int as the second, then either emit a
 * single text or icon or skip to the end of their group. Variant 3 re-enters
 * BrowserScreens.showDivider, variant 4 maps a FilterItem to its label and variant 5 compares two
 * strings, so callers must pass argument types that match the variant or the casts throw
 * ClassCastException. Two icon bodies build vector images on first use and keep them in shared
 * static caches.
 */
package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import app.compose.content.AppThemeKey
import app.compose.content.IconComposable
import app.compose.content.TextComposables
import app.compose.graphics.Color2
import app.compose.graphics.SolidBrush
import app.compose.layout.PaddingModifiers
import app.compose.paths.IconPathBuilder
import app.compose.ui.ModifierCompanion
import app.compose.unit.TextUnits
import app.compose.vector.ImageVectorBuilder
import app.compose.vector.VectorPath
import app.files.BrowserScreens
import app.filesystem.AuthHeaders
import app.icons.actions.CloseIconCache
import app.icons.navigation.NavigationIconCache
import app.logging.AppUtils
import app.main.shouldExecute
import app.ui.filter.FilterItem
import app.ui.theme.ChipGroup
import ru.torvanex.pelrotra.mobile.R

/**
 * Several small lambda bodies (mostly composable content) merged into one [Function2];
 * [variant] selects which body runs.
 */
@OptIn(InternalComposeApi::class)
class ComposeContentSwitch : Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the object's lifetime and read on every invoke to pick a branch. Values 0 to 28
     * each have their own branch, and any other value, including a negative one, runs the else
     * branch.
     */
    @JvmField
    val variant: Int

    // Always builds the restart lambda (variant 3), whatever value is passed.
    constructor(ignored: Int) {
        variant = 3
    }

    /**
     * Stores the selector exactly as given; nothing checks its range here.
     */
    constructor(variant: Int, marker: Byte) {
        this.variant = variant
    }

    /**
     * Every composable body returns Unit. Only variant 4 returns a label, and only variant 5
     * returns an Int used for ordering.
     */
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? = when (variant) {
        0 -> {
            val composer = first as Composer
            // Skip test used by the plain-text bodies: output is reused only when the low two bits
            // of the flags equal 2 and the composer reports skipping. For example, changed = 6
            // gives 6 and 3 = 2, so the text is skipped while skipping is true, but changed = 1
            // gives 1 and the text is always emitted again.
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The colour comes from ChipGroup.textCol. TextUnits.intToPackedLong(14) fills the
                // slot that branch 28 names fontSize. The trailing Ints are passed through
                // unchanged and must fit the parameter list that TextComposables.text expects.
                TextComposables.text(
                    "Напишите сообщение…",
                    null, ChipGroup.textCol, TextUnits.intToPackedLong(14), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 3072, 0, 131058,
                )
            }
            // Composable bodies end with Unit so the Function2 contract still yields a value.
            Unit
        }

        1 -> {
            val composer = first as Composer
            val changed = second as Int
            // Unlike branch 0, the skip decision is handed to shouldExecute. It receives whether
            // the two low flag bits differ from 2, together with bit 0, and a false result skips
            // the group.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The content description is fetched through the composer from R.string.close
                // rather than written inline like the text labels. The 4 passed last differs from
                // the 12 used by the vector-icon branches.
                IconComposable.icon(
                    AuthHeaders.closeIcon(),
                    AppUtils.getString2(R.string.close, composer),
                    null,
                    Color2.unspecified,
                    composer,
                    3072,
                    4,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is the only text here that carries a modifier: padding of 8 applied to
                // ModifierCompanion.instance.
                val color = Color2.unspecified
                TextComposables.text(
                    "←",
                    PaddingModifiers.padding(ModifierCompanion.instance, 8), color, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 438, 0, 131064,
                )
            }
            Unit
        }

        // Restart lambda: re-runs the composable with updated change flags.
        3 -> {
            val composer = first as Composer
            // Passes updateChangedFlags(1) instead of the incoming flags. Bit 0 set in the changed
            // value asks Compose to run showDivider rather than skip it. The second argument is
            // never read in this branch.
            BrowserScreens.showDivider(updateChangedFlags(1), composer)
            Unit
        }

        // The first argument is ignored. The second must be a FilterItem, and the label of its
        // kind is returned.
        4 -> {
            (second as FilterItem).kind.label()
        }

        // Orders strings by length, longest first.
        5 -> {
            // Worked example: with first "ab" and second "abcd", 4.compareTo(2) = 1, so "ab" sorts
            // after "abcd". Equal lengths give 0, leaving those strings in whatever order the sort
            // keeps for ties.
            val firstText = first as String
            (second as String).length.compareTo(firstText.length)
        }

        // Same skip test as branch 0. Like branch 11 it uses ChipGroup.textCol, but it passes no
        // font size.
        6 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "⋯",
                    null, ChipGroup.textCol, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131066,
                )
            }
            Unit
        }

        // No colour or size is set here (0L in both slots), so only the string and the trailing
        // masks distinguish this body from branches 8, 13 and 27.
        7 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "Отправить",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                )
            }
            Unit
        }

        8 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "Удалить",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                )
            }
            Unit
        }

        // Variants 9 and 10 emit the same text with identical arguments.
        9 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The colour is read from whatever AppThemeKey.local provides at this point in
                // composition. It is passed just before the composer, in the slot where branches
                // using ChipGroup.textCol pass null.
                val themeKey = AppThemeKey.local
                TextComposables.text(
                    "✕",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composer.consume(themeKey).closeColor, composer, 6, 0, 65534,
                )
            }
            Unit
        }

        10 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val themeKey = AppThemeKey.local
                TextComposables.text(
                    "✕",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composer.consume(themeKey).closeColor, composer, 6, 0, 65534,
                )
            }
            Unit
        }

        11 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "✕",
                    null, ChipGroup.textCol, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131066,
                )
            }
            Unit
        }

        // Same shape as branch 9, except that it takes backColor from the theme instead of
        // closeColor.
        12 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val themeKey = AppThemeKey.local
                TextComposables.text(
                    "‹",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composer.consume(themeKey).backColor, composer, 6, 0, 65534,
                )
            }
            Unit
        }

        13 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "Не выбрано",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                )
            }
            Unit
        }

        // Uses themedText with the theme's arrowStyle. The else branch has this same body, so any
        // out-of-range variant also renders this arrow.
        14 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "←",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composer.consume(AppThemeKey.local).arrowStyle, composer, 6, 0, 131070,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // This is the only themedText call that also sets a colour (ChipGroup.textCol) and a size
        // of 14. Its trailing Ints therefore differ from those of branches 16 to 22.
        15 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Поиск",
                    null, ChipGroup.textCol, TextUnits.intToPackedLong(14), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24582, 0, 262122,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Branches 16 to 22 share one body shape and differ only in the fixed label string.
        16 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Пометить непрочитанным",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        17 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Название группы",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        18 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Поиск пользователя",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        19 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Минимум 2 символа",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        20 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Изменить сообщение",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        21 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Удалить сообщение?",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        22 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "Сообщение будет удалено для всех участников.",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Vector-icon body: it emits nothing textual and draws a cached back-arrow image.
        23 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Builds the back-arrow vector once and caches it.
                var arrowBack = NavigationIconCache.arrowBack
                // Null means the vector has not been built yet. The first run builds it, and every
                // later run reuses the stored instance.
                if (arrowBack == null) {
                    val builder = ImageVectorBuilder(
                        "AutoMirrored.Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96,
                    )
                    val defaultFillType = VectorPath.defaultFillType
                    val fill = SolidBrush(Color2.black)
                    // In the 24 by 24 viewport this traces a shaft from x = 20 to x = 7.83 between
                    // y = 11 and y = 13, and a head through (12, 4), (4, 12) and (12, 20). For
                    // example, lineToRelative(5.59, -5.59) from (7.83, 11) reaches (13.42, 5.41).
                    val path = IconPathBuilder(3)
                    path.moveTo(20.0f, 11.0f)
                    path.horizontalLineTo(7.83f)
                    path.lineToRelative(5.59f, -5.59f)
                    path.lineTo(12.0f, 4.0f)
                    path.lineToRelative(-8.0f, 8.0f)
                    path.lineToRelative(8.0f, 8.0f)
                    path.lineToRelative(1.41f, -1.41f)
                    path.lineTo(7.83f, 13.0f)
                    path.horizontalLineTo(20.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    // The path nodes are added with a solid black fill before build() turns the
                    // builder into the image.
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    arrowBack = builder.build()
                    // Writing back to the shared cache is what lets later compositions, in any
                    // instance of this class, skip the build.
                    NavigationIconCache.arrowBack = arrowBack
                }
                // No content description is passed here, unlike the close icon in branch 1.
                IconComposable.icon(arrowBack, null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Same pattern as branch 23, using CloseIconCache. The only difference in the builder
        // arguments is false in place of true in the eighth position.
        24 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Builds the close-cross vector once and caches it.
                var closeIcon = CloseIconCache.icon
                if (closeIcon == null) {
                    val builder = ImageVectorBuilder(
                        "Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                    )
                    val defaultFillType = VectorPath.defaultFillType
                    val fill = SolidBrush(Color2.black)
                    val path = IconPathBuilder(3)
                    // The outline visits twelve corners, (19, 6.41), (17.59, 5), (12, 10.59) and
                    // so on, forming two diagonal bars that cross at (12, 12). Each inner corner
                    // lies 1.41 from the centre along an axis.
                    path.moveTo(19.0f, 6.41f)
                    path.lineTo(17.59f, 5.0f)
                    path.lineTo(12.0f, 10.59f)
                    path.lineTo(6.41f, 5.0f)
                    path.lineTo(5.0f, 6.41f)
                    path.lineTo(10.59f, 12.0f)
                    path.lineTo(5.0f, 17.59f)
                    path.lineTo(6.41f, 19.0f)
                    path.lineTo(12.0f, 13.41f)
                    path.lineTo(17.59f, 19.0f)
                    path.lineTo(19.0f, 17.59f)
                    path.lineTo(13.41f, 12.0f)
                    path.lineTo(19.0f, 6.41f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    closeIcon = builder.build()
                    CloseIconCache.icon = closeIcon
                }
                // The icon is drawn from the cached instance whether it was just built or reused.
                IconComposable.icon(closeIcon, null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Uses ChipGroup.fillCol as the text colour rather than textCol.
        25 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "Добавить вложенную задачу",
                    null, ChipGroup.fillCol, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131066,
                )
            }
            Unit
        }

        // Uses ChipGroup.destructiveRed for the label colour. Branch 27 shows its related text
        // with no colour set.
        26 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "Удалить задачу",
                    null, ChipGroup.destructiveRed, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                    0, 131066,
                )
            }
            Unit
        }

        27 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextComposables.text(
                    "Удалить задачу?",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                )
            }
            Unit
        }

        28 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Size 18 is larger than the 14 used in branches 0 and 15. The 3078 changed value
                // differs from branch 11, which shows the same string with no size.
                val fontSize = TextUnits.intToPackedLong(18)
                TextComposables.text(
                    "✕",
                    null, ChipGroup.textCol, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078,
                    0, 131058,
                )
            }
            Unit
        }

        else -> {
            // Reached for every variant outside 0 to 28, and behaves exactly like branch 14.
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                TextComposables.themedText(
                    "←",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composer.consume(AppThemeKey.local).arrowStyle, composer, 6, 0, 131070,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
