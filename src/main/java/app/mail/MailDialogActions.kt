/*
 * Adapts two-argument dialog callbacks of the mail screen to view model actions, with kind
 * choosing the action. Kind 0 saves a title and content through a background TaskContinuation,
 * kind 1 replaces the rule at an index, and any other kind toggles a rule's enabled flag.
 * Arguments are cast unchecked, so a wrong type throws ClassCastException.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession as AccountSettings
import app.compose.ui.RuleReplacement
import app.chat.dispatch.TaskContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MailDialogActions(
    private val viewModel: MailViewModel,
    private val scope: AccountSettings,
    private val kind: Int,
): (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val title = p1 as String
                val content = p2 as String
                val model = viewModel
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = TaskContinuation(model, scope, title, content, null, 7),
                )
            }
            1 -> {
                val index = p1 as Int
                val rule = p2 as SieveRule
                viewModel.updateSieveRules(scope, RuleReplacement(index, rule, 2))
            }
            else -> {
                val ruleId = p1 as Int
                val enabled = p2 as Boolean
                viewModel.updateSieveRules(scope, SieveRuleToggle(ruleId, enabled))
            }
        }
    }
}
