package app.ui.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import compat.HostActivity;

/** A ComponentActivity (compat.HostActivity); registerForResult is registerForActivityResult. */
public abstract class MenuItemsLambda extends HostActivity {
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }
}
