/*
 * Second welcome page. It inflates its layout unattached, because the pager adds the returned
 * view, and binds that view with Butter Knife before returning it.
 */
package com.pelnebex.huyan365.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnebex.huyan365.R;

import butterknife.ButterKnife;

public class WelcomeFragment2 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_welcome2, container, false);
		
		ButterKnife.inject(this,v);
		
		return v;
	}
}
