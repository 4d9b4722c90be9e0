/*
 * Builds every check page up front, one CheckPage for each pair of eye type and glass type, and
 * serves them to a ViewPager. Each page gets a title naming which eye to cover and which face to
 * read with, and each gets the listener given to the constructor. instantiateItem and destroyItem
 * only attach and detach these stored views, so the same instance comes back when a page is
 * revisited.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.widget.CheckPage;
import com.pelnebex.huyan365.widget.PrefNextListener;

import java.util.ArrayList;
import java.util.List;

public class CheckPagerAdapter extends PagerAdapter {
	public PrefNextListener listener;
	/**
	 * Filled in eye-then-glass order. CheckHandler measures pages.get(0) to learn when layout is
	 * ready.
	 */
	public List<CheckPage> pages;
	private Context context;

	public CheckPagerAdapter(Context context, PrefNextListener listener) {
		this.context = context;
		this.listener = listener;
		
		this.pages = new ArrayList<CheckPage>();
		for (EnumEyeType eye : EnumEyeType.values()) {
			String eyeTitle = "";
			switch (eye) {
			case LEFT:
				eyeTitle = "遮盖右眼";
				break;
			case RIGHT:
				eyeTitle = "遮盖左眼";
				break;
			case DOUBLE:
				eyeTitle = "取下遮盖";
				break;
			}
			for (EnumGlassType page : EnumGlassType.values()) {
				// With eye value 1 and glass value 1, for example, index is 1*2+1=3. Here it only
				// chooses the setShow flags; the page's place in the list comes from the add
				// order.
				int index = eye.getValue() * 2 + page.getValue();
				String pageTitle = eyeTitle + "，使用" + page.getName() + "面选择最清晰的一行";
				CheckPage cp = new CheckPage(context);
				cp.setTitle(pageTitle);
				// The first flag is false only at index 0 and the second only at index 5, so the
				// two end pages differ from the middle ones.
				cp.setShow(index != 0, index != 5);
				cp.setListener(listener);
				this.pages.add(cp);
			}
		}

	}

	/**
	 * Only the field changes; pages built earlier keep the listener they got in the constructor.
	 */
	public void setListener(PrefNextListener listener) {
		this.listener = listener;
	}

	// page count
	@Override
	public int getCount() {
		return this.pages.size();
	}

	// page title
	@Override
	public CharSequence getPageTitle(int position) {
		// Position 3 gives eye index 1 and glass index 1. This mapping pairs each eye with two
		// glass types, matching the index formula above.
		int eyeIndex = position / 2;
		int glassIndex = position % 2;
		String eye = EnumEyeType.values()[eyeIndex].getName();
		String glass = EnumGlassType.values()[glassIndex].getName();
		return eye + "眼-" + glass + "面";
	}

	// instantiate the page at the given position
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		CheckPage cp = this.pages.get(position);
		// The stored instance itself is the key object, which isViewFromObject compares by
		// identity.
		container.addView(cp);

		return cp;
	}

	// destroy the page at the given position
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view leaves the container but stays in pages, ready for instantiateItem to add it
		// again.
		container.removeView(this.pages.get(position));
	}

	// whether the view belongs to the given page object
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
