package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.colorSecondary
import app.logging.AppUtils
import ru.torvanex.pelrotra.mobile.R
import java.time.ZoneId
import app.ui.compose2.Palette as AppColors

/**
 * Content of the app's text and outlined buttons; [index] selects which one is drawn.
 */
class ActionButtonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction and never changed, so one instance always draws the same content;
     * values from 0 to 28 pick their own branch and any other value, negative ones included, falls
     * to the last branch.
     */
    private val index: Int
    constructor(index: Int) {
        this.index = index
    }

    // A button's content is called as (RowScope, Composer, changed): hand it to the composable invoke.
    private val content: @Composable RowScope.() -> Unit = { invoke(this) }

    /**
     * The untyped three-argument call is the form a button's content slot receives: p1 goes on as
     * the receiver, p2 must be the Composer and p3 the Int of change flags, and a wrong type there
     * throws a cast exception before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Each branch emits only children of the button's row, so the button supplies the spacing
        // and alignment unless a branch adds its own Row.
        when (index) {
            // Index 0 emits nothing, leaving the button with empty content.
            0 -> { }
            1 -> {
        // maxLines = 1 keeps the glyph from wrapping in a narrow button.
        Text(
            text = "↻",
            maxLines = 1,
            style = p2.qa_2.a.current.m
        )
            }
            2 -> {
        // A null contentDescription leaves the icon out of accessibility, so the Text beside it is
        // what gets announced.
        Icon(
            painter = painterResource(R.drawable.ic_check_circle_outlined),
            contentDescription = null,
            tint =  colorResource(R.color.high_emphasis_text),
        )

        // A Spacer with only end padding takes that padding as its width, so this leaves an 8dp
        // gap between icon and text.
        Spacer(modifier = Modifier.padding(end = 8.dp))
        Text(AppUtils.getString2(R.string.online_status), color = colorResource(R.color.high_emphasis_text), fontWeight = w4.s_2.i0)
            }
            3 -> {
        Icon(
            painter = painterResource(R.drawable.baseline_chat_bubble_outline_24),
            contentDescription = null,
            tint =  colorResource(R.color.high_emphasis_text),
        )
        Spacer(modifier = Modifier.padding(end = 8.dp))
        Text(AppUtils.getString2(R.string.status_message), color = colorResource(R.color.high_emphasis_text), fontWeight = w4.s_2.i0)
            }
            4 -> {
        // This inner Row fills the button's width and centers icon and text vertically, with its
        // own 16dp start and 8dp top inset.
        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_account_plus),
                contentDescription = null,
                tint = colorResource(R.color.high_emphasis_text)
            )
            // The gap here is 16dp, twice the 8dp used by the icon-and-text branches 2 and 3.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                AppUtils.getString2(R.string.nc_account_chooser_add_account),
                color = colorResource(id = R.color.high_emphasis_text),
                fontWeight = w4.s_2.i0
            )
        }
            }
            5 -> {
        // Same layout as branch 4, plus 16dp bottom padding below the row.
        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = null,
                tint = colorResource(R.color.high_emphasis_text)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                AppUtils.getString2(R.string.nc_settings),
                color = colorResource(id = R.color.high_emphasis_text),
                fontWeight = w4.s_2.i0
            )
        }
            }
            6 -> {
        // Only this branch colors its label with the theme's error color.
        Text(AppUtils.getString2(R.string.nc_delete), color = app.ui.theme.error)
            }
            7 -> {
        // Branches 7 to 13 show a resource string in the default text color.
        Text(AppUtils.getString2(R.string.close))
            }
            8 -> {
        Text(AppUtils.getString2(R.string.set))
            }
            9 -> {
        Text(AppUtils.getString2(R.string.pin_24hr))
            }
            10 -> {
        Text(AppUtils.getString2(R.string.pin_7_days))
            }
            11 -> {
        Text(AppUtils.getString2(R.string.pin_30_days))
            }
            12 -> {
        Text(AppUtils.getString2(R.string.until_unpin))
            }
            13 -> {
        Text(AppUtils.getString2(R.string.custom))
            }
            14 -> {
        // Branches 14 to 17 use fixed literals rather than string resources, so these labels do
        // not change with the device language.
        Text("OK")
            }
            15 -> {
        Text("Cancel")
            }
            16 -> {
        Text("Закрыть")
            }
            17 -> {
        Text("Отмена")
            }
            18 -> {
        // Branches 18 to 22 and 24 to 28 color text from the Palette alias, each with a fixed
        // entry chosen by the branch.
        Text(
            "Удалить календарь",
            color = AppColors.scrim
        )
            }
            19 -> {
        Text(
            "Отмена",
            color = AppColors.surfaceVariant
        )
            }
            20 -> {
        Text(
            "Не повторять",
            color = AppColors.surfaceVariant
        )
            }
            21 -> {
        Text(
            "Отменить изменения",
            color = AppColors.scrim
        )
            }
            22 -> {
        Text(
            "Продолжить редактирование",
            color = AppColors.primaryContainer
        )
            }
            23 -> {
        Text(
            ZoneId.systemDefault().id,
            color = colorSecondary,
            fontSize = 14.sp
        )
            }
            24 -> {
        Text(
            "Показать занятость участников",
            color = AppColors.surface,
            fontSize = 13.sp
        )
            }
            25 -> {
        // Identical in text and color to branch 19.
        Text(
            "Отмена",
            color = AppColors.surfaceVariant
        )
            }
            26 -> {
        Text(
            text = "ОК",
            color = AppColors.surface
        )
            }
            27 -> {
        Text(
            text = "Отмена",
            color = AppColors.surfaceVariant,
        )
            }
            28 -> {
        // Draws the close glyph at 20sp, larger than the default text size used by most other
        // branches.
        Text(
            text = "✕",
            fontSize = 20.sp,
            color = AppColors.surfaceVariant
        )
            }
            else -> {
        // The fallback repeats branch 28 exactly, so for example index 29 or -1 also shows the
        // close glyph.
        Text(
            text = "✕",
            fontSize = 20.sp,
            color = AppColors.surfaceVariant
        )
            }
        }
    }
}
