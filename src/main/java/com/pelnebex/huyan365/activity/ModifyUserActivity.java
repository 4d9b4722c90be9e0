/*
 * Edits the current user's profile. populateViews loads the User row for the stored id into mUser
 * and fills the form. Submitting validates the form, copies it into mUser and runs SaveUserTask,
 * which sends mUser through UserApi.updateUser on a background thread. Only when that call
 * succeeds is the local row updated and the application's user-info-changed flag set, which
 * MenuFragment checks on resume. A portrait change takes two activity results: request 1 returns a
 * picked image uri, and request 2 returns the cropped bitmap, which is turned into bytes on mUser
 * and saved by the same task in portrait mode.
 */
package com.pelnebex.huyan365.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.UserApi;
import com.pelnebex.huyan365.model.EnumSex;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.ImageUtil;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class ModifyUserActivity extends android.support.v7.app.AppCompatActivity {

    @InjectView(R.id.cimg_portrait)
    public CircleImageView cimgPortrait;

    @InjectView(R.id.et_nick_name)
    public EditText et_nick_name;

    @InjectView(R.id.rg_sex)
    public RadioGroup rg_sex;

    @InjectView(R.id.et_birthday)
    public EditText et_birthday;

    @InjectView(R.id.et_occupation)
    public EditText et_occupation;

    private ProgressDialog mProgressDialog;
    private DatePickerDialog mDatePickerDialog;

    private boolean mSaving = false;
    private User mUser = null;
    private boolean mHasUnsavedChanges = false;

    /**
     * Null while no save runs; set in modifyInfo and uploadPortrait, and cleared in onPostExecute
     * and onCancelled.
     */
    private ModifyUserActivity.SaveUserTask mSaveTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user);
        ActivityCollector.addActivity(this);
        // Injection must follow setContentView, so that the views it looks up exist.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        populateViews();
    }


    public void populateViews() {

        long userId = VisionTrainingUtils.getUserId(this);

        // A row for the stored id must exist, because its fields are read below without a null
        // check.
        mUser = new Select().from(User.class).where("ID=?", userId).executeSingle();

        et_nick_name.setText(mUser.nick_name);
        et_occupation.setText(mUser.occupation);

        // Only the male button is checked here; for any other value the radio group keeps its
        // layout default.
        if (mUser.sex == EnumSex.Male.getValue()) {
            rg_sex.check(R.id.rb_male);
        }


        // birth_day must parse with the yyyy-MM-dd pattern for the calendar steps below.
        Date dBirthDay = VisionTrainingUtils.parseDate(mUser.birth_day, "yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dBirthDay);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, hence the +1; month index 2 and day 5 become "-03-05"
        // after zero padding.
        et_birthday.setText(year + "-" + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)) + "-" + (day < 10 ? "0" + day : day));

        // The picker starts at the stored birthday; its listener gets this activity so it can
        // write the chosen date back.
        mDatePickerDialog = new DatePickerDialog(this, new ModifyUserDateSetListener(this), year, month, day);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.portrait);

        // As in the menu, portrait data of 10 bytes or fewer falls back to the default image.
        if (mUser.portrait_data != null && mUser.portrait_data.length > 10) {
            bmp = ImageUtil.bytesToBitmap(mUser.portrait_data);
        }

        cimgPortrait.setImageBitmap(bmp);

    }


    @OnClick(R.id.bt_Submit)
    public void modifyInfo(View v) {
        // Connectivity is checked before validation, so when offline nothing is copied into mUser
        // and only a toast is shown.
        if (VisionTrainingUtils.isNetworkConnected(this)) {
            if (this.validateForm()) {
                mSaveTask = new ModifyUserActivity.SaveUserTask(false);
                mSaveTask.execute((Void) null);
            }
        } else {
            VisionTrainingUtils.showToast("连接网络失败，请检查您的网络", this);
        }
    }

    @OnClick(R.id.cimg_portrait)
    public void go2uploadPortrait(View v) {
        Intent intent = new Intent(this,
                SelectPicPopupWindow.class);
        // Request code 1 is handled in onActivityResult, which passes the picked image on to
        // cropping.
        startActivityForResult(intent, 1);
    }


    @OnClick(R.id.et_birthday)
    public void birthdayClick(View v) {
        // The dialog was built in populateViews, so this relies on onCreate having finished.
        mDatePickerDialog.show();
    }

    public boolean validateForm() {

        // All checks run; when several fail, the last failing check's message is the one shown, so
        // an empty nickname together with a future birthday reports only the birthday error.
        boolean bResult = true;

        String nickName = et_nick_name.getText().toString();
        String birthDay = et_birthday.getText().toString();
        String occupation = et_occupation.getText().toString();

        String strError = "";

        if (nickName.equals("")) {
            bResult = false;
            strError = "昵称不能为空";
        }

        Date dBirthDay = VisionTrainingUtils.parseDate(birthDay, "yyyy-MM-dd");
        Calendar now = Calendar.getInstance();
        // Compared in milliseconds against the current moment, so a birthday of today passes.
        if (dBirthDay.getTime() > now.getTime().getTime()) {
            bResult = false;
            strError = "出生日期不能大于今天";
        }

        // Sex defaults to male and becomes female only when the female button is checked.
        int iSex = EnumSex.Male.getValue();


        if (rg_sex.getCheckedRadioButtonId() == R.id.rb_female) {
            iSex = EnumSex.Female.getValue();
        }

        // mUser changes only when every check passes, and even then nothing is stored until the
        // server update succeeds.
        if (bResult) {
            mUser.nick_name = nickName;
            mUser.sex = iSex;
            mUser.birth_day = birthDay;
            mUser.occupation = occupation;

        } else {
            VisionTrainingUtils.showToast(strError, this);
        }

        return bResult;
    }

    /**
     * Runs only after a successful server update; it re-reads the row by mUser.id, copies the four
     * text fields onto it and saves it locally.
     */
    public void saveBasicInfo() {

        User user = new User();
        user.nick_name = mUser.nick_name;
        user.sex = mUser.sex;
        user.birth_day = mUser.birth_day;
        user.occupation = mUser.occupation;

        User prof = new Select().from(User.class).where("ID=?", mUser.id).executeSingle();

        prof.nick_name = user.nick_name;
        prof.sex = user.sex;
        prof.birth_day = user.birth_day;
        prof.occupation = user.occupation;
        prof.save();
        VisionTrainingUtils.showToast("基本信息修改成功", this);
    }

    /**
     * Runs only after a successful portrait upload; it writes the image bytes and type to the
     * local row, then shows the new image.
     */
    public void savePortrait() {
        User user = new User();
        user.portrait_data = mUser.portrait_data;
        user.portrait_type = mUser.portrait_type;

        User prof = new Select().from(User.class).where("ID=?", mUser.id).executeSingle();

        prof.portrait_data = user.portrait_data;
        prof.portrait_type = user.portrait_type;
        prof.save();
        //显示头像
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.portrait);

        if (mUser.portrait_data != null && mUser.portrait_data.length > 0) {
            bmp = ImageUtil.bytesToBitmap(mUser.portrait_data);
        }

        cimgPortrait.setImageBitmap(bmp);
        VisionTrainingUtils.showToast("头像修改成功", this);

    }

    // 回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only a null result Intent is skipped.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Uri uri = data.getData();
                    cropImage(uri);
                }
                break;
            case 2:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The cropped bitmap arrives in the "data" extra because cropImage asks
                        // for return-data.
                        Bitmap bitmap = bundle.getParcelable("data");
                        uploadPortrait(bitmap);
                    }
                }
                break;
            default: {
                break;
            }
        }


    }

    public void cropImage(Uri uri) {
        // 裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    public void uploadPortrait(Bitmap bmp) {

        // The bytes are placed on mUser before the network check, so when offline mUser holds the
        // new image while the local row and the view stay unchanged.
        mUser.portrait_data = ImageUtil.bitmapToBytes(bmp);
        mUser.portrait_type = "image/jpeg";

        if (VisionTrainingUtils.isNetworkConnected(this)) {

            mSaveTask = new ModifyUserActivity.SaveUserTask(true);
            mSaveTask.execute((Void) null);

        } else {
                VisionTrainingUtils.showToast("连接网络失败，请检查您的网络", this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_modify_user, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // After starting account management there is no early return, so control falls through
            // to the home check and to super.
            case R.id.action_account_management:
                Intent intent=new Intent();
                intent.setClass(this, AccountManagementActivity.class);
                startActivity(intent);
                break;
        }
        // Up navigation starts SportActivity explicitly and finishes this screen instead of
        // relying on the default up behaviour.
        if (item.getItemId() == android.R.id.home) {
            Intent intent=new Intent();
            intent.setClass(this, SportActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One task class serves both saves; mPortraitUpload picks which local write follows a
     * successful server call.
     */
    public class SaveUserTask extends AsyncTask<Void, Void, Boolean> {

        private final boolean mPortraitUpload;

        SaveUserTask(boolean portraitUpload){
            mPortraitUpload = portraitUpload;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is indeterminate and cannot be cancelled, so the user waits until the
            // task ends.
            mProgressDialog = ProgressDialog.show(ModifyUserActivity.this, "正在加载...", "正在处理请稍后...", true, false);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs off the UI thread and reads mUser, the same object the form handlers write to.
            return new UserApi(ModifyUserActivity.this).updateUser(mUser,mPortraitUpload);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Cleared before any other step so that later code sees no running task.
            mSaveTask = null;
            mProgressDialog.dismiss();

            if (success) {
                if (this.mPortraitUpload) {
                    savePortrait();
                }else{
                    saveBasicInfo();
                }
                ((MyApplication)getApplicationContext()).setUserInfoChanged(true);
            } else {
                VisionTrainingUtils.showToast("修改失败请重试", ModifyUserActivity.this);
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation only clears the task and closes the dialog; no local save happens and
            // no flag is set.
            mSaveTask = null;
            mProgressDialog.dismiss();
        }
    }


}
