/*
 * Runs the fragment's no-input timeout. Unless the fragment is paused, it then reposts the
 * fragment's idle runnable 10000 ms later, which repeats the idle check.
 */
package com.pelnebex.huyan365.fragment;

class IdleTimeoutRunnable implements Runnable {
	final SportFragment fragment;

	IdleTimeoutRunnable(SportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.onNoInputTimeout();

		if (!fragment.isPaused) {
			fragment.idleHandler.postDelayed(fragment.idleRunnable, 10000);
		}
	}
}
