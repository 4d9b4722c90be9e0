/*
 * Drives the account screens through their activities against the StandInServer set up by
 * AppTestSupport. One test signs in two users, switches to the first, deletes the second in edit
 * mode and exits. The other adds accounts by phone and password and by the SINA and QQ sign-ins
 * seeded with givePlatformAccount. After each step it checks the local User rows and the current
 * user id.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {

    /**
     * Opens the management screen as a user would, through ModifyUserActivity's menu item, so it
     * gets the intent that activity builds.
     */
    private AccountManagementActivity openAccounts() {
        ModifyUserActivity modify = Robolectric.buildActivity(ModifyUserActivity.class).setup().get();
        shadowOf(modify).clickMenuItem(R.id.action_account_management);
        Intent open = shadowOf(modify).getNextStartedActivity();
        return Robolectric.buildActivity(AccountManagementActivity.class, open).setup().get();
    }

    @Test
    public void switchDeleteAndExitAccounts() throws Exception {
        // Each signIn registers, saves and selects a user, so after both calls the second is
        // current and both are stored.
        User first = signIn("13700000001", "pw");
        User second = signIn("13700000002", "pw");
        // The home is built before the switch. Pausing and resuming it later shows whether it
        // picks up the switched user.
        ActivityController<SportActivity> home = Robolectric.buildActivity(SportActivity.class).setup();
        AccountManagementActivity accounts = openAccounts();
        ListView list = accounts.lViAccount;
        // Both signed-in users are expected as rows.
        assertEquals(2, list.getAdapter().getCount());

        // Clicking row 0 must make first.id current, so that row is expected to be the first user.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(first.id, VisionTrainingUtils.getUserId(app));
        // The application's reload flag is expected to be set. After the pause and resume below,
        // the home is expected to show the first user's nickname.
        assertTrue(((MyApplication) app).isNeedReloadData());
        home.pause().resume();
        assertEquals(first.nick_name, ((TextView) home.get().findViewById(R.id.txt_nick_name)).getText().toString());

        // Idling the main looper lets work posted by the edit menu item run before the row's
        // delete icon is clicked.
        shadowOf(accounts).clickMenuItem(R.id.action_edit);
        ShadowLooper.idleMainLooper();
        // Deleting row 1 is expected to remove both the list row and the second user's database
        // row.
        list.getChildAt(1).findViewById(R.id.imgView_del).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertNull(new Select().from(User.class).where("ID=?", second.id).executeSingle());

        // Exiting is expected to reset the current user id to 0 and open LoginActivity.
        accounts.findViewById(R.id.bt_exit_account).performClick();
        assertEquals(0, VisionTrainingUtils.getUserId(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAccountByPhoneBySinaAndByQq() throws Exception {
        // other is registered but never saved on the device, so the nickname checked after the
        // phone login has to come through the login.
        signIn("13700000003", "pw");
        User other = new User();
        other.phone_num = "13700000004";
        other.password = "pw2";
        other.nick_name = "另一个";
        new UserApi(app).register(other);

        AccountManagementActivity accounts = openAccounts();
        // AddAccountActivity is built from the intent the menu item started.
        shadowOf(accounts).clickMenuItem(R.id.action_add_account);
        Intent open = shadowOf(accounts).getNextStartedActivity();
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class, open).setup().get();
        ((EditText) add.findViewById(R.id.et_login_name)).setText("13700000004");
        ((EditText) add.findViewById(R.id.et_passwrod)).setText("pw2");
        add.findViewById(R.id.bt_login).performClick();
        // waitForStart idles the looper until the login result opens AccountManagementActivity.
        assertEquals(AccountManagementActivity.class.getName(), waitForStart(add).getComponent().getClassName());
        assertEquals("另一个", ((User) new Select().from(User.class).where("PhoneNum=?", "13700000004").executeSingle()).nick_name);

        // The seeded account answers SINA sign-ins until stopServer clears every platform after
        // the test.
        givePlatformAccount(SHARE_MEDIA.SINA, "sina-7", "微博用户", "0");
        add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        add.findViewById(R.id.bt_weibo).performClick();
        assertEquals(AccountManagementActivity.class.getName(), waitForStart(add).getComponent().getClassName());
        // The platform uid is expected as the local LoginName.
        User sina = new Select().from(User.class).where("LoginName=?", "sina-7").executeSingle();
        assertEquals("微博用户", sina.nick_name);
        assertEquals(sina.id, VisionTrainingUtils.getUserId(app));
        // Rules out hashPassword of the uid followed by "sha" as the stored password for a
        // platform account.
        assertNotEquals(UserApi.hashPassword("sina-7sha"), sina.password);

        // QQ is seeded with gender as text, while SINA got "0", so both forms go through sign-in.
        givePlatformAccount(SHARE_MEDIA.QQ, "qq-7", "企鹅用户", "女");
        add = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        add.findViewById(R.id.bt_qq).performClick();
        assertEquals(AccountManagementActivity.class.getName(), waitForStart(add).getComponent().getClassName());
        User qq = new Select().from(User.class).where("LoginName=?", "qq-7").executeSingle();
        assertEquals(qq.id, VisionTrainingUtils.getUserId(app));
        assertNotEquals(UserApi.hashPassword("qq-7sha"), qq.password);
    }
}
