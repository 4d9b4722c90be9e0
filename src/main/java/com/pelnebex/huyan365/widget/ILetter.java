package com.pelnebex.huyan365.widget;

/**
 * 文字标记接口
 */
public interface ILetter {
    /**
     * 标记下一行
     */
    void nextRow();

    /**
     * 标记第0行
     */
    void resetRow();

    /**
     * 设置文字大小
     * @param mmSize
     */
    void setMmSize(float mmSize);

    /**
     * 设置文字内容
     * @param srcContent
     */
    void setSrcContent(String srcContent);
}
