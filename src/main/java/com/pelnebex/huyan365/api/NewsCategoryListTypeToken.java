/*
 * Captures List<NewsCategory> as a generic type so Gson can build that list.
 */
package com.pelnebex.huyan365.api;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.NewsCategory;

import java.util.List;

final class NewsCategoryListTypeToken extends TypeToken<List<NewsCategory>> {
    NewsCategoryListTypeToken() {
    }
}
