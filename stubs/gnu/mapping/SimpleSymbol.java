/*
 * Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol, written for this project's compiled screen: readResolve gives
 * the one interned symbol of a name, so symbols of the same name are the same object.
 */
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();
  private final String name;

  public SimpleSymbol(String name) {
    this.name = name;
  }

  public Object readResolve() {
    SimpleSymbol interned = INTERNED.putIfAbsent(name, this);
    return interned == null ? this : interned;
  }

  @Override
  public String toString() {
    return name;
  }
}
