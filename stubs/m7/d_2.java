package m7;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outlines over Compose runtime calls (node ends, key hash update) and string concatenation. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 {
    private d_2() {}

    /** Ends a node (true) or a group (false), as ComposerImpl.end(isNode) does. */
    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }

    /** Stores the composite key hash as remembered value and applies it to the node with block. */
    public static void q(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }

    /** Runs content with changed flags, then ends the node or group. */
    public static void p(int changed, Function2 content, Composer composer, boolean isNode) {
        content.invoke(composer, Integer.valueOf(changed));
        end(composer, isNode);
    }

    /** Three ends in a row. */
    public static void z(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    public static String f(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String g(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String h(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static void x(StringBuilder builder, boolean a, String b, boolean c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
