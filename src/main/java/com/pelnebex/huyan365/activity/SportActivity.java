/*
 * Runs the home screen: three tab views switch among fragments kept in the fragment manager under
 * their class names, and the training tab's fragment follows trainingMode. Training text is built
 * on a background thread, from a news article or from the user's shelf rows in the local database,
 * stored in showContent, and then messageHandler gets message 0. Fragments and the action bar call
 * back through listener interfaces to turn news articles, save reading positions, refresh the
 * score, change modes and share. onResume reacts to flags that other screens set on MyApplication
 * and clears them so each change is handled once.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.NewsApi;
import com.pelnebex.huyan365.fragment.CheckFragment;
import com.pelnebex.huyan365.fragment.ReadingFragment;
import com.pelnebex.huyan365.fragment.SportFragment;
import com.pelnebex.huyan365.fragment.TrainingFragment;
import com.pelnebex.huyan365.fragment.TrainingReadingFragment;
import com.pelnebex.huyan365.fragment.TrainingStaticsFragment;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.EnumContentMode;
import com.pelnebex.huyan365.model.EnumDefaultTrainingContent;
import com.pelnebex.huyan365.model.EnumEyeType;
import com.pelnebex.huyan365.model.EnumTrainingMode;
import com.pelnebex.huyan365.model.News;
import com.pelnebex.huyan365.model.OnRefreshScoreListener;
import com.pelnebex.huyan365.model.ShowContent;
import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.UserContentPosition;
import com.pelnebex.huyan365.model.UserNowContent;
import com.pelnebex.huyan365.util.ActionBarListener;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.AppUtil;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.OnReadingActionListener;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.MyActionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * The home screen. Tab 0 is the vision check, tab 1 the training in the chosen mode (row reading,
 * letters, reading training, or plain reading), tab 2 the statistics. The drawer holds the
 * profile; the custom action bar shows the score and the tab's action. The training text
 * (showContent) comes from the bookshelf or, in NEWS mode, from the news.
 */
