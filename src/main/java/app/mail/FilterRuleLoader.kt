/*
 * When invoked, passes idx to selectedRule.x and then copies the rule's name, first test and first
 * action into the editor's state holders.
 */
package app.mail

import androidx.compose.runtime.MutableState

class FilterRuleLoader(
    val idx: Int, val rule: app.mail.SieveRule,
    val selectedRule: t2.a1_2,
    val ruleName: MutableState<String>,
    val ruleHeader: MutableState<String>,
    val ruleValue: MutableState<String>,
    val ruleAction: MutableState<String>,
    val movePath: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        selectedRule.x(idx)
        ruleName.value = rule.script.optString("name", "")
        val test = rule.tests.firstOrNull()
        // Only the first test is read: its first element fills the header and its third is joined,
        // so ["a", "b"] becomes "a, b"; with no tests both fields keep their old values.
        if (test != null) {
            ruleHeader.value = test.first
            ruleValue.value = test.third.joinToString(", ")
        }
        val action = rule.actions.firstOrNull()
        // Any first action other than fileinto, including no action, selects markread, and
        // movePath changes only for fileinto.
        ruleAction.value = if (action?.optString("type", "") == "fileinto") "fileinto" else "markread"
        if (action != null && action.optString("type", "") == "fileinto") movePath.value = action.optString("mailbox", "")
    }
}
