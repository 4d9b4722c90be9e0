package com.pelnebex.huyan365.model;

/**
 * 刷新得分结果回调 
 */
public interface OnRefreshScoreListener {
	/**
	 * 刷新得分数据回调 
	 */
	public void onRefreshScore();
}
