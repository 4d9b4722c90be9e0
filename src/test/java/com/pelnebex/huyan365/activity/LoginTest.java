/*
 * Covers phone login, third-party sign-in, registration with a verification code and password
 * reset, checking what the screens show and what reaches the local database and the test server.
 * The type helper fills an EditText, and login drives a fresh LoginActivity through its fields and
 * button and returns the intent it started. The user id read back through VisionTrainingUtils
 * tells whether a sign-in took effect; several tests set it to 0 first so a stale id cannot pass
 * for a new one.
 */
package com.pelnebex.huyan365.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.AppTestSupport;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Intent login(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_name, phone);
        type(login, R.id.et_passwrod, password);
        login.findViewById(R.id.bt_login).performClick();
        return waitForStart(login);
    }

    @Test
    public void phoneLoginChecksThePasswordAndSyncsTrainings() throws Exception {
        refusePlainHttp(); // the API goes over HTTPS
        User user = signIn("13800000001", "secret");
        // This row ends up only on the server: it is uploaded and then deleted locally.
        AppReveralTraining remote = new AppReveralTraining();
        remote.user_id = user.id;
        remote.end_date = "2026-01-01 10:00:00";
        remote.training_duration = 60;
        remote.save();
        remote.resetLocalID();
        new UserApi(app).batchUploadTrainings(java.util.Collections.singletonList(remote));
        remote.delete();
        // This row exists only locally; the server count at the end shows that login uploaded it.
        AppReveralTraining local = new AppReveralTraining();
        local.user_id = user.id;
        local.end_date = "2026-01-02 10:00:00";
        local.save();
        // A second account is signed in and logged in, then the stored id is cleared, so the next
        // login starts with nobody signed in.
        signIn("13800000002", "other");
        VisionTrainingUtils.setUserId(app, 0);
        login("13800000002", "other");
        VisionTrainingUtils.setUserId(app, 0);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_name, "13800000001");
        type(login, R.id.et_passwrod, "wrong");
        login.findViewById(R.id.bt_login).performClick();
        // A wrong password shows the check-your-details toast and leaves the user id at 0.
        waitForToast("请确认您的手机号和密码");
        assertEquals(0, VisionTrainingUtils.getUserId(app));

        assertEquals(SportActivity.class.getName(), login("13800000001", "secret").getComponent().getClassName());
        assertEquals(user.id, VisionTrainingUtils.getUserId(app));
        // Two rows after login: the server-only row was pulled down and the local row kept; both
        // carry non-zero ids, and the server now holds both trainings.
        List<AppReveralTraining> rows = new Select().from(AppReveralTraining.class).where("UserID=?", user.id).execute();
        assertEquals(2, rows.size());
        assertNotEquals(0, rows.get(0).id);
        assertNotEquals(0, rows.get(1).id);
        assertEquals(2, server.trainings().size());
    }

    @Test
    public void qqSignInRegistersOnceThenFindsTheUserAndSinaSignInRegisters() throws Exception {
        givePlatformAccount(SHARE_MEDIA.QQ, "qq-42", "小明", "男");
        long[] ids = new long[2];
        // Two rounds of QQ sign-in with the same account; the first registers the user and the
        // second must find the same id.
        for (int i = 0; i < 2; i++) {
            VisionTrainingUtils.setUserId(app, 0);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.bt_qq).performClick();
            assertEquals(SportActivity.class.getName(), waitForStart(login).getComponent().getClassName());
            ids[i] = VisionTrainingUtils.getUserId(app);
        }
        assertNotEquals(0, ids[0]);
        assertEquals(ids[0], ids[1]);
        User saved = new Select().from(User.class).where("ID=?", ids[0]).executeSingle();
        assertEquals("小明", saved.nick_name);
        // The platform gave "男", which is stored as sex 1.
        assertEquals(1, saved.sex);
        // The stored password must not equal the hash of the platform id followed by "sha".
        assertNotEquals(UserApi.hashPassword("qq-42sha"), saved.password);

        // Here the sex arrives as "1" rather than a word, and the user is looked up by its login
        // name, which is the platform id.
        givePlatformAccount(SHARE_MEDIA.SINA, "sina-42", "小刚", "1");
        VisionTrainingUtils.setUserId(app, 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_weibo).performClick();
        assertEquals(SportActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        User sina = new Select().from(User.class).where("LoginName=?", "sina-42").executeSingle();
        assertEquals(sina.id, VisionTrainingUtils.getUserId(app));
        assertNotEquals(UserApi.hashPassword("sina-42sha"), sina.password);
    }

    @Test
    public void signInWithoutAPlatformAccountFails() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat account was provided, so the click starts no activity and signs nobody in.
        login.findViewById(R.id.bt_wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, VisionTrainingUtils.getUserId(app));
    }

    @Test
    public void registrationNeedsTheRightCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        type(register, R.id.et_phone_num, "13800000002");
        register.findViewById(R.id.bt_get_verify_code).performClick();
        waitForToast("验证码已经发送");
        // A wrong code is refused first; the code the server issued for the number then unlocks
        // the base-info section.
        type(register, R.id.et_verify_code, "x");
        register.findViewById(R.id.bt_register).performClick();
        waitForToast("验证码错误");
        type(register, R.id.et_verify_code, server.codeFor("13800000002"));
        register.findViewById(R.id.bt_register).performClick();
        waitForToast("提交验证码成功");
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_base_info).getVisibility());

        register.findViewById(R.id.txt_service_name).performClick();
        ServiceTermActivity terms = Robolectric.buildActivity(ServiceTermActivity.class, shadowOf(register).getNextStartedActivity())
                .setup().get();
        // The terms link loads the agreement page into the terms activity's web view.
        assertEquals("http://www.service-site.example/Agreement.htm",
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview_main)).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();

        type(register, R.id.et_Password, "pw123");
        type(register, R.id.et_ConfirmPwd, "pw123");
        register.findViewById(R.id.bt_Submit).performClick();
        assertEquals(SportActivity.class.getName(), waitForStart(register).getComponent().getClassName());
        // The server must hold UserApi's hash of the chosen password, and the signed-in id must be
        // the one the server assigned.
        assertEquals(UserApi.hashPassword("pw123"), server.user("13800000002").get("password").getAsString());
        assertEquals(server.user("13800000002").get("id").getAsLong(), VisionTrainingUtils.getUserId(app));
    }

    @Test
    public void passwordResetAfterTheCodeAndPhoneCheck() throws Exception {
        signIn("13800000003", "old");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_find_password).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        final FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, open).setup().get();
        type(find, R.id.et_phone_num, "13800000003");
        find.findViewById(R.id.bt_get_verify_code).performClick();
        waitForToast("验证码已经发送");
        type(find, R.id.et_verify_code, server.codeFor("13800000003"));
        find.findViewById(R.id.bt_check).performClick();
        // After the code check the new-password section appears; its visibility is polled because
        // it does not change at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find.findViewById(R.id.ll_new_password).getVisibility() == View.VISIBLE;
            }
        });
        type(find, R.id.et_new_password, "new");
        find.findViewById(R.id.bt_reset).performClick();
        waitForToast("密码重置成功");
        assertEquals(UserApi.hashPassword("new"), server.user("13800000003").get("password").getAsString());
        // Logging in afterwards must succeed with the new password and return null with the old
        // one.
        assertNotNull(new UserApi(app).login("13800000003", "new"));
        assertNull(new UserApi(app).login("13800000003", "old"));
    }
}
