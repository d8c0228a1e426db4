package app.util.touch;

/**
 * @description:  自定义条目状态监听
 */
public interface ItemStateListener {

    /**
     * 状态发生变化的时候
     */
    void onStateChanged(int state);
}