public class SportActivity extends android.support.v7.app.AppCompatActivity implements ActionBarListener,
        OnRefreshScoreListener, MenuFragment.NavigationDrawerCallbacks, OnReadingActionListener {
    /**
     * These indexes equal the positions in tabViews and the tags set on them. selectTab treats any
     * index other than 0 and 2 as the training tab.
     */
    static final int TAB_CHECK = 0;
    static final int TAB_TRAINING = 1;
    static final int TAB_STATICS = 2;

    @InjectView(R.id.container_all_training_mode) public View container_all_training_mode;

    /**
     * -1 until onCreate selects the training tab.
     */
    int currentTab = -1;
    /**
     * Starts as Training, so the first training tab shows TrainingFragment through the default
     * branch of trainingFragment.
     */
    EnumTrainingMode trainingMode = EnumTrainingMode.Training;
    /**
     * Assigned from worker threads in loadContent and turnContent and read on the UI thread. It is
     * null until the first load finishes, and every reader checks for that.
     */
    ShowContent showContent;
    final Handler messageHandler = new SportMessageHandler(this);
    MenuFragment menuFragment;
    MyActionBar myActionBar;
    TextView[] tabViews;
    /**
     * The fragment now shown. showFragment swaps it, and the other methods act on it only after an
     * instanceof check.
     */
    Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);
        ActivityCollector.addActivity(this);
        ButterKnife.inject(this);

        // MyActionBar gets this activity as its listener, so its callbacks land in the
        // ActionBarListener methods below.
        myActionBar = new MyActionBar(this);
        myActionBar.setListener(this);
        getSupportActionBar().setCustomView(myActionBar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Looked up right after setContentView, so it must come from the inflated layout. setUp
        // must run before onResume calls updateUserInfo.
        menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

        // The order must be check, training, statistics, because the loop index becomes each
        // view's tag and selectTab compares the same index for colouring.
        tabViews = new TextView[] { (TextView) findViewById(R.id.tab_check),
                (TextView) findViewById(R.id.tab_training), (TextView) findViewById(R.id.tab_statics) };
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTag(i);
            tabViews[i].setOnClickListener(new SportTabClickListener(this));
        }
        // switchMode is not called here, but its two steps are done by hand: the action bar mode
        // first, then the tab.
        myActionBar.switchMode(trainingMode);
        // showContent is still null here, so refreshContentViews returns early. The text reaches
        // the fragment after loadContent finishes.
        selectTab(TAB_TRAINING);
        loadContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication app = (MyApplication) getApplicationContext();
        // Any one of the three flags causes one refresh of both the action bar and the drawer.
        // userChanged and loggedIn are cleared so the next resume does not repeat it.
        if (app.isUserChanged() || app.isLoggedIn() || app.isUserInfoChanged()) {
            app.setUserChanged(false);
            app.setLoggedIn(false);
            myActionBar.initUserInfo();
            menuFragment.updateUserInfo();
        }
        // The flag is cleared before refreshing, so one request gives one score refresh.
        if (app.isNeedRefreshView()) {
            app.setNeedRefreshView(false);
            myActionBar.refreshScore();
        }
        // Either flag reloads the training text in the background, and the visible fragment gets
        // it when the load finishes.
        if (app.isNeedReloadData() || app.isContentChanged()) {
            app.setNeedReloadData(false);
            loadContent();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated only while the drawer is closed, so an open drawer shows no screen
        // actions.
        if (!menuFragment.isDrawerOpen()) {
            getMenuInflater().inflate(R.menu.menu_sport, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_read) {
            startActivity(new Intent(this, ReadActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_user_center) {
            startActivity(new Intent(this, UserCenterActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_version) {
            startActivity(new Intent(this, VersionActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void selectTab(int index) {
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            // The chosen tab gets the select text and background colours and the others the normal
            // ones, so exactly one tab looks active.
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.tab_select_color : R.color.tab_normal_color));
            tabViews[i].setBackgroundColor(getResources().getColor(i == index ? R.color.tab_select_bg_color : R.color.tab_normal_bg_color));
        }
        myActionBar.chooseTab(index);
        if (index == TAB_CHECK) {
            // showFragment commits at once, so currentFragment is already this CheckFragment when
            // scheduleCheck runs.
            showFragment(CheckFragment.class);
            ((CheckFragment) currentFragment).scheduleCheck();
        } else if (index == TAB_STATICS) {
            showFragment(TrainingStaticsFragment.class);
        } else {
            // For example, with trainingMode Sport, tab 1 shows SportFragment. Switching to
            // Reading and back reuses the same SportFragment instance.
            showFragment(trainingFragment(trainingMode));
        }
    }

    /**
     * Maps Sport, TrainingReading and Reading to their fragments. Training and any other value
     * fall back to TrainingFragment.
     */
    private static Class<? extends Fragment> trainingFragment(EnumTrainingMode mode) {
        switch (mode) {
        case Sport:
            return SportFragment.class;
        case TrainingReading:
            return TrainingReadingFragment.class;
        case Reading:
            return ReadingFragment.class;
        default:
            return TrainingFragment.class;
        }
    }

    /** Each screen is made once and then hidden and shown, so it keeps its state and its work. */
    private void showFragment(Class<? extends Fragment> type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tip timer is paused before the reading training is hidden, so it only runs while
        // that screen is visible.
        if (currentFragment instanceof TrainingReadingFragment) {
            ((TrainingReadingFragment) currentFragment).pauseTipTimer();
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // The tag is the full class name, so there is at most one fragment per class. Check, then
        // statistics, then check again shows the first CheckFragment rather than a new one.
        currentFragment = getSupportFragmentManager().findFragmentByTag(type.getName());
        if (currentFragment == null) {
            // Fragment.instantiate builds the fragment by reflection through its public
            // no-argument constructor.
            currentFragment = Fragment.instantiate(this, type.getName());
            transaction.add(R.id.container_content, currentFragment, type.getName());
        } else {
            transaction.show(currentFragment);
        }
        // commitNow applies the change synchronously, so the fragment's view exists before the
        // timer and content calls below. Otherwise refreshContentViews could find no view and
        // return without filling it.
        transaction.commitNow();
        if (currentFragment instanceof TrainingReadingFragment) {
            // The reading training prompts a lens change on a timer that runs while it is shown.
            ((TrainingReadingFragment) currentFragment).resumeTipTimer();
        }
        // Every switch pushes the current text into the newly visible fragment.
        refreshContentViews();
    }

    /**
     * Choosing any mode also jumps to the training tab, which shows the fragment for the new mode.
     */
    void switchMode(EnumTrainingMode mode) {
        trainingMode = mode;
        myActionBar.switchMode(mode);
        selectTab(TAB_TRAINING);
    }

    /**
     * view_mode_sport gives Sport, view_mode_training_reading gives TrainingReading, and any other
     * view gives Training.
     */
    public void clickTrainingMode(View view) {
        if (view.getId() == R.id.view_mode_sport) {
            switchMode(EnumTrainingMode.Sport);
        } else if (view.getId() == R.id.view_mode_training_reading) {
            switchMode(EnumTrainingMode.TrainingReading);
        } else {
            switchMode(EnumTrainingMode.Training);
        }
    }

    public void clickPlayMode(View view) {
        switchMode(EnumTrainingMode.Reading);
    }

    /** Opens or folds the panel of all training modes. */
    public void onClickAllMode(View view) {
        // Passes true when the panel is not visible, asking for it to open, and false when it is.
        // The panel's own visibility changes in onModeChanged.
        myActionBar.clickToModeOn(container_all_training_mode.getVisibility() != View.VISIBLE);
    }

    public void go2BookShelf(View view) {
        startActivity(new Intent(this, BookShelfActivity.class));
    }

    public void go2News(View view) {
        startActivity(new Intent(this, NewsActivity.class));
    }

    /** Loads the training text in the background; SportMessageHandler then shows it. */
    void loadContent() {
        // Read on the calling thread before the worker starts, so the load uses the user, mode and
        // news id as they were when it was called.
        final long userId = VisionTrainingUtils.getUserId(this);
        final EnumContentMode mode = VisionTrainingUtils.getContentMode(this);
        final int newsId = AppUtil.getNewsId(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // NEWS mode loads the stored article from the network. Any other mode reads the
                // shelf from the local database.
                ShowContent content = mode == EnumContentMode.NEWS ? newsContent(NewsApi.getNewsContent(newsId))
                        : shelfContent(userId);
                // Assigned before message 0 is sent, so the handler sees the new content.
                showContent = content;
                messageHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    private static ShowContent newsContent(News news) {
        ShowContent content = new ShowContent();
        content.contentMode = EnumContentMode.NEWS;
        content.news = news;
        // A null article leaves news null and the id at its default. turnContent then only redraws
        // instead of paging.
        if (news != null) {
            content.id = news.id;
        }
        return content;
    }

    /** The chosen shelf content and its reading position; the alphabet when none is chosen. */
    private static ShowContent shelfContent(long userId) {
        ShowContent content = new ShowContent();
        content.contentMode = EnumContentMode.SHELF;
        // No row means the user has chosen nothing. load also returns null when the chosen content
        // row is gone, and both cases fall through to the fallback below.
        UserNowContent now = new Select().from(UserNowContent.class).where("UserID=?", userId).executeSingle();
        TrainingContent trainingContent = now == null ? null : TrainingContent.load(TrainingContent.class, now.TrainingContentID);
        if (trainingContent == null) {
            // The fallback carries only an id, with no trainingContent and no position, so
            // onReadingPositionChanged saves nothing for it.
            content.id = EnumDefaultTrainingContent.EnglishLetter.getValue();
            return content;
        }
        content.id = (int) now.TrainingContentID;
        content.trainingContent = trainingContent;
        UserContentPosition position = new Select().from(UserContentPosition.class).where("UserID=?", userId)
                .and("TrainingContentID=?", now.TrainingContentID).executeSingle();
        // The first read of a content creates and saves its position row, with Position left at
        // its default, so later position changes have a row to update.
        if (position == null) {
            position = new UserContentPosition();
            position.UserID = userId;
            position.TrainingContentID = now.TrainingContentID;
            position.save();
        }
        content.userContentPosition = position;
        return content;
    }

    /** Gives showContent to the fragment on screen. */
    void refreshContentViews() {
        // Returns while the text is still loading, before any fragment is shown, or before its
        // view exists. showFragment calls this again after each switch.
        if (showContent == null || currentFragment == null || currentFragment.getView() == null) {
            return;
        }
        // Fragments that match none of the three checks, such as CheckFragment or
        // TrainingStaticsFragment, receive nothing.
        if (currentFragment instanceof TrainingFragment) {
            ((TrainingFragment) currentFragment).setContent(showContent);
        } else if (currentFragment instanceof TrainingReadingFragment) {
            TrainingReadingFragment fragment = (TrainingReadingFragment) currentFragment;
            fragment.title = showContent.getTitle();
            fragment.content = showContent.getContent();
            fragment.pos = showContent.getPos();
            fragment.refreshReading();
        } else if (currentFragment instanceof ReadingFragment) {
            ReadingFragment fragment = (ReadingFragment) currentFragment;
            fragment.title = showContent.getTitle();
            fragment.content = showContent.getContent();
            fragment.currentPos = showContent.getPos();
            fragment.refreshPage();
        }
    }

    /** News moves to the article before or after; shelf content stays where it is. */
    private void turnContent(final boolean next) {
        // Shelf content and a missing article do not page. They are only redrawn.
        if (showContent == null || showContent.contentMode != EnumContentMode.NEWS || showContent.news == null) {
            refreshContentViews();
            return;
        }
        // Captured so the worker pages from the article shown when the turn was asked.
        final News current = showContent.news;
        new Thread(new Runnable() {
            @Override
            public void run() {
                News news = next ? NewsApi.getNextNewsContent(current.category_id, current.id)
                        : NewsApi.getPreNewsContent(current.category_id, current.id);
                // When no neighbour comes back, the current article stays, but message 0 is still
                // sent so the screen redraws.
                if (news != null) {
                    // Stores the new id so a later loadContent, such as a reload from onResume,
                    // opens this article.
                    AppUtil.setNewsId(SportActivity.this, news.id);
                    showContent = newsContent(news);
                }
                messageHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * The four page callbacks from the two listener interfaces reduce to turnContent: previous
     * with false, next with true.
     */
    @Override
    public void previousPage() {
        turnContent(false);
    }

    @Override
    public void nextPage() {
        turnContent(true);
    }

    @Override
    public void loadPreviousPage() {
        turnContent(false);
    }

    @Override
    public void loadNextPage() {
        turnContent(true);
    }

    @Override
    public void onReadingPositionChanged(int position) {
        // Only shelf content with a position row is saved. News and the alphabet fallback ignore
        // the call.
        if (showContent != null && showContent.userContentPosition != null) {
            showContent.userContentPosition.Position = position;
            showContent.userContentPosition.save();
        }
    }

    @Override
    public void onReadingPosChanged(int position) {
        // An alias kept for the second listener interface. It saves the position the same way.
        onReadingPositionChanged(position);
    }

    @Override
    public void onAllContentTrainingFinished() {
        // News continues with the next article. Shelf content goes back to position 0, shows a
        // toast, and starts again from the beginning.
        if (showContent != null && showContent.contentMode == EnumContentMode.NEWS) {
            nextPage();
        } else {
            onReadingPositionChanged(0);
            VisionTrainingUtils.showToast("内容已训练完毕，从头开始", this);
            refreshContentViews();
        }
    }

    @Override
    public void onDoubleTrainingUploaded() {
        myActionBar.refreshScore();
    }

    @Override
    public void onRefreshScore() {
        myActionBar.refreshScore();
    }

    @Override
    public void onApplyInspect() {
        // Acts only while the check tab is shown, adjusting the font there and the lens indexes of
        // the training fragment.
        if (currentFragment instanceof CheckFragment) {
            ((CheckFragment) currentFragment).adaptFontSize();
            // Found by tag because it may be hidden. It is null when TrainingFragment has never
            // been shown, and then nothing is reloaded.
            Fragment training = getSupportFragmentManager().findFragmentByTag(TrainingFragment.class.getName());
            if (training != null) {
                ((TrainingFragment) training).reloadGlassIndexes();
            }
        }
    }

    @Override
    public void onFinishCheck() {
        // Applies the check results first, then opens the training tab so the training uses them.
        onApplyInspect();
        selectTab(TAB_TRAINING);
    }

    @Override
    public void onModeChanged(boolean showing) {
        // Showing is immediate. Hiding fades out only if the panel is visible, and
        // TrainingModeAnimationListener receives the end of the animation.
        if (showing) {
            container_all_training_mode.setVisibility(View.VISIBLE);
        } else if (container_all_training_mode.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            animation.setAnimationListener(new TrainingModeAnimationListener(this));
            container_all_training_mode.startAnimation(animation);
        }
    }

    /**
     * Drawer item selection has no effect on this screen.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {
    }

    @Override
    public void onShare(boolean withImage) {
        shareResult(withImage);
    }

    /** Shares the newest double-eye score. */
    public void shareResult(boolean withImage) {
        // Takes the current user's newest double-eye record, the highest myLocalID. With none, a
        // generic invitation is shared. Otherwise the text includes its score as a percentage, for
        // example 35%.
        AppReveralTraining training = new Select().from(AppReveralTraining.class)
                .where("UserID=?", VisionTrainingUtils.getUserId(this))
                .and("EyeType=?", EnumEyeType.DOUBLE.getValue()).orderBy("myLocalID desc").executeSingle();
        share(this, training == null ? "我在用护眼训练锻炼眼睛，一起来吧"
                : "我今天的视疲劳指数是" + training.score + "%，一起来护眼训练吧", withImage ? screenPicture() : null);
    }

    /** A picture of the screen as it is shown. */
    private Bitmap screenPicture() {
        View screen = getWindow().getDecorView();
        // Sized to the whole decor view at 4 bytes per pixel, so 1080×1920 takes about 8.3 MB.
        // createBitmap throws if the view has not been laid out yet and its width or height is 0.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        return picture;
    }

    public void shareWithoutImage() {
        share(this, "推荐一个护眼训练应用给你，每天三分钟，保护视力", null);
    }

    /** Shares the text, with the picture when there is one, through the share service; a finished share is reported. */
    static void share(final android.app.Activity activity, String text, Bitmap picture) {
        // Uses the "com.umeng.share" descriptor, apart from the "com.umeng.login" one used for
        // login.
        UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
        shareService.setShareContent(text);
        if (picture != null) {
            shareService.setShareMedia(new UMImage(activity, picture));
        }
        shareService.openShare(activity, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int status) {
                // Only status 200 shows the success toast. Any other status ends silently.
                if (status == 200) {
                    VisionTrainingUtils.showToast("分享成功", activity);
                }
            }
        });
    }

    /**
     * Shows the same success toast as share, for callers that report a finished share themselves.
     */
    public void onShareDone() {
        VisionTrainingUtils.showToast("分享成功", this);
    }
}
