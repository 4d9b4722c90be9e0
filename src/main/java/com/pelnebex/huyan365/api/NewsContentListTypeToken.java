/*
 * Carries the List<News> type for parsing a single article's response.
 */
package com.pelnebex.huyan365.api;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.News;

import java.util.List;

final class NewsContentListTypeToken extends TypeToken<List<News>> {
    NewsContentListTypeToken() {
    }
}
