/*
 * Abstract Runnable base with no members of its own; subclasses supply run().
 */
package app.download.util;

public abstract class BaseTask implements Runnable {
}
