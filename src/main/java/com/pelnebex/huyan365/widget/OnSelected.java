/*
 * Callback that receives the list entry a chart has just selected.
 */
package com.pelnebex.huyan365.widget;

public interface OnSelected<T> {

    public void onSelect(T obj);
}
