package app.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** QR login text -> credentials, as the QR login reads it: parseCredentials(stripLoginPrefix(text)). */
class LoginUrlParserTest {

    private fun parse(text: String) = LoginUrlParser.parseCredentials(LoginUrlParser.stripLoginPrefix(text))

    @Test
    fun loginTextGivesCredentials() {
        assertEquals(
            CredentialParams("https://cloud.example.com", "alice", "p@ss&word"),
            parse("f7://login/server:https://cloud.example.com&user:alice&password:p%40ss&word")
        )
        // One-time login, keys in any order; the first of a repeated key wins.
        assertEquals(
            CredentialParams("https://s.example", "bob", "x"),
            parse("f7://onetime-login/user:bob&password:x&server:https://s.example&user:eve")
        )
        // A value with a bad percent escape is kept raw.
        assertEquals("p%zz", parse("f7://login/server:s&user:u&password:p%zz")?.password)
    }

    @Test
    fun incompleteLoginTextGivesNull() {
        assertNull(parse("f7://login/"))
        assertNull(parse("f7://login/server:https://s.example&user:u"))
        assertNull(parse("f7://login/server:https://s.example&user:&password:p"))
        assertNull(parse("f7://login/server: &user:u&password:p"))
    }
}
