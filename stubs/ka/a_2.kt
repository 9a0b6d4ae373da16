package ka

import androidx.sqlite.SQLiteConnection

/** androidx.sqlite SQLiteConnection: S = prepare. */
interface a_2 : SQLiteConnection {
    fun S(sql: String): c_2 = c_2.of(prepare(sql))

    companion object {
        /** The connection as an a_2. */
        @JvmStatic
        fun of(connection: SQLiteConnection): a_2 =
            connection as? a_2 ?: object : a_2, SQLiteConnection by connection {}
    }
}
