/*
 * Draws a label picker panel: a title, then one row per available label with a checkbox and a
 * chip, or a notice when there are none, and finally a done button. It keeps no state of its own.
 * Checked marks are derived from the selected list on each composition, and every toggle is handed
 * to onToggle, so the caller must update selected for a change to show.
 */
package app.mail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.UiComponents
import app.ui.compose2.Palette as ThemeColors
import app.ui.compose2.tappable

@Composable
fun LabelEditorContent(onDone: () -> Unit, labels: kotlin.collections.List<app.mail.MailTag>, selected: kotlin.collections.List<app.mail.MailTag>, onToggle: (app.mail.MailTag) -> Unit) {
    // onDone is passed to tappable on the whole surface as well as to the button at the bottom.
    Surface(
        modifier = Modifier.fillMaxWidth(0.92f).tappable(onDone),
        shape = RoundedCornerShape(16.dp),
        color = androidx.compose.ui.graphics.Color(o3.r_2.c.toULong()),
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = h3.c_2.m0,
        ) {
            Text(
                "Изменить метки",
                color = ThemeColors.textPrimary,
                fontWeight = w4.s_2.h0,
                style = p2.qa_2.a.current.h.copy(fontSize = 18.sp),
            )
            // With no labels only the notice shows, but the done button still appears below it.
            if (labels.isEmpty()) {
                Text("Нет доступных меток", color = ThemeColors.textSecondary)
            } else {
                labels.forEach { lb ->
                    val checked = selected.any { it.imapLabel == lb.imapLabel && lb.imapLabel.isNotBlank() }
                    // Tapping the row or the checkbox calls onToggle with the same label.
                    Row(
                        Modifier.fillMaxWidth().heightIn(min = 36.dp).clip(RoundedCornerShape(10.dp)).background(ThemeColors.background).clickable { onToggle(lb) }.padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = h3.c_2.k0,
                    ) {
                        Checkbox(checked, { onToggle(lb) }, colors = CheckboxDefaults.colors(checkedColor = ThemeColors.accent))
                        LabelChip(lb)
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            UiComponents.textButton("Готово", onDone, Modifier.fillMaxWidth())
        }
    }
}
