package app.chat.ui2

import app.files.CreatedFile

/** Readers of an OCS answer's data object, picked by kind: 25 the text workspace's direct URL, 26 the template folder, 27 the file created from a template. */
class GridSpec(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val data = input as vo.c_2
        return when (kind) {
            25 -> data.p("url", "")
            26 -> data.p("template_path", "")
            27 -> data.o(0L, "fileid").takeIf { it > 0L }?.let { CreatedFile(it, data.p("basename", "")) }
            else -> throw IllegalArgumentException("GridSpec kind $kind")
        }
    }
}
