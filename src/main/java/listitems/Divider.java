package listitems;

/** A divider row of a list, told apart from its items by type only (FilterParticipantsCollector drops it). */
public final class Divider {
}
