/*
 * Empty abstract class with no members or behavior.
 */
package app.account;

public abstract class LoginTypeSwitchMap {
}
