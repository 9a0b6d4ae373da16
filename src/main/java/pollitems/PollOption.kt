package pollitems

/** One answer of a poll being written; its text starts blank. */
class PollOption {
    var text: String = ""
}
