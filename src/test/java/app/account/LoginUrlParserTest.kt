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
            parse("app://login/server:https://cloud.example.com&user:alice&password:p%40ss&word")
        )
        // One-time login, keys in any order; the first of a repeated key wins.
        assertEquals(
            CredentialParams("https://s.example", "bob", "x"),
            parse("app://onetime-login/user:bob&password:x&server:https://s.example&user:eve")
        )
        // A value with a bad percent escape is kept raw.
        assertEquals("p%zz", parse("app://login/server:s&user:u&password:p%zz")?.password)
    }

    @Test
    fun incompleteLoginTextGivesNull() {
        assertNull(parse("app://login/"))
        assertNull(parse("app://login/server:https://s.example&user:u"))
        assertNull(parse("app://login/server:https://s.example&user:&password:p"))
        assertNull(parse("app://login/server: &user:u&password:p"))
    }
}
