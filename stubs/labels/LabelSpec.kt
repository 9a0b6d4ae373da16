package labels

/** What SwitchedContent kind 3 passes on with its button; nothing reads it. */
class LabelSpec
