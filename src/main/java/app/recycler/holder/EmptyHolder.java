/*
 * Declares an empty public class with no fields or methods.
 */
package app.recycler.holder;

public class EmptyHolder {
}
