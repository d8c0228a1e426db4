package app.live.core.biz.base;

/**
 * Common parent of the live module's request helpers (rankings, PK).
 */
public class BaseBiz {
}
