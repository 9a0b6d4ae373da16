/*
 * Keeps the state of a WebDavClient.listFolder call; invokeSuspend stores the result and calls
 * listFolder again with two nulls and this object.
 */
package app.files;

import app.auth.AuthSession;

import app.db.DaoDependencies;

import java.util.List;

import vl.c_2;

public final class FilesCollectContinuation extends c_2 {
    public DaoDependencies chunk;
    public List collector;
    public int label;
    public Object result;
    public AuthSession items;
    public final WebDavClient owner;

    public FilesCollectContinuation(WebDavClient webDavClient, c_2 continuation) {
        super(continuation);
        this.owner = webDavClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the lower bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.listFolder(null, null, this);
    }
}
