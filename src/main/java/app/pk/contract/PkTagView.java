/*
 * Declares no methods, so implementing this interface adds no behavior.
 */
package app.pk.contract;

public interface PkTagView {}
