/*
 * Wraps a repository call for one ConversationUser as a Callable; which constructor is used
 * decides the mode.
 */
package app.search;

import app.data.ApiRepository;
import app.data.ApiService;
import app.lockscreen.SharedHelpers;
import users.ConversationUser;

import java.util.concurrent.Callable;

public final class CallableSearchTask implements Callable {
    // 0 inserts or updates depending on the token, 1 always updates
    public final int mode;
    public final UserManager owner;
    public final ConversationUser request;
    /**
     * Putting UserManager first selects mode 1, whose call returns countFor directly.
     */
    public CallableSearchTask(UserManager userManager, ConversationUser conversationUser) {
        this.mode = 1;
        this.owner = userManager;
        this.request = conversationUser;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.mode;
        UserManager userManager = this.owner;
        switch (i) {
            case 0:
                // The repository must be an ApiService, or the casts below throw.
                ApiRepository apiRepository = userManager.repository;
                ConversationUser conversationUser = this.request;
                // A null token leads to an insert: the user becomes an entity through
                // SharedHelpers.toEntity, and the insert result is narrowed to int, keeping only
                // its low 32 bits, then boxed.
                if (conversationUser.token == null) {
                    ApiService apiService = (ApiService) apiRepository;
                    return Integer.valueOf((int) apiService.dao.insert(SharedHelpers.toEntity(conversationUser)));
                }
                return ((ApiService) apiRepository).countFor(conversationUser);
            default:
                return ((ApiService) userManager.repository).countFor(this.request);
        }
    }

    /**
     * Putting ConversationUser first selects mode 0.
     */
    public CallableSearchTask(ConversationUser conversationUser, UserManager userManager) {
        this.mode = 0;
        this.request = conversationUser;
        this.owner = userManager;
    }
}
