package app.mail

import vo.c_2 as JsonObject

/** Flip one rule's `enable` flag in the cached rules list (optimistic). */
class SieveRuleToggle(private val ruleIndex: Int, private val enabled: Boolean) :
	(List<SieveRule>) -> List<SieveRule> {
	override fun invoke(rules: List<SieveRule>): List<SieveRule> {
		val updated = rules.toMutableList()
		// An out-of-range index returns an unchanged copy.
		if (ruleIndex in updated.indices) {
			val rule = updated[ruleIndex]
			// Parsing a copy leaves the original rule's JSON unmutated.
			val json = JsonObject(rule.script.toString())
			json.put("enable", enabled)
			updated[ruleIndex] = SieveRule(json)
		}
		return updated
	}
}
