/*
 * Adds nothing to MailAttachment; instances come from the implicit no-argument constructor.
 */
package app.suspend;

public final class ResumeTag extends MailAttachment {
}
