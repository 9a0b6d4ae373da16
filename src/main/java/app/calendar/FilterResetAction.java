/*
 * A no-argument action over two Compose MutableStates, and the variant fixed at construction
 * decides what it does. Variants 0–2 change the end type of a RecurrenceRule held in the primary
 * state and then set the secondary flag to false. Variant 4 flips a torch flag and applies it to a
 * camera handle. Variants 6–8 switch the current AppMenuTab. The remaining variants reset both
 * states.
 */
package app.calendar;

import java.time.LocalDate;

import app.camera.image.CameraHandle;
import app.main.AppMenuTab;
import app.main.AppScreensKt;
import camera.TorchControl;
import functions.Action;
import kotlin.Unit;
import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity;
import androidx.compose.runtime.MutableState;

public final class FilterResetAction implements Action {
    /**
     * The types the two states must hold depend on the variant: RecurrenceRule and Boolean for
     * 0–2, Boolean and CameraHandle for 4, and AppMenuTab plus the section state for 6–8. A state
     * of the wrong type fails with ClassCastException at the cast.
     */
    public final int variant;

    public final MutableState primaryState;

    public final MutableState secondaryState;

    public FilterResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The mask 55 (binary 110111) leaves only bit 3 clear among the six arguments, so
                // only the end type is replaced and every other rule field, untilDate included,
                // keeps its current value.
                this.primaryState.setValue(RecurrenceRule.copy$default((RecurrenceRule) this.primaryState.getValue(), null, 0, null, RepeatEndType.NEVER, null, 0, 55));
                this.secondaryState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // The mask 39 (binary 100111) clears bits 3 and 4, so both the end type and the
                // until date are written. An existing untilDate is kept, and otherwise it defaults
                // to one month from today, e.g. 10 March becomes 10 April.
                this.primaryState.setValue(RecurrenceRule.copy$default((RecurrenceRule) this.primaryState.getValue(), null, 0, null, RepeatEndType.UNTIL, ((RecurrenceRule) this.primaryState.getValue()).untilDate == null ? LocalDate.now().plusMonths(1L) : ((RecurrenceRule) this.primaryState.getValue()).untilDate, 0, 39));
                this.secondaryState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Same as variant 0 but with COUNT; the count field itself is kept as it is.
                this.primaryState.setValue(RecurrenceRule.copy$default((RecurrenceRule) this.primaryState.getValue(), null, 0, null, RepeatEndType.COUNT, null, 0, 55));
                this.secondaryState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                int i = ScheduledMessagesActivity.DEFAULT_FLAGS;
                this.primaryState.setValue(Boolean.TRUE);
                this.secondaryState.setValue(null);
                return Unit.INSTANCE;
            case 4:
                int i2 = F7QrScannerActivity.INITIAL_STATE;
                // The new torch state is the negation of the stored flag. It is sent to the camera
                // before it is stored, and the flag still flips when there is no camera handle or
                // no torch control.
                boolean z = !((Boolean) this.primaryState.getValue()).booleanValue();
                CameraHandle cameraHandle = (CameraHandle) this.secondaryState.getValue();
                if (cameraHandle != null) {
                    TorchControl torchControl = cameraHandle.getTorchControl();
                    if (torchControl != null) {
                        torchControl.setTorch(z);
                    }
                }
                this.primaryState.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            case 5:
                this.primaryState.setValue(null);
                this.secondaryState.setValue(null);
                return Unit.INSTANCE;
            case 6:
                // Choosing the tab that is already active does nothing. The old tab must be read
                // and pushed before setValue, because reading it afterwards would pass Mail
                // instead.
                if (((AppMenuTab) this.primaryState.getValue()) != AppMenuTab.Mail) {
                    MutableState mutableState = this.secondaryState;
                    AppScreensKt.pushAppSection(mutableState, (AppMenuTab) this.primaryState.getValue());
                    this.primaryState.setValue(AppMenuTab.Mail);
                }
                return Unit.INSTANCE;
            case 7:
                if (((AppMenuTab) this.primaryState.getValue()) != AppMenuTab.Tasks) {
                    MutableState mutableState2 = this.secondaryState;
                    AppScreensKt.pushAppSection(mutableState2, (AppMenuTab) this.primaryState.getValue());
                    this.primaryState.setValue(AppMenuTab.Tasks);
                }
                return Unit.INSTANCE;
            case 8:
                if (((AppMenuTab) this.primaryState.getValue()) != AppMenuTab.Talk) {
                    MutableState mutableState3 = this.secondaryState;
                    AppScreensKt.pushAppSection(mutableState3, (AppMenuTab) this.primaryState.getValue());
                    this.primaryState.setValue(AppMenuTab.Talk);
                }
                return Unit.INSTANCE;
            default:
                // Every variant above 8, or below 0, lands here.
                this.primaryState.setValue(null);
                this.secondaryState.setValue("");
                return Unit.INSTANCE;
        }
    }
}
