/*
 * Runs one of two cache operations for a message id as a coroutine body, chosen by caseIndex. Case
 * 0 reads the cached JSON through MailCache.readCachedJson and parses it with
 * MailCache.Companion.parseMessage. Any other case deletes the message file under
 * MailCache.cacheDirFor. invoke builds a fresh instance bound to the given continuation through
 * create, then runs invokeSuspend once with Unit.
 */
package app.mail;

import java.io.File;

import app.auth.AuthSession;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.BuilderUtil;

public final class MessageFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 reads the cached message, anything else deletes its cache file
    public final int caseIndex;
    public final MailCache repository;

    public final AuthSession context;

    public final int messageId;


    public MessageFileCoroutine(MailCache mailCache, AuthSession authSession, int messageId, Continuation continuation, int caseIndex) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.repository = mailCache;
        this.context = authSession;
        this.messageId = messageId;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero index is normalised to 1, which still takes the delete branch because only 0
        // is treated specially.
        switch (this.caseIndex) {
            case 0:
                return new MessageFileCoroutine(this.repository, this.context, this.messageId, continuation, 0);
            default:
                return new MessageFileCoroutine(this.repository, this.context, this.messageId, continuation, 1);
        }
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (this.caseIndex) {
            case 0:
                return ((MessageFileCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MessageFileCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                {
                    // Rethrows if the value this body was resumed with is a failed Result.
                    ResultKt.throwOnFailure(obj);
                    // The cache path is built from the id, e.g. id 42 gives "message-42.json".
                    vo.JsonObject2 cachedJson = repository.readCachedJson(context, "message-" + messageId + ".json");
                    // When readCachedJson returns null, the coroutine result is null and
                    // parseMessage is not called.
                    return cachedJson != null ? MailCache.Companion.parseMessage(cachedJson) : null;
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    // File.delete returns false when nothing was removed, and that boolean becomes
                    // the coroutine's result.
                    return new File(repository.cacheDirFor(context), BuilderUtil.concat(messageId, "message-", ".json")).delete();
                }
        }
    }

}
