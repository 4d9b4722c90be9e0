/*
 * Fills RegisterActivity's birthday field with the date picked in a DatePickerDialog, written as
 * year-month-day.
 */
package com.pelnebex.huyan365.activity;

import android.widget.DatePicker;

class RegisterDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    final RegisterActivity activity;

    RegisterDateSetListener(RegisterActivity activity)
    {
        this.activity = activity;
    }

    /**
     * For example, year 2001, monthOfYear 11 and dayOfMonth 9 become 2001-12-09: the month is
     * shifted by one and padded, and so is the day.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // yyyy-MM-dd, month is zero-based
        activity.et_birthday.setText(year + "-" + (monthOfYear + 1 >= 10 ? String.valueOf(monthOfYear + 1) : "0" + (monthOfYear + 1))
                + "-" + (dayOfMonth >= 10 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth));
    }
}
