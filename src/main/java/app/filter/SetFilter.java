/*
 * MailAttachment subclass whose only constructor hands a Set and QueryParams up.
 */
package app.filter;

import java.util.Set;

import query.QueryParams;

public final class SetFilter extends MailAttachment {
    public SetFilter(Set set, QueryParams queryParams) {
        super(set, queryParams);
    }
}
