/*
 * Exercises the book shelf opened from the home's bookshelf button. The tests import a text file
 * from storage, pick it for training and delete it; save DIY texts with and without sharing; and
 * page through and download cloud texts. Each test starts from openShelf with a freshly signed-in
 * user. Background work is awaited with waitFor and waitForToast, which idle the main looper until
 * a state or a toast appears.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.BookShelfPagerAdapter;
import com.pelnebex.huyan365.fragment.DIYFragment;
import com.pelnebex.huyan365.fragment.TrainingFragment;
import com.pelnebex.huyan365.model.ShowContent;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BookShelfTest extends AppTestSupport {
    /**
     * Rebuilt by openShelf before each test.
     */
    private BookShelfActivity shelf;

    @Before
    public void openShelf() throws Exception {
        signIn("13600000001", "pw");
        SportActivity home = Robolectric.buildActivity(SportActivity.class).setup().get();
        // Reaches the shelf through the home's button, so the shelf gets the intent the home
        // builds.
        home.findViewById(R.id.view_bookshelf).performClick();
        shelf = Robolectric.buildActivity(BookShelfActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * The local tab's grid. Its last cell is the Add entry, and imported texts come before it. A
     * fresh shelf has 2 cells.
     */
    private GridView localGrid() {
        return (GridView) shelf.findViewById(R.id.gv);
    }

    /**
     * Clicks without a touch, then idles the looper so that work posted by the click runs before
     * the test checks anything.
     */
    private static void clickItem(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void importAFileChooseItThenDeleteIt() throws Exception {
        // The file goes into external storage's root, where SelectFilePopupWindow starts. It is
        // written in GBK with a CRLF break, so the import has to decode GBK and handle line ends.
        File file = new File(Environment.getExternalStorageDirectory(), "春晓.txt");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write("春眠不觉晓\r\n处处闻啼鸟".getBytes("GBK"));
        out.close();

        // 2 cells before the import and 3 after: the new text sits ahead of the Add entry.
        assertEquals(2, localGrid().getAdapter().getCount());
        AlertDialog upload = chooseToImport("春晓.txt");
        // The dialog is expected to show the file name without its .txt extension.
        assertEquals("春晓", ((TextView) upload.findViewById(R.id.tv_choose_file_name)).getText().toString());
        upload.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("保存成功");
        assertEquals(3, localGrid().getAdapter().getCount());
        TrainingContent imported = new Select().from(TrainingContent.class).where("Title=?", "春晓").executeSingle();
        // Worked through: the CRLF between the two lines becomes \n, and a \n ends the last line.
        assertEquals("春眠不觉晓\n处处闻啼鸟\n", imported.Content);

        // Cell 1 is the imported text. Choosing it is expected to record it as the user's current
        // content and start the home.
        clickItem(localGrid(), 1);
        UserNowContent now = new Select().from(UserNowContent.class).where("UserID=?", VisionTrainingUtils.getUserId(app)).executeSingle();
        assertEquals((long) imported.getId(), now.TrainingContentID);
        final ActivityController<SportActivity> home = Robolectric.buildActivity(SportActivity.class,
                shadowOf(shelf).getNextStartedActivity()).setup();
        // The test polls until the home's row training shows the imported title.
        waitFor(trainsOn(home, "春晓"));

        // Edit mode comes first, because the cells' delete icons are what the test clicks.
        shadowOf(shelf).clickMenuItem(R.id.action_edit);
        ShadowLooper.idleMainLooper();
        localGrid().getChildAt(1).findViewById(R.id.view_del).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, localGrid().getAdapter().getCount());
        // Zero rows left: deleting the cell removes the TrainingContent row itself.
        assertEquals(0, new Select().from(TrainingContent.class).execute().size());
        // After a pause and resume, the home is expected back on the alphabet, which trainsOn
        // checks as a null title.
        home.pause().resume();
        waitFor(trainsOn(home, null));

        // With plain HTTP pointed at a port where nothing answers, the local save still works but
        // sharing cannot, and the test expects the toast for that mixed outcome.
        refusePlainHttp();
        // chooseToImport ticks sharing, so this import also tries to upload.
        chooseToImport("春晓.txt").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("保存成功但分享失败");
    }

    /** Picks the file through the shelf's Add entry and returns the import dialog, sharing ticked. */
    private AlertDialog chooseToImport(String name) {
        // The Add entry is the last cell. Clicking it opens SelectFilePopupWindow, found as the
        // app's latest popup.
        clickItem(localGrid(), localGrid().getAdapter().getCount() - 1);
        ListView files = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // Files are listed by bare name and folders with a trailing slash, so the plain name
            // matches only the file.
            if (files.getAdapter().getItem(i).equals(name)) {
                // A null view is enough, because the popup's onItemClick reads only the position.
                files.performItemClick(null, i, i);
            }
        }
        // Picking the file dismisses the popup, and the import dialog is then the latest dialog
        // shown.
        AlertDialog upload = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((CheckBox) upload.findViewById(R.id.cb_share_to_cloud)).setChecked(true);
        return upload;
    }

    /** Whether the home's row training shows the shelf content of that title (null: the alphabet). */
    private static Callable<Boolean> trainsOn(final ActivityController<SportActivity> home, final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // currentFragment is cast to TrainingFragment, so any other fragment makes the
                // check throw instead of waiting.
                ShowContent content = ((TrainingFragment) home.get().currentFragment).showContent;
                // A null showContent counts as not ready, so the wait continues until the fragment
                // has loaded content.
                return content != null && (content.trainingContent == null ? title == null
                        : content.trainingContent.Title.equals(title));
            }
        };
    }

    @Test
    public void diySaveAndSaveAndShare() throws Exception {
        // The DIY tab is opened through its tab view, and the fragment's text fields are filled on
        // the shelf.
        shelf.findViewById(R.id.tab_diy).performClick();
        ((EditText) shelf.findViewById(R.id.edtTxt_title)).setText("我的文章");
        ((EditText) shelf.findViewById(R.id.edtTxt_content)).setText("今天天气很好");
        shelf.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        // A plain save adds one local cell, 2 becoming 3, as soon as the looper idles.
        assertEquals(3, localGrid().getAdapter().getCount());

        ((EditText) shelf.findViewById(R.id.edtTxt_title)).setText("分享文章");
        ((EditText) shelf.findViewById(R.id.edtTxt_content)).setText("多看远处的绿色");
        shelf.findViewById(R.id.btn_save_and_share).performClick();
        // Save and share is awaited through its toast, because sharing goes through the server.
        waitForToast("保存并分享成功");
        TrainingContent shared = new Select().from(TrainingContent.class).where("Title=?", "分享文章").executeSingle();
        // The shared text's ID field is expected to be non-zero.
        assertNotEquals(0, shared.ID);

        // Index 1 of the shelf pager's fragments list is the DIY fragment.
        DIYFragment diy = (DIYFragment) ((BookShelfPagerAdapter) ((ViewPager) shelf.findViewById(R.id.viewpager_bookshelf))
                .getAdapter()).fragments.get(1);
        diy.populateCategorySpinner();
        // Repopulating the spinner is awaited until it holds 1 category.
        waitFor(countIs(diy.spnCategory, 1));
    }

    /**
     * A null adapter counts as not ready, not as a failure, so the wait can begin before the view
     * has an adapter.
     */
    private static Callable<Boolean> countIs(final AdapterView<?> grid, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() == count;
            }
        };
    }

    @Test
    public void cloudCategoriesPagedListAndDownload() throws Exception {
        shelf.findViewById(R.id.tab_cloud).performClick();
        GridView categories = (GridView) shelf.findViewById(R.id.gridview_category);
        // Two categories are expected. The idle after them lets the grid lay out children before
        // getChildAt(1) is used.
        waitFor(countIs(categories, 2));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        GridView list = (GridView) shelf.findViewById(R.id.gridview_trainingContent);
        // The first page holds 10 texts.
        waitFor(countIs(list, 10));
        // Selecting row 9 brings the last row into view before the drag.
        list.setSelection(9);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The drag moves 300 pixels up, from 400 to 100, with the last row in view. The widget
        // package's SwipeRefreshLayout passes such a pull-up to its load listener.
        drag(shelf.findViewById(R.id.swip_list_trainingContent), 400, 100);
        // The next page adds one text, for 11 in all.
        waitFor(countIs(list, 11));

        // Scrolling back to the top makes child 0 the first item, with its download button on
        // screen.
        list.setSelection(0);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        final Button download = (Button) list.getChildAt(0).findViewById(R.id.btn_download);
        download.performClick();
        // The wait watches for the button's text to change once the download completes.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已离线".equals(download.getText().toString());
            }
        });
        List<TrainingContent> local = new Select().from(TrainingContent.class).execute();
        // Exactly one local text is expected, with the title of cloud item 0, and the local grid
        // grows from 2 cells to 3.
        assertEquals(1, local.size());
        assertEquals(((com.pelnebex.huyan365.model.TrainingContentWeb) list.getAdapter().getItem(0)).title, local.get(0).Title);
        assertEquals(3, localGrid().getAdapter().getCount());
    }
}
