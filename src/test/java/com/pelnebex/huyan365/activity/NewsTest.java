/*
 * Walks the news list opened from the home activity: it waits for the list to appear, loads a
 * second page by dragging, and picks an article to train on. Picking one closes the screen and
 * leaves the choice in the stored settings and the application object.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TabWidget;

import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.util.AppUtil;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestSupport {

    @Test
    public void newsListLoadsMoreAndOpensAnArticle() throws Exception {
        signIn("13500000001", "pw");
        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        home.findViewById(R.id.view_news).performClick();
        final NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list view is looked up until it exists, as it is not present as soon as
                // setup returns.
                return news.findViewById(R.id.listview_news) != null;
            }
        });
        assertEquals(2, ((TabWidget) news.findViewById(R.id.mTabWidget)).getChildCount());
        final ListView list = (ListView) news.findViewById(R.id.listview_news);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 10;
            }
        });
        // Selecting row 9, the last of the first 10, then dragging the swipe container upward from
        // y 400 to 100 asks for more; the second page adds 2 rows, for 12.
        list.setSelection(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(news.findViewById(R.id.swip_list_news), 400, 100);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 12;
            }
        });

        list.setSelection(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The first row is chosen; its article ends up stored as news id 12, the content mode
        // switches to news and the application is flagged to reload its data.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(news.isFinishing());
        assertEquals(EnumContentMode.NEWS, VisionTrainingUtils.getContentMode(app));
        assertEquals(12, AppUtil.getNewsId(app));
        assertTrue(((MyApplication) app).isNeedReloadData());
    }
}
