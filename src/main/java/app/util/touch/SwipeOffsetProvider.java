package app.util.touch;

/**
 * @description:  滑动支持
 */
public interface SwipeOffsetProvider {
    /**
     * 获得滑动偏移量
     */
    float getOffset();
}
