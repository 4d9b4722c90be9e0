/*
 * A navigation-drawer fragment that shows the current user's profile, read from the local User
 * table, and offers menu entries that open other screens. The host activity must implement
 * NavigationDrawerCallbacks, which onAttach enforces, and must call setUp with its DrawerLayout.
 * Until setUp runs, mDrawerLayout is null, so isDrawerOpen, selectItem and onCreateOptionsMenu
 * treat the drawer as absent. onCreateView injects the views and fills them through
 * updateUserInfo. onResume fills them again only when the application-wide user-info-changed flag
 * is set, a flag that ModifyUserActivity raises after a successful save.
 */
package com.pelnebex.huyan365.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumSex;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ImageUtil;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class MenuFragment extends Fragment {

    @InjectView(R.id.cimg_portrait)
    public CircleImageView cimgPortrait;

    @InjectView(R.id.txt_sex)
    public TextView txtSex;

    @InjectView(R.id.txt_age)
    public TextView txtAge;

    @InjectView(R.id.txt_nick_name)
    public TextView txtNickName;

    @InjectView(R.id.txt_occupation)
    public TextView txtOccupation;

    @InjectView(R.id.txt_sport_target)
    public TextView txtSportTarget;

    /**
     * Bundle and preference keys; the selected position goes into the saved instance state, and
     * the learned flag is read from default shared preferences.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    private static final String STATE_DRAWER_LEARNED = "navigation_drawer_learned";

    private NavigationDrawerCallbacks mCallbacks;
    boolean mUserLearnedDrawer;
    ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;
    /**
     * Stays 0 unless restored in onCreate; it is written back out in onSaveInstanceState.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mFromSavedInstanceState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to false, so setUp opens the drawer on launch until the preference has been
        // stored as true.
        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(
                getActivity()).getBoolean(STATE_DRAWER_LEARNED, false);

        // A restored state also sets mFromSavedInstanceState, which stops setUp from opening the
        // drawer again after recreation.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }
        // selectItem only closes the drawer and does nothing while setUp has not yet supplied the
        // layout.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_menu, container, false);
        // Injection has to come before updateUserInfo, which writes to the injected fields;
        // otherwise setText fails on null and the catch block there swallows it.
        ButterKnife.inject(this, view);

        updateUserInfo();

        return view;
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp, because both the layout and the container view are assigned
        // there.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * fragmentId is the id of the activity view that holds this fragment; every open, close and
     * isDrawerOpen call targets that view.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer
        // opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);

        // The toggle is kept so configuration changes and action-bar item selections can be
        // forwarded to it.
        mDrawerToggle = new MenuDrawerListener(this, getActivity(), mDrawerLayout,R.drawable.ic_drawer, R.string.navigation_drawer_open,R.string.navigation_drawer_close);

        // open the drawer on first run until the user has learned about it
        if (!mUserLearnedDrawer && !mFromSavedInstanceState)
            mDrawerLayout.openDrawer(mFragmentContainerView);

        // post queues the task on the UI thread, so it runs after setUp returns.
        mDrawerLayout.post(new MenuInitTask(this));

        // Registering the toggle as the listener lets it follow the drawer's open and close
        // events.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * The position argument is ignored; the only effect is closing the drawer once it has been set
     * up.
     */
    private void selectItem(int position) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails right away, with a message naming
            // the required interface.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so it is not held after detach.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the position is saved; the drawer-learned flag is read from preferences, not from
        // this bundle.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar.
        if (mDrawerLayout != null && isDrawerOpen()) {
            // The sport menu and the app-title action bar are shown only while the drawer is open.
            inflater.inflate(R.menu.menu_sport, menu);
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action buttons
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Only reached when the toggle did not consume the item.
        return super.onOptionsItemSelected(item);
    }

    private void showGlobalContextActionBar() {
        android.support.v7.app.ActionBar actionBar = getActionBarCompat();
        actionBar.setDisplayShowTitleEnabled(true);
        // 0 selects the standard navigation mode.
        actionBar.setNavigationMode(0);
        actionBar.setTitle(R.string.app_name);
    }

    private android.support.v7.app.ActionBar getActionBarCompat() {
        // Requires the host to be an AppCompatActivity; any other host fails this cast.
        return ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public static interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    public void updateUserInfo() {
        // Looks up the user id stored for this app and loads that row; when no row comes back, the
        // views keep their previous contents.
        long userId = VisionTrainingUtils.getUserId(getActivity());

        try {

            User user = new Select().from(User.class).where("ID=?", userId).executeSingle();
            if (user != null) {
                txtNickName.setText(user.nick_name);
                // The stored sex value is used directly as an index into EnumSex.values(); a value
                // out of range throws and ends the update at the catch below.
                txtSex.setText(EnumSex.values()[user.sex].getName());

                Date dBirthDay = VisionTrainingUtils.parseDate(user.birth_day, "yyyy-MM-dd");
                if (dBirthDay == null) {
                    dBirthDay = VisionTrainingUtils.parseDate(user.birth_day, "yyyy-MM-dd");
                }
                Calendar nowCal = Calendar.getInstance();
                Calendar birthDayCal = Calendar.getInstance();
                birthDayCal.setTime(dBirthDay);

                // Age counts calendar years only: a birth year Y in current year Y+5 gives 5, even
                // if this year's birthday has not yet passed.
                int iAge = nowCal.get(Calendar.YEAR) - birthDayCal.get(Calendar.YEAR);
                // Clamped so the shown age is at least 1; a user born this year gives 0, which
                // becomes 1.
                if (iAge <= 1) {
                    iAge = 1;
                }

                // The number is followed by the age unit character.
                txtAge.setText(String.valueOf(iAge) + "岁");
                txtOccupation.setText(user.occupation);

                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.portrait);

                // Portrait data of 10 bytes or fewer counts as no portrait, and the bundled
                // default image is kept.
                if (user.portrait_data != null && user.portrait_data.length > 10) {
                    bmp = ImageUtil.bytesToBitmap(user.portrait_data);
                }

                cimgPortrait.setImageBitmap(bmp);

            }

        } catch (Exception ex) {
            // Any failure is only printed, so the views filled before the error keep their new
            // values and the rest keep their old ones.
            ex.printStackTrace();
        }

    }

    /**
     * Each menu action that starts an activity then calls selectItem(0), which just closes the
     * drawer.
     */
    @OnClick(R.id.ll_user_info)
    public void go2ModifyUser(View v) {

        Intent intent = new Intent(getActivity(), ModifyUserActivity.class);
        startActivity(intent);
        selectItem(0);
    }


    @OnClick(R.id.menu_use_instructions)
    public void go2UseInstructions(View v) {
        Intent intent = new Intent(getActivity(), UseInstructionActivity.class);
        startActivity(intent);
        selectItem(0);
    }

    @OnClick(R.id.menu_recommend_to_friends)
    public void go2RecommendToFriends(View v) {

        // Requires the host to be a SportActivity; unlike the other entries, this one leaves the
        // drawer open.
        SportActivity activity = (SportActivity) getActivity();
        activity.shareWithoutImage();

    }

    @OnClick(R.id.menu_feedback)
    public void go2Feedback(View v) {

        Intent intent = new Intent(getActivity(), NormalQuestionActivity.class);
        startActivity(intent);
        selectItem(0);

    }
    
    @Override
    public void onResume() {
        // The flag is cleared after reloading, so the profile is re-read once per change rather
        // than on every resume.
        if (((MyApplication)getActivity().getApplicationContext()).isUserInfoChanged()){
            updateUserInfo();
            ((MyApplication)getActivity().getApplicationContext()).setUserInfoChanged(false);
        }
        super.onResume();
    }
}
