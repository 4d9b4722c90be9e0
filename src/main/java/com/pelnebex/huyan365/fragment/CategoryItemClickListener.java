/*
 * Drills into a tapped category row. The current category is pushed onto the fragment's stack, the
 * tapped item becomes current, and the fragment redraws and reloads categories for it.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelnebex.huyan365.model.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CloudBookShelfFragment fragment;
	CategoryItemClickListener(final CloudBookShelfFragment fragment) {
		super();
		this.fragment = fragment;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	Category old= null;
		try {
			// A clone is pushed rather than the live reference; if clone throws, old stays null
			// and null is pushed.
			old = (Category) fragment.currentCategory.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
    	fragment.categoryStack.push(old);
    	
    	Category category = (Category) adapterView.getAdapter().getItem(position);
		
    	fragment.currentCategory = category;
    	
    	// The view is redrawn before the request starts, and the list is replaced when
    	// loadCategories answers.
    	fragment.updateView();
    	
    	fragment.loadCategories();
    }
}
