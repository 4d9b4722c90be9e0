/*
 * Writes the date chosen in a DatePickerDialog into ModifyUserActivity's birthday field as
 * year-month-day text.
 */
package com.pelnebex.huyan365.activity;

import android.widget.DatePicker;

class ModifyUserDateSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{

    final ModifyUserActivity activity;

    ModifyUserDateSetListener(ModifyUserActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Example: year 1990, monthOfYear 2 and dayOfMonth 5 give month 3, padded to 03, and day 05,
     * so the text is 1990-03-05; the year is never padded.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // yyyy-MM-dd, month is zero-based
        activity.et_birthday.setText(year + "-" + (monthOfYear + 1 >= 10 ? String.valueOf(monthOfYear + 1) : "0" + (monthOfYear + 1))
                + "-" + (dayOfMonth >= 10 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth));
    }
}
