/*
 * Empty implementation of ea.a_2 with no state or members of its own.
 */
package app.db2;

public final class ProviderStub implements ea.a_2 {
}
