/*
 * Keeps a suspended BrowserViewModel.uploadDirectory call's values in fields between resumptions;
 * resuming re-enters uploadDirectory with this object.
 */
package app.files;

import android.content.Context;

import java.io.IOException;

import app.auth.AuthSession;

public final class UploadContinuation extends vl.c_2 {
    public AuthSession account;
    public androidx.documentfile.provider.DocumentFile file;
    public String name;
    public Object[] entries;
    public boolean flag;
    public int index;
    public int position;
    public int count;
    public Object result;
    public int label;
    public Context context;
    public final BrowserViewModel viewModel;

    public UploadContinuation(BrowserViewModel browserViewModel, vl.c_2 continuation) {
        super(continuation);
        this.viewModel = browserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspended call
        this.label |= 0x80000000;
        // Every other argument is null or false, so this object, with its result and label fields,
        // is the only state carried into the re-entered call.
        return this.viewModel.uploadDirectory(null, null, null, null, false, this);
    }
}
