package app.files

/** A file the server created from a template: its id and name (the OCS answer's "fileid" and "basename"). */
class CreatedFile(@JvmField val fileId: Long, @JvmField val name: String)
