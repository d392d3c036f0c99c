/*
 * Stand-in for Kawa 1.x's gnu.lists.Consumer, written for this project's compiled screen: where written values go.
 */
package gnu.lists;

/**
 * Only writeObject; Kawa's Consumer declares many more write methods.
 */
public interface Consumer {
  void writeObject(Object value);
}
