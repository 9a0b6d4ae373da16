/*
 * Abstract subclass of q_2 that declares no members of its own.
 */
package mm;

public abstract class r_2 extends q_2 {}
