/*
 * Lists User accounts as rows that show a nickname, a portrait, a delete button and a selected
 * mark. For each row, getView looks up the current user id through VisionTrainingUtils. It then
 * uses editMode and that id to decide which of the two controls is visible. Every delete button
 * carries its own User as a tag and shares the one clickListener passed in, so that listener tells
 * the rows apart by reading the tag.
 */
package com.pelnebex.huyan365.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ImageUtil;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.CircleImageView;

import java.util.List;

/**
 * 账号列表Adapter
 */
public class AccountAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount, getItem and getView all index into it directly.
     */
    public List<User> users;
    private LayoutInflater inflater = null;

    private Context context;

    public View.OnClickListener clickListener = null;
    /**
     * When true, every row except the current user's shows a delete button; callers set it and
     * then refresh the list themselves.
     */
    public boolean editMode = false;


    public AccountAdapter(Context ctx, List<User> users, View.OnClickListener listener) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);

        this.users = users;
        this.clickListener = listener;
    }


    @Override
    public int getCount() {
        return this.users.size();
    }

    @Override
    public Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it shifts when users are reordered or removed.
        return position;
    }

    public void setUsers(List<User> users) {
        // This only swaps the reference; the rows on screen change only after notifyDataSetChanged
        // is called.
        this.users = users;
    }

    public class AccountViewHolder {
        public Button delButton;
        public TextView nickNameView;
        public CircleImageView portraitView;
        public ImageView selectedView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        User item = users.get(position);

        AccountViewHolder holder = new AccountViewHolder();

        // Each call inflates a new row and stores a new holder as its tag.
        view = inflater.inflate(R.layout.item_account, null);

        // 删除按钮
        holder.delButton = (Button) view.findViewById(R.id.imgView_del);
        // 头像
        holder.portraitView = (CircleImageView) view.findViewById(R.id.cimg_portrait);
        // 昵称
        holder.nickNameView = (TextView) view.findViewById(R.id.txt_nick_name);
        // selectedView
        holder.selectedView = (ImageView) view
                .findViewById(R.id.imgView_selected);
        view.setTag(holder);

        // 昵称
        holder.nickNameView.setText(item.nick_name);
        // 头像
        Bitmap defaultPortrait = BitmapFactory.decodeResource(context.getResources(), R.drawable.portrait);
        Bitmap portrait;
        // Null data, and arrays of 10 bytes or fewer, fall back to the bundled default portrait;
        // for example, an 8-byte array shows the default.
        if(item.portrait_data!=null && item.portrait_data.length>10) {
            portrait = ImageUtil.bytesToBitmap(item.portrait_data);
        } else {
            portrait = defaultPortrait;
        }
        holder.portraitView.setImageBitmap(portrait);

        long userId = VisionTrainingUtils.getUserId(context);

        if(editMode) {
            holder.delButton.setVisibility(View.VISIBLE);
            holder.selectedView.setVisibility(View.GONE);
        } else {
            holder.delButton.setVisibility(View.GONE);
        }
        // This check runs after the edit-mode check, so it wins: in edit mode the current user's
        // row still hides delete and shows the selected mark.
        if(userId == item.id) {
            holder.selectedView.setVisibility(View.VISIBLE);
            holder.delButton.setVisibility(View.GONE);
        } else {
            holder.selectedView.setVisibility(View.GONE);
        }

        // The tag is the User, so the shared listener can tell which account this button belongs
        // to.
        holder.delButton.setTag(item);
        holder.delButton.setOnClickListener(this.clickListener);


        return view;
    }
}
