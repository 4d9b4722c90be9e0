/*
 * Runs user registration in two steps, a phone verification code and then a profile form. Getting
 * a code checks the number with isValidPhone, hands it to VerifyCodeManager and disables the
 * button. Checking a code shows verifyLoadingDialog and passes the number and code to
 * checkVerifyCode. Results come back through the RegisterServiceCallback registered in onCreate.
 * Final submit requires network, runs validateInput to build user, shows loadingDialog and runs
 * registerTask on a new thread, with results routed through resultHandler. The handlers, task and
 * callback all receive this activity, so its fields are their shared state.
 */
package com.pelnebex.huyan365.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.api.VerifyCodeManager;
import com.pelnebex.huyan365.model.EnumSex;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.Calendar;
import java.util.Date;

public class RegisterActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Created in onCreate, so the verification-code click handlers only work after onCreate has
     * run.
     */
    private VerifyCodeManager verifyCodeManager;

    @InjectView(R.id.rl_code) public RelativeLayout rl_code;
    @InjectView(R.id.et_phone_num) public EditText et_phone_num;
    @InjectView(R.id.et_verify_code) public EditText et_verify_code;
    @InjectView(R.id.bt_get_verify_code) public Button bt_get_verify_code;
    @InjectView(R.id.bt_register) public Button bt_register;

    @InjectView(R.id.ll_base_info) public LinearLayout ll_base_info;
    @InjectView(R.id.et_Password) public EditText et_Password;
    @InjectView(R.id.et_ConfirmPwd) public EditText et_ConfirmPwd;
    @InjectView(R.id.et_nick_name) public EditText et_nick_name;
    @InjectView(R.id.rg_sex) public RadioGroup rg_sex;
    @InjectView(R.id.et_birthday) public EditText et_birthday;
    @InjectView(R.id.et_occupation) public EditText et_occupation;

    /**
     * Kept as fields rather than locals so that code holding this activity can still reach the
     * dialogs after the click method that showed them returns.
     */
    ProgressDialog verifyLoadingDialog;
    ProgressDialog loadingDialog;

    /**
     * The handler, the task and the service callback are each built with this activity, so they
     * can act on its fields and views.
     */
    Handler resultHandler = new RegisterHandler(this);
    private Runnable registerTask = new RegisterTask(this);
    boolean registerSucceeded = false;
    /**
     * Stays null until validateInput succeeds, and it is replaced by a new User on each successful
     * validation.
     */
    User user = null;
    private DatePickerDialog datePickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ActivityCollector.addActivity(this);
        // Must follow setContentView, because the views are found in the inflated layout; until
        // this call every injected field is null.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        Calendar calendar = Calendar.getInstance();
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. Month index 2 with day 5 gives
        // "<year>-03-05", the yyyy-MM-dd form that validateInput parses.
        String dateTime = mYear + "-"
                + ( (mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-"
                + ((mDay < 10) ? ("0" + mDay) : mDay);
        et_birthday.setText(dateTime);
        // The picker opens on today's date, and onDateSet rewrites the field in the same
        // zero-padded format.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dateTime = year + "-"
                        + ( (monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-"
                        + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                et_birthday.setText(dateTime);
            }
        }, mYear, mMonth, mDay);

        RegisterServiceCallback serviceCallback = new RegisterServiceCallback(this);
        verifyCodeManager = new VerifyCodeManager();
        verifyCodeManager.setEventListener(serviceCallback);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean isParentReturnValue = false;
        // The action-bar up arrow closes this screen, and returning true marks the item as
        // handled.
        if (menuItem.getItemId() == android.R.id.home) {
            RegisterActivity.this.finish();
            isParentReturnValue = true;
        } else {
            isParentReturnValue =  super.onOptionsItemSelected(menuItem);
        }
        return isParentReturnValue;
    }

    @OnClick(R.id.bt_Submit)
    public void register(View view) {
        // The network check runs first, so validation messages appear only when a connection
        // exists.
        if (VisionTrainingUtils.isNetworkConnected(this)) {
             if(validateInput()) {
                 loadingDialog = ProgressDialog.show(this, "正在加载...",
                         "正在处理请稍后...", true, false);
                 // registerTask runs on a new background thread, so any view update from it
                 // has to go through a Handler.
                 new Thread(registerTask).start();
             }
        } else {
            VisionTrainingUtils.showToast("连接网络失败，请检查您的网络", this);
        }
    }

    @OnClick(R.id.et_birthday)
    public void birthdayClick(View view){
        datePickerDialog.show();
    }

    /**
     * Every check runs, and each failure overwrites errorTipMsg, so only the last failing check's
     * message is shown. For example, an empty password with an empty phone shows only the phone
     * message. An empty password with an empty confirmation matches the confirmation, so only the
     * empty-password message applies.
     */
    public boolean validateInput(){
        boolean validateSuccess = true;
        String errorTipMsg = "";

        String newPwd = et_Password.getText().toString();
        String confirmPwd = et_ConfirmPwd.getText().toString();
        String nickName = et_nick_name.getText().toString();
        String birthdayStr = et_birthday.getText().toString();
        String occupation = et_occupation.getText().toString();

        if (newPwd.equals("")) {
            errorTipMsg = "密码不能为空";
            validateSuccess = false;
        }
        if (!newPwd.equals(confirmPwd)) {
            errorTipMsg = "密码和确认密码必须相同";
            validateSuccess = false;
        }
        if (nickName.equals("")) {
            errorTipMsg = "昵称不能为空";
            validateSuccess = false;
        }

        Date birthday = VisionTrainingUtils.parseDate(birthdayStr, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The parsed birthday is compared in milliseconds with the current instant, so only a
        // moment later than now fails.
        if (birthday.getTime() > calendar.getTime().getTime()) {
            errorTipMsg = "出生日期不能大于今天";
            validateSuccess = false;
        }

        // Male is the default, so a group with nothing checked counts as male.
        int sex = EnumSex.Male.getValue();
        if (rg_sex.getCheckedRadioButtonId() == R.id.rb_female) {
            sex = EnumSex.Female.getValue();
        }

        String phoneNum = et_phone_num.getText().toString();
        if(phoneNum.equals("")){
            errorTipMsg = "电话不能为空";
            validateSuccess = false;
        }

        if(validateSuccess){
            user = new User();
            // The phone number serves as both the login name and the stored phone number.
            user.login_name = phoneNum;
            user.phone_num = phoneNum;
            user.password =  newPwd;
            user.nick_name = nickName;
            user.sex = sex;
            user.birth_day = birthdayStr;
            user.occupation = occupation;
        } else {
            VisionTrainingUtils.showToast(errorTipMsg, this);
        }
        return validateSuccess;
    }

    /**
     * The cast requires the application object to be a MyApplication. The logged-in flag is set
     * after the SportActivity start is requested.
     */
    final void openSportActivity() {
        Intent intent = new Intent(this, SportActivity.class);
        startActivity(intent);
        ((MyApplication) getApplicationContext()).setLoggedIn(true);
    }

    @OnClick(R.id.txt_service_name)
    public void go2ServiceTerm(View v) {
        Intent intent = new Intent(this, ServiceTermActivity.class);
        startActivity(intent);
    }

    /**
     * Starts at 30, and nothing in this class changes it.
     */
    public int countdownSeconds = 30;
    public Handler verifyCodeHandler = new VerifyCodeHandler(this);
    @OnClick(R.id.bt_get_verify_code)
    public void getVerifyCode(View v) {
        String phoneNum = et_phone_num.getText().toString();
        // An invalid number leaves the button clickable, and isValidPhone has already shown the
        // error toast. After a send, nothing in this class makes the button clickable again.
        if(isValidPhone(phoneNum)) {
            verifyCodeManager.sendVerifyCode(phoneNum);
            bt_get_verify_code.setClickable(false);
        }
    }

    @OnClick(R.id.bt_register)
    public void go2register(View v) {
        String verifyCode = et_verify_code.getText().toString();
        // An empty code is rejected before any dialog opens, so no loading dialog is left showing
        // in that case.
        if(verifyCode.equals("")) {
            VisionTrainingUtils.showToast("验证码不能为空", this);
        } else {
            verifyLoadingDialog = ProgressDialog.show(this, "正在处理...","正在处理请稍后...", true, false);
            String phoneNum = et_phone_num.getText().toString();
            verifyCodeManager.checkVerifyCode(phoneNum, verifyCode);
        }
    }

    private boolean isValidPhone(String phoneNum) {
        boolean isValid = false;
        // Requires exactly 11 characters and a match by isMobileNumber, and either failure
        // produces the same toast.
        if (hasLength(phoneNum, 11) && VisionTrainingUtils.isMobileNumber(phoneNum)) {
            isValid = true;
        } else {
            Toast.makeText(this, "手机号码输入有误！", Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    /**
     * A zero length never matches because of the isEmpty test, so hasLength("", 0) returns false.
     */
    public static boolean hasLength(String str, int length) {
        return !str.isEmpty() && str.length() == length;
    }
}
