/*
 * On invokeSuspend, keeps the passed result, sets the sign bit of label and calls
 * WebDavClient.getFavorites again with a null first argument and this object.
 */
package app.files;

import vl.c_2;

public final class FilesResumeContinuation extends c_2 {
    public int label;
    public Object result;
    public final WebDavClient owner;
    public FilesResumeContinuation(WebDavClient webDavClient, c_2 continuation) {
        super(continuation);
        this.owner = webDavClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFavorites(null, this);
    }
}
