package com.pelnebex.huyan365.activity;

import android.support.v4.view.ViewPager;

class BookShelfPageChangeListener implements ViewPager.f {

	final BookShelfActivity shelf;

	BookShelfPageChangeListener(BookShelfActivity shelf) {
		this.shelf = shelf;
	}

	@Override
	public void a(int index) {
		this.shelf.selectTab(index);
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void b(int state) {
	}

}
