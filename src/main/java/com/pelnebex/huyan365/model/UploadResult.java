/*
 * Holds a local id, a server id and a score, with the same field names as in AppReveralTraining
 * and all defaulting to 0.
 */
package com.pelnebex.huyan365.model;

public class UploadResult {
	public long local_id = 0;
	public long id = 0;
	public int score = 0;
}
