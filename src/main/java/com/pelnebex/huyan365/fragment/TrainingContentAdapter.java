/*
 * Lists downloadable training contents. getCount and getItem read the public contents list.
 * getView builds a row per position showing the title, nickname and brief, plus either a cover
 * image from the content host or the title written on the cover. Each row's download button is
 * either marked offline when the content already exists locally, or tagged with the content id and
 * wired to a DownloadClickListener.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.TrainingContentWeb;
import com.pelnebex.huyan365.util.DefaultImageLoadListener;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.IDownloadTrainingContentFinish;

import java.util.List;

public class TrainingContentAdapter extends BaseAdapter {

    /**
     * Package-private so DownloadClickListener can pass it to each DownloadTrainingContentTask it
     * starts.
     */
    Context context;
    private com.nostra13.universalimageloader.core.DisplayImageOptions options;
    private LayoutInflater inflater = null;
    /**
     * Handed by DownloadClickListener to every download task started from a row.
     */
    IDownloadTrainingContentFinish finishListener;

    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener = new DefaultImageLoadListener();

    public List<TrainingContentWeb> contents;

    public TrainingContentAdapter(Context ctx, List<TrainingContentWeb> cList, IDownloadTrainingContentFinish listener) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        contents = cList;
        finishListener = listener;
        // Same caching setup as the category list, but with the book placeholder shown while
        // loading.
        options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_book_default)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when setItems replaces the list.
        return position;
    }

    public void setItems(List<TrainingContentWeb> booksNew) {
        // Only swaps the reference; the list redraws after the caller calls notifyDataSetChanged.
        contents = booksNew;
    }

    public class TrainingContentViewHolder {
        public TextView coverBookName;
        public ImageView cover;
        public TextView title;
        public TextView userName;
        public TextView brief;
        public Button downloadButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainingContentWeb content = contents.get(position);
        final TrainingContentViewHolder holder = new TrainingContentViewHolder();
        // A new row is inflated on every call, so the button never carries a tag or listener from
        // an earlier item.
        convertView = inflater.inflate(R.layout.item_training_content_web, null);

        holder.coverBookName = (TextView) convertView.findViewById(R.id.txt_cover_book_name);

        holder.cover = (ImageView) convertView.findViewById(R.id.imgView_cover);

        holder.title = (TextView) convertView.findViewById(R.id.txt_title);

        holder.userName = (TextView) convertView.findViewById(R.id.txt_user_name);

        holder.brief = (TextView) convertView.findViewById(R.id.txt_breif);
        holder.downloadButton = (Button) convertView.findViewById(R.id.btn_download);

        convertView.setTag(holder);

        holder.title.setText(content.title);
        holder.userName.setText(content.user_nick_name);
        holder.brief.setText(content.breif);

        boolean existFlag = false;
        // A null or empty pic_url starts no load, and coverBookName shows the title instead.
        if (content.pic_url != null && !content.pic_url.equals("")) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("http://www.content.example" + content.pic_url, holder.cover, options, imageListener);
        } else {
            holder.coverBookName.setText(content.title);
        }
        // Checked on every bind, so content downloaded since the last bind appears as offline once
        // the list redraws.
        existFlag = VisionTrainingUtils.existsTrainingContent(context, content.id);
        if (existFlag) {
            holder.downloadButton.setText("已离线");
            // No listener is attached in this branch either, so a tap does nothing.
            holder.downloadButton.setClickable(false);
        } else {
            // DownloadClickListener unboxes this boxed id to know which content to fetch.
            Integer id = content.id;
            holder.downloadButton.setTag(id);
            holder.downloadButton.setOnClickListener(new DownloadClickListener(this));
        }

        return convertView;
    }
}
