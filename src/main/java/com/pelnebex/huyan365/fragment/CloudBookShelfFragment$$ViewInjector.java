/*
 * Binds CloudBookShelfFragment's two refresh layouts, its two grids, and the detail panel with its
 * cover, title, user name, download count and brief views, and sends the download button's clicks
 * to download. Each view is looked up by id, checked to exist and cast to its field type before
 * being stored. reset clears the stored references but leaves the click listener on the button.
 */
package com.pelnebex.huyan365.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.widget.SwipeRefreshLayout;

public class CloudBookShelfFragment$$ViewInjector<T extends CloudBookShelfFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the layout lacks this id, so the
    // layout and the fragment's fields must stay in step.
    view = finder.findRequiredView(source, R.id.swip_category, "field 'swip_category'");
    target.swip_category = finder.castView(view, R.id.swip_category, "field 'swip_category'");
    view = finder.findRequiredView(source, R.id.swip_list_trainingContent, "field 'swip_list_trainingContent'");
    target.swip_list_trainingContent = finder.castView(view, R.id.swip_list_trainingContent, "field 'swip_list_trainingContent'");
    view = finder.findRequiredView(source, R.id.gridview_category, "field 'gridview_category'");
    target.gridview_category = finder.castView(view, R.id.gridview_category, "field 'gridview_category'");
    view = finder.findRequiredView(source, R.id.gridview_trainingContent, "field 'gridview_trainingContent'");
    target.gridview_trainingContent = finder.castView(view, R.id.gridview_trainingContent, "field 'gridview_trainingContent'");
    view = finder.findRequiredView(source, R.id.ll_one_view, "field 'll_one_view'");
    target.ll_one_view = finder.castView(view, R.id.ll_one_view, "field 'll_one_view'");
    view = finder.findRequiredView(source, R.id.imgView_cover, "field 'imgView_cover'");
    target.imgView_cover = finder.castView(view, R.id.imgView_cover, "field 'imgView_cover'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txt_user_name'");
    target.txt_user_name = finder.castView(view, R.id.txt_user_name, "field 'txt_user_name'");
    view = finder.findRequiredView(source, R.id.txt_download_amount, "field 'txt_download_amount'");
    target.txt_download_amount = finder.castView(view, R.id.txt_download_amount, "field 'txt_download_amount'");
    view = finder.findRequiredView(source, R.id.txt_breif, "field 'txt_breif'");
    target.txt_breif = finder.castView(view, R.id.txt_breif, "field 'txt_breif'");
    // The download button is not kept in a field, since only its click binding is needed, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_download, "method 'download'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // download once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.download(
            p0
          );
        }
      });
  }

  /**
   * Only the stored view fields are cleared; the listener set in inject stays on its view.
   */
  @Override public void reset(T target) {
    target.swip_category = null;
    target.swip_list_trainingContent = null;
    target.gridview_category = null;
    target.gridview_trainingContent = null;
    target.ll_one_view = null;
    target.imgView_cover = null;
    target.txt_title = null;
    target.txt_user_name = null;
    target.txt_download_amount = null;
    target.txt_breif = null;
  }
}
