/*
 * Builds the cells of the local bookshelf from a list of training contents. Each cell shows a
 * cover and a title, plus a selected mark when the item's real ID equals the selected ID. A delete
 * button appears only in delete mode, and never on the add entry or on items with a negative real
 * ID. The delete button carries its item as its tag and uses the listener from setClickListener. A
 * listener set later reaches only cells drawn after that point.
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
import com.pelnebex.huyan365.model.EnumDefaultTrainingContent;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.util.DefaultImageLoadListener;

import java.util.List;

public class LocalTrainingAdapter extends BaseAdapter {
	/**
	 * The list can be replaced through setItems, which does not call notifyDataSetChanged, so
	 * callers must trigger the redraw themselves.
	 */
	public List<TrainingContent> items;
	private Context context;
	private LayoutInflater inflater = null;
	// 是否是编辑模式
	private boolean deleteMode = false;
	private View.OnClickListener clickListener;

	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadListener = new DefaultImageLoadListener();
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

	/**
	 * Compared with each item's real ID to decide which cell shows the selected mark.
	 */
	private long selectedId = 0;

	public LocalTrainingAdapter(Context context, List<TrainingContent> items,
			long selectedId) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedId = selectedId;
		// Options shared by every cover load: a placeholder while loading, separate images for an
		// empty URL and for a failed load, and memory plus disk caching so covers already fetched
		// are not downloaded again.
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_book_default)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the ID, so IDs shift whenever the list changes.
		return position;
	}

	public void setItems(List<TrainingContent> items) {
		this.items = items;
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrainingContent training = items.get(position);
		// A fresh view is inflated on every call and convertView is ignored, so no recycled cell
		// carries visibility or image state from another item.
		TrainingViewHolder holder = new TrainingViewHolder();
		convertView = inflater.inflate(R.layout.item_local_training_content,
				null);

		holder.deleteButton = (ImageView) convertView
				.findViewById(R.id.view_del);
		holder.coverView = (ImageView) convertView
				.findViewById(R.id.imgView_cover);
		holder.selectedView = (ImageView) convertView
				.findViewById(R.id.imgView_selected);
		holder.titleView = (TextView) convertView.findViewById(R.id.txt_title);

		convertView.setTag(holder);

		// DeleteTrainingListener reads this tag to know which item to delete.
		holder.deleteButton.setTag(training);

		if (deleteMode) {
			holder.deleteButton.setVisibility(View.VISIBLE);
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}
		holder.titleView.setText(training.Title);
		// The add entry shows only its button image, with an empty title and no delete button. Its
		// selected mark keeps the layout's default visibility because it is never checked.
		if (training.getRealID() == EnumDefaultTrainingContent.Add.getValue()) {
			holder.coverView.setImageResource(R.drawable.btn_books_local_add);
			holder.titleView.setText("");
			holder.deleteButton.setVisibility(View.GONE);
		} else {
			// A non-empty PicUrl is joined to the server address and loaded as the cover, with the
			// title cleared. Without one, a plain text cover is used and the title is kept.
			if (training.PicUrl != null && !training.PicUrl.equals("")) {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
						"http://www.vision-app.example" + training.PicUrl,
						holder.coverView, displayOptions, loadListener);
				holder.titleView.setText("");
			} else {
				holder.coverView.setImageResource(R.drawable.cover_txt);
				holder.titleView.setText(training.Title);
			}

			if (training.getRealID() == selectedId) {
				holder.selectedView.setVisibility(View.VISIBLE);
			} else {
				holder.selectedView.setVisibility(View.GONE);
			}

			// 默认内容不可删除
			if (training.getRealID() < 0) {
				holder.deleteButton.setVisibility(View.GONE);
			}
		}

		holder.deleteButton.setOnClickListener(clickListener);

		return convertView;
	}

	public class TrainingViewHolder {
		public ImageView deleteButton;
		public ImageView coverView;
		public ImageView selectedView;
		public TextView titleView;
	}
}
