/*
 * Forwards a changed setting to a two-argument callback as a name and value pair, with kind
 * choosing the setting. Kind 0 takes a list item and passes its state value together with its key,
 * converted by keyD's converter. Every other kind takes a Boolean and sends it under a fixed
 * preference name.
 */
package app.settings;

import callbacks.ValueCallback2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingListener implements ValueCallback2 {

    public final int kind;
    public final Function2 callback;

    public SettingListener(int i, Function2 function2) {
        this.kind = i;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Boolean settings are passed on as "1" or "0".
        String z;
        // obj must match kind, a ListItem for 0 and a Boolean otherwise, or the cast throws; a
        // null Boolean throws on unboxing.
        switch (this.kind) {
            case 0:
                PrefKey prefKey = PrefKeys.keyD;
                this.callback.invoke(((ListItem) obj).state.getValue(), prefKey.converter.invoke(((ListItem) obj).key));
                break;
            case 1:
                // For example, true on kind 1 sends ("sort_favorites_first", "1").
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("sort_favorites_first", z);
                break;
            case 2:
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("sort_folders_first", z);
                break;
            case 3:
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("folder_tree", z);
                break;
            case 4:
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("show_hidden", z);
                break;
            case 5:
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("show_mime_column", z);
                break;
            case 6:
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("show_files_extensions", z);
                break;
            // Any kind not listed, including 7 and negative values, maps to crop_image_previews.
            default:
                z = ((Boolean) obj).booleanValue() ? "1" : "0";
                this.callback.invoke("crop_image_previews", z);
                break;
        }
        return Unit.INSTANCE;
    }
}
