/*
 * Describes one level of the vision screening card by its name, text size and score.
 */
package com.pelnebex.huyan365.model;

/**
 * 视功能筛查表级别模型
 */
public class VisionCardLevel {

	private String Name;
	
	private float TextSize;
	
	private int Score;
	

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public float getTextSize() {
		return TextSize;
	}

	public void setTextSize(float textSize) {
		TextSize = textSize;
	}

	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	/**
	 * Leaves Name null and TextSize and Score at 0 until the setters are called.
	 */
	public VisionCardLevel() {
		
	}
	
	/**
	 * Sets all three values at once.
	 */
	public VisionCardLevel(String name, float textSize, int score){
		this.Name = name;
		this.TextSize = textSize;
		this.Score = score;
	}
	
	
}
