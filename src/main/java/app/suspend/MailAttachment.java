package app.suspend;

/** The base of ResumeTag (its only subclass in the sources); it has no members of its own. */
public abstract class MailAttachment {
}
