/*
 * Stand-in for Kawa 1.x's gnu.expr.Language, written for this project's compiled screen: the language that code
 * is run in.
 */
package gnu.expr;

public abstract class Language {
  private static Language defaults;

  public static void setDefaults(Language language) {
    // Only stored here. Kawa's setDefaults also makes the language current.
    defaults = language;
  }
}
