/*
 * Adapts five stored arguments plus a Compose Composer into a call to one composable function,
 * chosen by mode, so the call can be repeated later through the Function2 interface. Each branch
 * casts the Object fields to the parameter types of its target: BoardScreen,
 * ShareItemsCoroutine.run with a transition, Scaffolds.Scaffold, ScreenState.Screen or
 * IconKt.Icon. Before each call, the changedFlags saved at construction are ORed with 1 and passed
 * through updateChangedFlags, and the result goes to the target. The flags argument of invoke is
 * only checked for null and never forwarded.
 */
package app.board;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;

import app.compose.Converters;

import app.compose.content.AppThemeColors;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.ColorScheme;
import app.compose.content.Scaffolds;

import app.compose.screen.IconKt;
import coil.compose.AsyncImagePainter;

import app.dispatch.ComposableLambda3;

import app.functions.Action;

import app.layout.ScreenState;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import app.settings.Provider;
import app.settings.ShareItemsCoroutine;

import app.typography.TypographyStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2
{
    public final int changedFlags;
    public final int mode;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object first;
    public final Object second;

    /**
     * This constructor types the first argument as a Modifier. The next constructor takes second
     * before first, and both write into the same fields, so a caller must pass values in the order
     * of the constructor it uses.
     */
    public ComposableWrapper(Modifier first, Object second, Object third, Object fourth, Object fifth, int changedFlags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    public ComposableWrapper(Object second, Object first, Object third, Object fourth, Object fifth, int changedFlags, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        switch (mode) {
            case 0:
                {
                    AuthSession account = (AuthSession) second;
                    Modifier modifier = (Modifier) first;
                    Integer thirdArg = (Integer) third;
                    Action fourthArg = (Action) fourth;
                    Action fifthArg = (Action) fifth;
                    Composer composer = (Composer) value;
                    ((Integer) flags).getClass();
                    BoardScreenKt.BoardScreen(account, modifier, thirdArg, fourthArg, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            case 1:
                {
                    // Mode 1 passes third and fourth uncast, so their types are whatever
                    // ShareItemsCoroutine.run expects.
                    Transition chatKey = (Transition) second;
                    Transition.TransitionAnimationState filesState = (Transition.TransitionAnimationState) first;
                    FiniteAnimationSpec provider = (FiniteAnimationSpec) fifth;
                    Composer composer = (Composer) value;
                    ((Integer) flags).intValue();
                    int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ShareItemsCoroutine.run(chatKey, filesState, third, fourth, provider, composer, updated);
                    break;
                }
            case 2:
                {
                    ColorScheme params = (ColorScheme) second;
                    MotionScheme layout = (MotionScheme) first;
                    Shapes configArg = (Shapes) third;
                    AppThemeColors colors = (AppThemeColors) fourth;
                    ComposableLambda3 fifthArg = (ComposableLambda3) fifth;
                    Composer composer = (Composer) value;
                    ((Integer) flags).getClass();
                    Scaffolds.Scaffold(params, layout, configArg, colors, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    Arrangement.Horizontal horizontal = (Arrangement.Horizontal) second;
                    Arrangement.Vertical vertical = (Arrangement.Vertical) third;
                    FlowRowOverflow overflow = (FlowRowOverflow) fourth;
                    ComposableLambda3 fifthArg = (ComposableLambda3) fifth;
                    Composer composer = (Composer) value;
                    ((Integer) flags).getClass();
                    ScreenState.Screen(modifier, horizontal, vertical, overflow, fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
            // Every mode above 3 calls the icon composable.
            default:
                {
                    Modifier modifier = (Modifier) first;
                    AsyncImagePainter icon = (AsyncImagePainter) second;
                    String label = (String) third;
                    TypographyStyle typography = (TypographyStyle) fourth;
                    Converters converters = (Converters) fifth;
                    Composer composer = (Composer) value;
                    ((Integer) flags).getClass();
                    IconKt.Icon(modifier, icon, label, typography, converters, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
