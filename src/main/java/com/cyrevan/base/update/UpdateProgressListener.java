package com.cyrevan.base.update;

/**
 * 更新过程中的状态监听
 */
public interface UpdateProgressListener {
    void start();

    /**
     * 更新进度
     * @param progress 进度
     */
    void update(int progress);

    /**
     * 更新成功
     */
    void success();

    /**
     * 更新失败
     */
    void error();
}
