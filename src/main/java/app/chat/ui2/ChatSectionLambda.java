/*
 * Replays one of two row composables with captured values: kind 0 calls ComposableSlot.SectionRow
 * and kind 1 calls TaskComponentsKt.menuItem, each with the composer and flags taken from a fixed
 * constant.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screens.TaskComponentsKt;

import t2.ComposeHelpers;

import dm.Action;

public final class ChatSectionLambda implements Function2 {
    public final int kind;
    public final int number;
    public final String title;
    public final Action action;
    public final int extra;

    /**
     * Builds kind 0. Its int, String, Action, int, int parameter order is what separates this
     * overload from the kind 1 constructor.
     */
    public ChatSectionLambda(int number, String title, Action action, int defaults, int extra) {
        this.kind = 0;
        this.number = number;
        this.title = title;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Builds kind 1, taking the title first, then number, extra and action.
     */
    public ChatSectionLambda(String title, int number, int extra, Action action, int defaults) {
        this.kind = 1;
        this.title = title;
        this.number = number;
        this.extra = extra;
        this.action = action;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) $composer;
                ((Integer) changed).getClass();
                // SectionRow takes number, flags, extra, composer, action and title in that order,
                // so flags comes second here.
                int flags = ComposeHelpers.updateChangedFlags(49);

                ComposableSlot.SectionRow(
                        number,
                        flags,
                        extra,
                        composer,
                        action,
                        title
                );
                break;
            }
            default: {
                Composer composer = (Composer) $composer;
                ((Integer) changed).getClass();
                // menuItem takes flags third, after number and extra, and seeds them from 55 where
                // SectionRow uses 49.
                int flags = ComposeHelpers.updateChangedFlags(55);

                TaskComponentsKt.menuItem(
                        number,
                        extra,
                        flags,
                        composer,
                        action,
                        title);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
