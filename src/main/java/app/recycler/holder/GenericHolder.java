/*
 * Declares an empty generic class, parameterized by T, with no members.
 */
package app.recycler.holder;

public class GenericHolder<T> {
}
