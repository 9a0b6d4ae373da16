/*
 * Runs one of two actions, chosen by mode. Mode 0 sends a Deck card reorder request through the
 * board view model's API, and any other mode removes one entry from a copied list and passes the
 * joined tags to a callback. The position field is the target stack id in the first case and a
 * list index in the second.
 */
package app.board;

import app.account.DeckApi;

import app.auth.AuthSession;

import app.collections.CollectionUtils;

import app.functions.Action;

import app.functions.ValueCallback2;

import app.json.JsonObject2;

import app.mail.ComposeScreens;

import java.util.ArrayList;

import kotlin.Unit;

public final class CardReorderAction implements Action
{
    public final int mode;
    public final int position;
    public final Object callback;
    public final Object data;
    public final Object receiver;

    public CardReorderAction(Object receiver, Object callback, Object data, int position, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.callback = callback;
        this.data = data;
        this.position = position;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                {
                    BoardViewModel viewModel = (BoardViewModel) receiver;
                    AuthSession account = (AuthSession) callback;
                    CardModel card = (CardModel) data;
                    DeckApi api = viewModel.boardApi;
                    int id = card.id;
                    api.getClass();
                    JsonObject2 body = new JsonObject2();
                    // put takes the value first and the key second. The order sent is always 0.
                    body.put(position, "stackId");
                    body.put(0, "order");
                    // Builds the URL as the session's API base followed by /cards/{id}/reorder and
                    // sends it with PUT; for example, card id 42 gives base/cards/42/reorder.
                    api.requestJson(account, "PUT", api.buildApiBaseUrl(account) + "/cards/" + id + "/reorder", body);
                    break;
                }
            default:
                {
                    ArrayList list = (ArrayList) receiver;
                    ValueCallback2 listener = (ValueCallback2) callback;
                    String text = (String) data;
                    // Removing from a copy leaves the receiver list unchanged. remove(int) throws
                    // IndexOutOfBoundsException when position is outside the list.
                    ArrayList list1 = CollectionUtils.copyList(list);
                    list1.remove(position);
                    listener.invoke(ComposeScreens.joinTags(text, list1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
