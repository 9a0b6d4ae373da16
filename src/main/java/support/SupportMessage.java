/*
 * Value record for one support message whose seven final fields all take part in equals, hashCode
 * and toString.
 */
package support;

import java.util.List;

import a3.BuilderUtil;

import i2.HashUtil;

public final class SupportMessage {
    public final long id;
    public final String text;
    public final String createdAt;
    public final boolean outgoing;
    public final String authorLabel;
    /**
     * Typed as Object although the constructor takes a List. Equality and hashing rely on the
     * list's own equals and hashCode.
     */
    public final Object attachments;
    public final boolean read;

    public SupportMessage(long j, String str, String str2, boolean z, String str3, List list, boolean z2) {
        this.id = j;
        this.text = str;
        this.createdAt = str2;
        this.outgoing = z;
        this.authorLabel = str3;
        this.attachments = list;
        this.read = z2;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once, and anything that is not a SupportMessage,
        // including null, returns false.
        if (this != other) {
            if (other instanceof SupportMessage) {
                SupportMessage supportMessage = (SupportMessage) other;
                // text, createdAt, authorLabel and attachments must not be null here, or the
                // equals calls throw NullPointerException.
                if (this.id != supportMessage.id || !this.text.equals(supportMessage.text) || !this.createdAt.equals(supportMessage.createdAt) || this.outgoing != supportMessage.outgoing || !this.authorLabel.equals(supportMessage.authorLabel) || !this.attachments.equals(supportMessage.attachments) || this.read != supportMessage.read) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the same seven fields that equals compares. It starts from Long.hashCode(id)
        // times 31 and adds each later field through the helpers with 31, ending with
        // Boolean.hashCode(read).
        return Boolean.hashCode(this.read) + ((this.attachments.hashCode() + HashUtil.combineString(BuilderUtil.combineBoolean(HashUtil.combineString(HashUtil.combineString(Long.hashCode(this.id) * 31, 31, this.text), 31, this.createdAt), 31, this.outgoing), 31, this.authorLabel)) * 31);
    }

    @Override
    public final String toString() {
        return "SupportMessage(id=" + this.id + ", text=" + this.text + ", createdAt=" + this.createdAt + ", outgoing=" + this.outgoing + ", authorLabel=" + this.authorLabel + ", attachments=" + this.attachments + ", read=" + this.read + ")";
    }
}
