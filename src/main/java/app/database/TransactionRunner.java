/*
 * Declares a closeable runner that executes a suspend block in a read-only or writable
 * transaction.
 */
package app.database;

import app.continuations.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends AutoCloseable {
    Object runInTransaction(boolean readOnly, Function2 block, ContinuationImpl continuation);
}
