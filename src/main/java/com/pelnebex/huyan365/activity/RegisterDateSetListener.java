package com.pelnebex.huyan365.activity;

import android.widget.DatePicker;

class RegisterDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    final RegisterActivity activity;

    RegisterDateSetListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // yyyy-MM-dd, month is zero-based
        activity.et_birthday.setText((new StringBuilder()).append(i).append("-").append(j + 1 >= 10 ? Integer.valueOf(j + 1) : (new StringBuilder()).append("0").append(j + 1).toString()).append("-").append(k >= 10 ? Integer.valueOf(k) : (new StringBuilder()).append("0").append(k).toString()));
    }
}
