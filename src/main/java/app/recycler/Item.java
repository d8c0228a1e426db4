/*
 * Marker interface without methods; MultiTypeAdapter only accepts element types that implement it.
 */
package app.recycler;

public interface Item {
}
