package com.pelnebex.huyan365.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.Category;

import java.util.List;

/**
 * Subclassing captures List<Category> as the generic type for Gson.
 */
class CategoryTypeToken extends TypeToken<List<Category>>{

    CategoryTypeToken() {
    }
}
