/*
 * Shows one labeled text field for an event draft, with the constructor's kind choosing which
 * draft property is displayed and how edits are handled. invoke passes the composer to
 * runtime.composeWith, which runs Content with the received scope. Kinds 0, 1 and 3 give the field
 * a SettingsChangeHandler built from a numeric selector, the callback and the draft. Kind 2 uses
 * LocationChangeHandler, and every other kind passes the callback on unchanged.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dm.ValueCallback2
import f3.LocationChangeHandler
import q1.a
import q1.r1_2
import q1.u1_2

/** Text field shown inside an event pill; [kind] selects which event property is edited. */
class EventPillContent2(
    private val kind: Int,
    private val onClick: ValueCallback2,
    private val item: CalendarEventDraft,
) : Function3<r1_2, Composer, Int, Unit> {

    override fun invoke(scope: r1_2, composer: Composer, index: Int) = runtime.composeWith(composer) { Content(scope) }

    /**
     * The casts of onClick to function types are unchecked because generic parameters are erased,
     * so only the function's arity is verified at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: r1_2) {
        // Any kind outside 0 to 3, negative ones included, falls through to the attendee field.
        when (kind) {
            0 -> LabeledTextField(
                value = item.title,
                onChange = remember(onClick, item) {
                    // Keying remember on onClick and item rebuilds the handler only when one of
                    // them changes, so recompositions with the same draft reuse it.
                    SettingsChangeHandler(6, onClick as (CalendarEventDraft) -> Unit, item)
                },
                label = "Название",
                modifier = scope.a(Modifier, 1.0f, true),
            )
            // This is the only multi-line field, and it sizes itself through u1_2.f instead of the
            // scope.
            1 -> LabeledTextField(
                value = item.description,
                onChange = remember(onClick, item) {
                    SettingsChangeHandler(4, onClick as (CalendarEventDraft) -> Unit, item)
                },
                label = "Добавьте описание",
                modifier = u1_2.f(Modifier, 1.0f),
                singleLine = false,
            )
            2 -> LabeledTextField(
                value = item.location,
                onChange = remember(onClick) {
                    // Keyed on onClick alone because this handler is never given the draft.
                    LocationChangeHandler(1, onClick)
                },
                label = "Добавить местоположение",
                modifier = scope.a(Modifier, 1.0f, true),
            )
            3 -> LabeledTextField(
                value = item.categories,
                onChange = remember(onClick, item) {
                    SettingsChangeHandler(8, onClick as (CalendarEventDraft) -> Unit, item)
                },
                label = "Категории",
                modifier = scope.a(Modifier, 1.0f, true),
            )
            else -> LabeledTextField(
                value = item.attendeeQuery,
                onChange = onClick as (String) -> Unit,
                label = "Добавить участника",
                modifier = scope.a(Modifier, 1.0f, true),
            )
        }
    }
}
