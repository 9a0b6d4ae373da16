/*
 * Bundles one deferred action whose target object, boolean and branch are fixed at construction;
 * a() runs the branch chosen by type. The branches build a connection-timeout report from the
 * writer and reader pools, set or clear the file selection in a browser's state, set a talk mute
 * state, or offer Unit to a chat session's current channel.
 */
package app.database;

import android.database.SQLException;

import app.chat.dispatch.ChatDispatchSession;
import app.collections.CollectionUtils;
import app.collections.CollectionUtils2;
import app.core2.ChatRoute;
import app.files.BrowserViewModel;
import app.files.FileItem;
import app.files.FilesUiState;
import app.flow.ChannelSession;
import app.flow.ChannelSink;
import app.flow.MutableStateFlow;
import app.functions.Action;
import kotlin.Unit;
import app.talk.state.TalkState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class MultiTask implements Action {
    public final int type;
    public final Object the;
    public final boolean boolArg0;

    /**
     * The two constructors differ only in argument order and fill the same fields.
     */
    public MultiTask(Object callback, boolean flag, int type) {
        this.type = type;
        this.the = callback;
        this.boolArg0 = flag;
    }

    public MultiTask(boolean flag, Object callback, int type) {
        this.type = type;
        this.boolArg0 = flag;
        this.the = callback;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                ImageAnalysisRequest imageAnalysisRequest = (ImageAnalysisRequest) this.the;
                // boolArg0 names the connection kind in the message: true reports a reader, false
                // a writer.
                String role = this.boolArg0 ? "reader" : "writer";
                StringBuilder sb = new StringBuilder("Timed out attempting to acquire a ");
                sb.append(role);
                sb.append(" connection.\n\nWriter pool:\n");
                imageAnalysisRequest.writerPool.dumpPool(sb);
                sb.append("Reader pool:\n");
                imageAnalysisRequest.readerPool.dumpPool(sb);
                String message = sb.toString();
                try {
                    // Always throws; the statement after it is never reached.
                    ChatRoute.log(5, message);
                    throw null;
                } catch (SQLException e) {
                    int mode = imageAnalysisRequest.logLevel;
                    if (mode == 1) {
                        throw e;
                    }
                    if (mode == 2) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                sm.x0_2 mutableStateFlow = ((BrowserViewModel) this.the).stateFlow;
                // true clears the selection to an empty set, and false selects every listed item
                // by its relative path. Both copies pass the same other arguments, so only that
                // set differs.
                if (this.boolArg0) {
                    mutableStateFlow.k(null, FilesUiState.copy((FilesUiState) mutableStateFlow.getValue(), false, null, null, null, null, false, null, null, null, null, null, null, kotlin.collections.SetsKt.emptySet(), null, null, null, null, null, null, null, null, null, null, false, null, null, 134209535));
                } else {
                    Iterable listItems = BrowserViewModel.toListItems((FilesUiState) mutableStateFlow.getValue());
                    ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(listItems, 10));
                    Iterator it = listItems.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((FileItem) it.next()).relativePath);
                    }
                    // Converting to a set drops duplicate paths: items at a, b and a again give
                    // the selection {a, b}.
                    Set set = CollectionUtils.toSet(arrayList);
                    mutableStateFlow.k(null, FilesUiState.copy((FilesUiState) mutableStateFlow.getValue(), false, null, null, null, null, false, null, null, null, null, null, null, set, null, null, null, null, null, null, null, null, null, null, false, null, null, 134209535));
                }
                return Unit.INSTANCE;
            case 2:
                ((TalkState) this.the).muteState.setMuted(this.boolArg0);
                return Unit.INSTANCE;
            default:
                ChatDispatchSession chatDispatchSession = (ChatDispatchSession) this.the;
                boolean shouldEmit = this.boolArg0;
                Object unit = Unit.INSTANCE;
                // Offers only when boolArg0 is true and currentChannel returns non-null. Unit is
                // returned either way, so a missing channel is not an error.
                if (shouldEmit) {
                    ChannelSession currentChannel = chatDispatchSession.currentChannel();
                    if (currentChannel != null) {
                        ((ChannelSink) currentChannel).offer(unit);
                    }
                }
                return unit;
        }
    }
}
