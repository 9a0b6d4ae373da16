package app.compose.ui

import app.mail.SieveRule

/** Adds [rule] at the end of the Sieve rules; kind is the caller's action kind. */
class RuleInsertion(private val kind: Int, private val rule: SieveRule) : (List<SieveRule>) -> List<SieveRule> {
    override fun invoke(rules: List<SieveRule>): List<SieveRule> = rules + rule
}

/** Drops the rule at [index]; an index out of range leaves the rules unchanged. */
class RuleRemoval(private val index: Int, private val kind: Int) : (List<SieveRule>) -> List<SieveRule> {
    override fun invoke(rules: List<SieveRule>): List<SieveRule> = rules.filterIndexed { i, _ -> i != index }
}

/** Puts [rule] in place of the rule at [index]; an index out of range leaves the rules unchanged. */
class RuleReplacement(private val index: Int, private val rule: SieveRule, private val kind: Int) :
    (List<SieveRule>) -> List<SieveRule> {
    override fun invoke(rules: List<SieveRule>): List<SieveRule> =
        rules.mapIndexed { i, old -> if (i == index) rule else old }
}
