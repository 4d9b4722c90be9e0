/*
 * Builds a table that maps text size in millimetres to a score, in three bands with different step
 * sizes.
 */
package com.pelnebex.huyan365.model;

import java.util.ArrayList;

public class SizeStandard {
	/**
	 * Tolerance for float drift when f is compared with each band limit.
	 */
	public static float pianyi = 0.001F;

	public float mmSize = 0;
	public int score = 0;

	public SizeStandard(float mmSize, int score) {
		this.mmSize = mmSize;
		this.score = score;
	}

	/**
	 * Each loop tests before it steps, so it overshoots its limit by one step. Trace: (1.0,0),
	 * then +4 up to (1.5,20), +2 up to (4.0,70), and +3 up to (5.0,100). That gives 41 entries.
	 */
	public static ArrayList<SizeStandard> getAll() {
		ArrayList<SizeStandard> ss = new ArrayList<SizeStandard>();
		float f = 1;
		int i = 0;
		ss.add(new SizeStandard(f, i));
		while (f <= 1.4 + pianyi) {
			f += 0.1F;
			i += 4;
			ss.add(new SizeStandard(f, i));
		}
		while (f <= 3.9 + pianyi) {
			f += 0.1F;
			i += 2;
			ss.add(new SizeStandard(f, i));
		}
		while (f <= 4.9 + pianyi) {
			f += 0.1F;
			i += 3;
			ss.add(new SizeStandard(f, i));
		}
		return ss;
	}
}
