package ka

import androidx.sqlite.SQLiteStatement

/** androidx.sqlite SQLiteStatement: n = bindText (null binds NULL), D = getText, O = step. */
interface c_2 : SQLiteStatement {
    fun n(index: Int, value: String?) = if (value == null) bindNull(index) else bindText(index, value)

    fun D(index: Int): String = getText(index)

    fun O(): Boolean = step()

    companion object {
        /** The statement as a c_2. */
        @JvmStatic
        fun of(statement: SQLiteStatement): c_2 =
            statement as? c_2 ?: object : c_2, SQLiteStatement by statement {}
    }
}
