/*
 * Feeds a list view with Category rows. getCount and getItem read the public categories list
 * directly. getView builds each row's name and, when a picture path is present, starts an
 * asynchronous image load with the shared display options.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.Category;
import com.pelnebex.huyan365.util.DefaultImageLoadListener;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private com.nostra13.universalimageloader.core.DisplayImageOptions options;
    private LayoutInflater inflater = null;
    private Context context;

    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new DefaultImageLoadListener();

    public List<Category> categories;

    public CategoryAdapter(Context ctx, List<Category> books) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        categories = books;
        // While loading, the category placeholder shows; a null or empty URI shows ic_empty and a
        // failed load shows ic_error. Results are cached in memory and on disk.
        options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_category_default)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when setItems replaces the list.
        return position;
    }

    /**
     * Only swaps the reference without calling notifyDataSetChanged, so the caller has to trigger
     * the redraw.
     */
    public void setItems(List<Category> booksNew) {
        categories = booksNew;
    }

    public class CategoryViewHolder {
        public TextView name;
        public ImageView pic;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Category category = categories.get(position);
        final CategoryViewHolder holder = new CategoryViewHolder();
        // A new row is inflated on every call regardless of convertView. The holder stored as the
        // tag is written but not read back in this class.
        convertView = inflater.inflate(R.layout.item_category, null);

        holder.name = (TextView) convertView.findViewById(R.id.txt_name);

        holder.pic = (ImageView) convertView.findViewById(R.id.iv_pic);

        convertView.setTag(holder);

        holder.name.setText(category.name);
        // A null or empty pic_url starts no load and leaves the inflated ImageView as it is;
        // otherwise the relative path is appended to the fixed host.
        if (category.pic_url != null && !category.pic_url.equals("")){
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("http://www.content.example" + category.pic_url, holder.pic, options, imageListener);
        }

        return convertView;
    }
}
