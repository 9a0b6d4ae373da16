/*
 * Bundles several RoomViewModel actions into one callable. The mode chosen at construction picks
 * the branch that a() runs, and each branch that calls out passes stateArg along. Modes 0, 1, 2,
 * 4, 5 and the default forward straight to retryLoad, syncSession, reload or refresh. Modes 3, 6
 * and 7 first read the current TalkUiState from viewModel.state and, where needed, pass a copied
 * state to its k method. Mode 6 checks the selected users and the group title before starting
 * TicketActionCoroutine, and mode 7 checks for a room and the query length before starting
 * TalkRefreshCoroutine.
 */
package app.talk;

import java.util.List;

import app.auth.AuthSession;
import support.TicketActionCoroutine;

public final class ChatActions implements dm.a_2 {
    public final RoomViewModel viewModel;
    public final AuthSession stateArg;
    /**
     * All fields are final, so one instance runs the same branch on every call to a(). Values 0 to
     * 7 pick a case; any other value, negatives included, reaches default, which calls refresh
     * just like mode 4.
     */
    public final int mode;

    public ChatActions(RoomViewModel viewModel, AuthSession stateArg, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.stateArg = stateArg;
    }

    @Override
    public final Object a() {
        sm.x0_2 flow;
        TalkUiState current;

        switch (mode) {
            case 0:
                viewModel.retryLoad(stateArg);
                return kotlin.Unit.INSTANCE;

            case 1:
                viewModel.syncSession(stateArg);
                return kotlin.Unit.INSTANCE;

            case 2:
                viewModel.reload(stateArg);
                return kotlin.Unit.INSTANCE;

            // Mode 3 builds a copy of the current state, hands it to flow.k, and only then calls
            // retryLoad, so the copy is passed on before the retry begins.
            case 3:
                flow = viewModel.state;
                current = (TalkUiState) flow.getValue();
                TalkUiState cleared = TalkUiState.copy(current,
                        false, null, null, null, null, null, false, false, 0L, false,
                        false, null, false, null, false, false, false, null, null, null,
                        null, null, false, false, null, true, null, null, false,
                        false, null, null, -0x2000001
                );
                flow.k(null, cleared);
                viewModel.retryLoad(stateArg);
                return kotlin.Unit.INSTANCE;

            case 4:
                viewModel.refresh(stateArg);
                return kotlin.Unit.INSTANCE;

            case 5:
                viewModel.reload(stateArg);
                return kotlin.Unit.INSTANCE;

            case 6:
                RoomViewModel vm = viewModel; // local alias
                flow = vm.state;
                current = (TalkUiState) flow.getValue();
                // selectedUsers comes from the same snapshot that the checks below use and that
                // TicketActionCoroutine later receives, so validation and the coroutine see one
                // list.
                List helperList = current.selectedUsers;

                // Checks run in order: an empty selection is reported before a missing group
                // title, so at most one message is set per call, and the coroutine starts only
                // when both checks pass. The group check applies only when chatType is GROUP and
                // the C0 result of groupTitle is empty; other chat types skip it.
                if (helperList.isEmpty()) {
                    // user must choose a participant
                    flow.k(
                            null,
                            TalkUiState.copy(current,
                                    false, null, null, null, null, null, false, false, 0L, false,
                                    false, "Выберите участника", false, null, false, false,
                                    false, null, null, null, null, null, false,
                                    false, null, false, null, null, false,
                                    false, null, null, -2049
                            )
                    );
                } else if (current.chatType == ConversationType.GROUP && mm.l.C0(current.groupTitle).toString().length() == 0) {
                    // group chat requires title
                    flow.k(
                            null,
                            TalkUiState.copy(current,
                                    false, null, null, null, null, null, false, false, 0L, false,
                                    false, "Введите название группы", false, null, false, false,
                                    false, null, null, null, null, null, false,
                                    false, null, false, null, null, false,
                                    false, null, null, -2049
                            )
                    );
                } else {
                    // The coroutine gets vm, the snapshot current, stateArg and the selected list,
                    // and is handed to pm.a0_2.y along with the scope returned by f1_2.i(vm).
                    m7.a_2 vmScope = androidx.lifecycle.f1_2.i(vm);
                    kotlinx.coroutines.CoroutineDispatcher defaultCtx = pm.l0_2.a;
                    pm.a0_2.y(
                            vmScope,
                            xm.d_2.Y,
                            null,
                            new TicketActionCoroutine(vm, current, stateArg, helperList, null),
                            2
                    );
                }
                return kotlin.Unit.INSTANCE;

            case 7:
                RoomViewModel vm2 = viewModel;
                sm.x0_2 flowState = vm2.state;
                // Mode 7 does nothing at all when the state holds no roomId.
                String currentHelper = ((TalkUiState) flowState.getValue()).roomId;
                if (currentHelper != null) {
                    String helperTrimmed = mm.l.C0(((TalkUiState) flowState.getValue()).searchQuery).toString();
                    // Queries shorter than 2 characters after C0 take the empty-list branch. For
                    // example, "a" has length 1 and resets the list, while "ab" has length 2 and
                    // starts the refresh coroutine.
                    if (helperTrimmed.length() < 2) {
                        // too short a query: reset the list to empty
                        flowState.k(
                                null,
                                TalkUiState.copy((TalkUiState) flowState.getValue(),
                                        false, null, null, null, null, null, false, false, 0L, false,
                                        false, null, false, null, false, false, false,
                                        null, null, null, null, null, false,
                                        false, null, false, null, kotlin.collections.CollectionsKt.emptyList(), false,
                                        false, null, null, -0x8000001
                                )
                        );
                    } else {
                        // roomId and the query were copied into locals before this point, so the
                        // coroutine keeps those values even if the state changes afterwards.
                        m7.a_2 vm2Scope = androidx.lifecycle.f1_2.i(vm2);
                        kotlinx.coroutines.CoroutineDispatcher defaultCtx2 = pm.l0_2.a;
                        pm.a0_2.y(
                                vm2Scope,
                                xm.d_2.Y,
                                null,
                                new TalkRefreshCoroutine(vm2, stateArg, currentHelper, helperTrimmed, null, 1),
                                2
                        );
                    }
                }
                return kotlin.Unit.INSTANCE;

            default:
                viewModel.refresh(stateArg);
                return kotlin.Unit.INSTANCE;
        }
    }
}
