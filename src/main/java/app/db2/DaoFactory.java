/*
 * Provides DAOs lazily over one TalkDatabase_Impl: the kind passed to the constructor fixes which
 * DAO class a() builds. Each call to a() creates a new instance bound to the same database.
 */
package app.db2;

import app.chat.store.ChatConverters;
import app.chat.store.ConversationDaoImpl;
import app.chat.store.PreferenceStore;
import app.dao.EntityDao;
import app.lambdas.ObserverDao;
import ru.pelrotra.talk.data.source.local.TalkDatabase_Impl;

public final class DaoFactory implements dm.a_2 {
    /**
     * Set once in the constructor and never changed, so every call to a() on one factory yields
     * the same DAO type.
     */
    public final int id;
    public final TalkDatabase_Impl database;

    public DaoFactory(TalkDatabase_Impl talkDatabase_Impl, int kind) {
        this.id = kind;
        this.database = talkDatabase_Impl;
    }

    public final Object a() {
        int i = this.id;
        TalkDatabase_Impl talkDatabase_Impl = this.database;
        // Kinds 0 to 3 give EntityDao, ConversationDaoImpl, ChatConverters and PreferenceStore.
        // Any other value, negative ones included, falls to ObserverDao, so an unexpected kind
        // never throws.
        switch (i) {
            case 0: {
                int initMarker = TalkDatabase_Impl.initMarker;
                return new EntityDao(talkDatabase_Impl);
            }
            case 1: {
                int initMarker = TalkDatabase_Impl.initMarker;
                return new ConversationDaoImpl(talkDatabase_Impl);
            }
            case 2: {
                int initMarker = TalkDatabase_Impl.initMarker;
                return new ChatConverters(talkDatabase_Impl);
            }
            case 3: {
                int initMarker = TalkDatabase_Impl.initMarker;
                return new PreferenceStore(talkDatabase_Impl);
            }
            default: {
                int initMarker = TalkDatabase_Impl.initMarker;
                return new ObserverDao(talkDatabase_Impl);
            }
        }
    }
}
