/*
 * Keys a back handler by owner and compositeKey; equals and hashCode both use the two fields, so
 * two instances match only when both are equal.
 */
package app.chat

/** Identifies a back handler by its owner and composite key. */
class BackHandlerInfo(
    val compositeKey: Long,
    val owner: Any,
) : bb.k0_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BackHandlerInfo) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return compositeKey == other.compositeKey
    }

    /**
     * For example, owner hash 2 and compositeKey 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = owner.hashCode() * 31 + compositeKey.hashCode()

    override fun toString(): String = "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
