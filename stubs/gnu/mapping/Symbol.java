/*
 * Stand-in for Kawa 1.x's gnu.mapping.Symbol, written for this project's compiled screen: a name that keys an
 * environment. Its display form is the name.
 */
package gnu.mapping;

public abstract class Symbol {
}
