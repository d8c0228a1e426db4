package app.live.core.biz.base;

/**
 * Parent of the PK request helpers.
 */
public class BasePkBiz extends BaseBiz {
}
