/*
 * Supplies Room's insert adapter with its SQL and parameter binding for each kind. createQuery
 * picks the statement and bind fills its parameters, and both branch on the same kind field, so
 * each entity must belong to its kind's table.
 */
package app.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.chat.model.ConversationKey;

/**
 * A DAO's insert adapter, made once by each DAO owner (kind 0 SyncRepository, the contacts table,
 * 1 DaoDependencies, 9 the chat PreferenceStore). Nothing inserts through kind 1 and no caller shows
 * its rows, so it has no statement.
 */
public final class ValueCache extends EntityInsertAdapter<Object> {
    public final int kind;

    public ValueCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "INSERT OR REPLACE INTO `contacts` (`accountKey`,`uid`,`displayName`,`email`,`phone`,`bookName`,"
                    + "`photoBase64`,`photoMimeType`,`organization`,`title`,`address`,`website`,`birthday`,`emails`,"
                    + "`phones`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        // Any kind other than 0 and 9, kind 1 included, fails here instead of producing SQL.
        if (kind != 9) {
            throw new UnsupportedOperationException("no insert statement for kind " + kind);
        }
        return "INSERT OR REPLACE INTO `ChatBlocks` (`id`,`internalConversationId`,`threadId`,`newestMessageId`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 0) {
            Contact c = (Contact) entity;
            // The order matches the column list of the kind 0 statement, with one value per
            // placeholder.
            String[] values = {c.getAccountKey(), c.getUid(), c.getDisplayName(), c.getEmail(), c.getPhone(),
                    c.getBookName(), c.getPhotoBase64(), c.getPhotoMimeType(), c.getOrganization(), c.getTitle(),
                    c.getAddress(), c.getWebsite(), c.getBirthday(), c.getEmails(), c.getPhones()};
            for (int i = 0; i < values.length; i++) {
                // Statement parameters count from 1, so array index 0 binds parameter 1.
                statement.bindText(i + 1, values[i]);
            }
            return;
        }
        // Every kind except 0 reaches this point, and only kind 9 has a statement, so the entity
        // is taken as a ConversationKey row.
        ConversationKey block = (ConversationKey) entity;
        statement.bindLong(1, block.getId());
        statement.bindText(2, block.getInternalConversationId());
        // threadId may be null; a null is stored as SQL NULL, and any other value as its long.
        if (block.getThreadId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, block.getThreadId());
        }
        statement.bindLong(4, block.getNewestMessageId());
    }
}
