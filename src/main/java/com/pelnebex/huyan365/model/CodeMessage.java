/*
 * Pairs an event code with a message text, both defaulting to 0 and empty.
 */
package com.pelnebex.huyan365.model;

public class CodeMessage {

	/**
	 * The event and result constants both use 0 and 1, so the context must say which set a code
	 * belongs to.
	 */
	public static int EVENT_GET_VERIFY_CODE = 0;
	public static int EVENT_VERIFY_CODE = 1;
	
	public static int RESULT_SUCCESS = 0;
	public static int RESULT_FAIL = 1;
	/**
	 * 事件类型 
	 */
	public int code = 0;
	/**
	 * 消息 
	 */
	public String message = "";
}
