/*
 * Abstract subclass of m_2 that declares no members of its own.
 */
package mm;

public abstract class n_2 extends m_2 {}
