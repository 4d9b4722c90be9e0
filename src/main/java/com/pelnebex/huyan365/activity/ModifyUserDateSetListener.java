package com.pelnebex.huyan365.activity;

import android.widget.DatePicker;

class ModifyUserDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    final ModifyUserActivity activity;

    ModifyUserDateSetListener(ModifyUserActivity modifyuseractivity)
    {
        activity = modifyuseractivity;
    }

    /**
     * The year is not padded, and month and day get a leading zero below 10: (2001, 0, 5) gives
     * 2001-01-05.
     */
    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // yyyy-MM-dd, month is zero-based
        activity.et_birthday.setText((new StringBuilder()).append(i).append("-").append(j + 1 >= 10 ? Integer.valueOf(j + 1) : (new StringBuilder()).append("0").append(j + 1).toString()).append("-").append(k >= 10 ? Integer.valueOf(k) : (new StringBuilder()).append("0").append(k).toString()));
    }
}
