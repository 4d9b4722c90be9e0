/*
 * Captures the generic type List<Category> so Gson can turn a JSON array into Category objects.
 */
package com.pelnebex.huyan365.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.Category;

import java.util.List;

class CategoryListTypeToken extends TypeToken<List<Category>> {
	CategoryListTypeToken() {
		super();
	}
}
