package app.live.core.biz.base;

/**
 * Common parent of the live module's helper callbacks.
 */
public interface BaseListener {
}
