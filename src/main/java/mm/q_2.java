/*
 * Abstract subclass of p_2 that declares no members of its own.
 */
package mm;

public abstract class q_2 extends p_2 {}
