/*
 * Covers editing the signed-in user's profile: saving nickname and occupation, saving for a
 * QQ-registered user, and replacing the portrait through the picker and crop activities. Results
 * are checked in the local User row, on the test server, and in the home activity, which is paused
 * and resumed before it is read.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.model.EnumSex;
import com.pelnebex.huyan365.model.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    @Test
    public void profileEditFromTheDrawerIsSavedAndShown() throws Exception {
        User user = signIn("13900000001", "pw");
        // The user is saved as female before editing; the server must still hold that sex
        // afterwards, since only name and occupation are typed.
        user.sex = EnumSex.Female.getValue();
        user.save();
        ActivityController<SportActivity> home = Robolectric.buildActivity(SportActivity.class).setup();
        home.get().findViewById(R.id.ll_user_info).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        ModifyUserActivity modify = Robolectric.buildActivity(ModifyUserActivity.class, open).setup().get();
        ((EditText) modify.findViewById(R.id.et_nick_name)).setText("新名字");
        ((EditText) modify.findViewById(R.id.et_occupation)).setText("教师");
        modify.findViewById(R.id.bt_Submit).performClick();
        waitForToast("基本信息修改成功");
        assertEquals("新名字", server.user("13900000001").get("nick_name").getAsString());
        assertEquals(EnumSex.Female.getValue(), server.user("13900000001").get("sex").getAsInt());
        User saved = new Select().from(User.class).where("ID=?", user.id).executeSingle();
        // Occupation is checked in the local row, while the nickname and sex are checked on the
        // server.
        assertEquals("教师", saved.occupation);
        // Pausing and resuming the home activity makes the drawer show the new nickname.
        home.pause().resume();
        assertEquals("新名字", ((TextView) home.get().findViewById(R.id.txt_nick_name)).getText().toString());
    }

    @Test
    public void profileOfAUserSignedInThroughQqIsSaved() throws Exception {
        // Signs in through QQ first so the profile being edited belongs to a platform-registered
        // user; ModifyUserActivity is then built without an intent.
        givePlatformAccount(SHARE_MEDIA.QQ, "qq-9", "小红", "女");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_qq).performClick();
        waitForStart(login);
        ModifyUserActivity modify = Robolectric.buildActivity(ModifyUserActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.et_nick_name)).setText("小红花");
        modify.findViewById(R.id.bt_Submit).performClick();
        waitForToast("基本信息修改成功");
    }

    @Test
    public void newPortraitIsCroppedUploadedAndSaved() throws Exception {
        User user = signIn("13900000002", "pw");
        ActivityController<SportActivity> home = Robolectric.buildActivity(SportActivity.class).setup();
        ModifyUserActivity modify = Robolectric.buildActivity(ModifyUserActivity.class).setup().get();
        modify.findViewById(R.id.cimg_portrait).performClick();
        // The portrait click opens the picture chooser for a result; returning a content URI from
        // it must start the system crop action next.
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        assertEquals(SelectPicPopupWindow.class.getName(), pick.getComponent().getClassName());
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(modify).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xff336699);
        // The crop result carries the 32 by 32 bitmap in the "data" extra; saving it uploads the
        // bytes, so the local portrait_data length matches the server's array.
        shadowOf(modify).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitForToast("头像修改成功");
        User saved = new Select().from(User.class).where("ID=?", user.id).executeSingle();
        assertTrue(saved.portrait_data.length > 10);
        assertEquals(saved.portrait_data.length, server.user("13900000002").getAsJsonArray("portrait_data").size());
        home.pause().resume();
        // The home action bar's portrait then shows the same bitmap, 32 pixels wide.
        assertEquals(32, ((BitmapDrawable) home.get().myActionBar.view_portrait.getDrawable()).getBitmap().getWidth());
    }
}
