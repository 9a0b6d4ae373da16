package popups;

import android.app.Dialog;
import android.content.Context;

import hostview.HostView;


/** Compose UI's DialogWrapper under an invented name: a Dialog showing a compose layout. */
public class PopupDialog extends Dialog {
    public final HostView dialogLayout;

    public PopupDialog(Context context, HostView dialogLayout) {
        super(context);
        this.dialogLayout = dialogLayout;
        setContentView(dialogLayout);
    }
}
