package app.multi

/** A view binding whose root is the attachment panel. */
interface Attachment : androidx.viewbinding.ViewBinding
