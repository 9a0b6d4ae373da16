/*
 * Orders rooms or messages depending on kind: rooms compare their last activity and messages their
 * ids, each through cd.a_2.e.
 */
package app.talk;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    // Kind 0 sorts rooms by last activity, newest first; other kinds sort messages by id.
    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                // object2 comes first here, the reverse of the message cases, which turns the room
                // order around.
                return cd.a_2.e(((TalkRoom) object2).getLastActivity(), ((TalkRoom) object).getLastActivity());
            case 1:
                return cd.a_2.e(((TalkMessage) object).getId(), ((TalkMessage) object2).getId());
            default:
                return cd.a_2.e(((TalkMessage) object).getId(), ((TalkMessage) object2).getId());
        }
    }
}
