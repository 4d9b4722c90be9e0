package com.pelnebex.huyan365.service;

/** Receives the results of background calls: an event code, a result code and its data. */
public class EventSink {
	public void handleEvent(int event, int result, Object data) {
	}
}
