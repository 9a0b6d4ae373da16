package app.coroutines2

import app.api.ApiService
import app.network.HttpClientFactory
import app.search.UserManager
import mappers.UserMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import users.ConversationUser

/** The current user, as DeviceSupport builds its provider: picked from the stored users, and moved on when it is deleted. */
@RunWith(RobolectricTestRunner::class)
class CurrentUserProviderTest {
    @Test
    fun firstStoredUserBecomesCurrentAndDeletionMovesItOn() {
        val dao = HttpClientFactory()
        val alice = dao.insert(UserMapper.toEntity(ConversationUser(userId = "alice", baseUrl = "https://a.example")))
        dao.insert(UserMapper.toEntity(ConversationUser(userId = "bob", baseUrl = "https://b.example")))
        val userManager = UserManager(ApiService(HttpClientFactory()))

        // No user is current yet: the first stored one is made current and given.
        assertEquals("alice", CurrentUserProvider(userManager).currentUser().blockingGet()?.userId)
        val stored = userManager.getUserWithId(alice).blockingGet() as ConversationUser
        assertEquals(true, stored.current)

        // Deleting the current user makes the next one current.
        assertEquals(true, userManager.markUserForDeletion(alice).blockingGet())
        val deleted = userManager.getUserWithId(alice).blockingGet() as ConversationUser
        assertEquals(true, deleted.scheduledForDeletion)
        assertFalse(deleted.current)
        assertEquals("bob", (userManager.getCurrentUser().blockingGet() as ConversationUser).userId)
    }
}
