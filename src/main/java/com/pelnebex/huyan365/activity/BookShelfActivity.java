/*
 * Hosts three bookshelf pages in a ViewPager, with a row of three tab labels above it. Tab clicks
 * and page changes go to their own listeners built with this activity, and selectTab keeps the
 * label colors and the pager's page in step. The edit menu item and refreshLocalShelf reach the
 * local shelf as fragment 0 of the adapter. Back handling asks the cloud shelf, fragment 2, before
 * the screen closes.
 */
package com.pelnebex.huyan365.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.BookShelfPagerAdapter;
import com.pelnebex.huyan365.fragment.CloudBookShelfFragment;
import com.pelnebex.huyan365.fragment.LocalBookShelfFragment;
import com.pelnebex.huyan365.util.ActivityCollector;

/** The bookshelf: the local shelf, the DIY editor and the cloud shelf, one tab each. */
public class BookShelfActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Ordered local, DIY, cloud; selectTab uses the same index for a label and for a pager page.
     */
    TextView[] tabButtons;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    public Menu optionsMenu;
    private ViewPager viewPager;
    private BookShelfPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_shelf);
        ActivityCollector.addActivity(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabButtons = new TextView[] { (TextView) findViewById(R.id.tab_local), (TextView) findViewById(R.id.tab_diy),
                (TextView) findViewById(R.id.tab_cloud) };
        for (TextView tab : tabButtons) {
            tab.setOnClickListener(new BookShelfTabClickListener(this));
        }
        adapter = new BookShelfPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager_bookshelf);
        // A limit equal to the page count keeps every page alive off screen, instead of the
        // default one page on either side, so switching tabs does not rebuild the other shelves.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new BookShelfPageChangeListener(this));
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_shelf, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            ((LocalBookShelfFragment) adapter.fragments.get(0)).toggleEditMode();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The cloud shelf steps back through its categories before the screen closes. */
    @Override
    public void onBackPressed() {
        // goBack is called only while the cloud page (index 2) shows; its true result lets the
        // screen close, and false keeps it open.
        if (viewPager.getCurrentItem() != 2 || ((CloudBookShelfFragment) adapter.fragments.get(2)).goBack()) {
            super.onBackPressed();
        }
    }

    void selectTab(int index) {
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setTextColor(getResources().getColor(i == index ? R.color.tab_select_color : R.color.tab_normal_color));
            tabButtons[i].setBackgroundColor(getResources().getColor(i == index ? R.color.tab_select_bg_color : R.color.tab_normal_bg_color));
        }
        // Skips setCurrentItem when the pager already shows index, for example on the first call
        // with 0.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    public void refreshLocalShelf() {
        ((LocalBookShelfFragment) adapter.fragments.get(0)).refreshContents();
    }
}
