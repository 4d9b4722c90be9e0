/*
 * Handles a string response that holds a JSON array of categories. It parses the array with Gson,
 * shows the items in the fragment's category spinner, and then replaces the local Category table
 * with them. The spinner is filled before the caching step, so a failure while saving loses only
 * the cache and not what the user sees.
 */
package com.pelnebex.huyan365.fragment;

import android.widget.ArrayAdapter;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.pelnebex.huyan365.model.Category;
import com.pelnebex.huyan365.util.GsonHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载分类需要的监听器
 */
class CategoryLoadListener implements com.android.volley.Response.Listener<String> {
    final DIYFragment fragment;

    CategoryLoadListener(DIYFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // CategoryTypeToken carries List<Category>, so Gson builds Category elements instead of
        // generic maps.
        Type listType = new CategoryTypeToken().getType();

        // 从json中转换
        List<Category> tmp_categories = GsonHolder.getGson().fromJson(response,listType);

        fragment.categories = new ArrayList<Category>();
        // Gson returns null for a JSON null body, and this loop needs a non-null list.
        for(int i=0;i<tmp_categories.size();i++) {
            fragment.categories.add(tmp_categories.get(i));
        }

        fragment.categoryAdapter = new ArrayAdapter<Category>(fragment.getActivity(), android.R.layout.simple_spinner_item, fragment.categories);

        fragment.spnCategory.setAdapter(fragment.categoryAdapter);

        // 缓存起来
        try {
            // 1.删除老数据

            new Delete().from(Category.class).execute();

            // 2.保存到本地
            ActiveAndroid.beginTransaction();
            // The delete above runs outside the transaction, so the old rows are gone even if a
            // save below fails; endTransaction without setTransactionSuccessful rolls back only
            // the saves.
            try {
                for (int i = 0; i < fragment.categories.size(); i++) {
                    fragment.categories.get(i).save();

                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }

        } catch (Exception e) {
            // Any database error is only printed, and the spinner keeps the downloaded list.
            e.printStackTrace();
        }
    }
}
