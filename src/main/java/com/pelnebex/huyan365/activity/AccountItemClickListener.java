/*
 * Handles a tap on a row of the account list. Outside edit mode it makes the tapped User the
 * current user and redraws the list. It then sets three application-wide flags so that other
 * screens reload their data and views. Taps while activity.editMode is true do nothing.
 */
package com.pelnebex.huyan365.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.MyApplication;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class AccountItemClickListener
    implements AdapterView.OnItemClickListener
{

    final AccountManagementActivity activity;

    AccountItemClickListener(AccountManagementActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(!activity.editMode)
        {
            // The adapter must hold User items, or this cast throws ClassCastException.
            User user = (User)parent.getAdapter().getItem(position);
            VisionTrainingUtils.setUserId(activity, user.id);
            activity.adapter.notifyDataSetChanged();
            // switching the account invalidates the cached state
            ((MyApplication)activity.getApplicationContext()).setUserChanged(true);
            ((MyApplication)activity.getApplicationContext()).setNeedReloadData(true);
            ((MyApplication)activity.getApplicationContext()).setNeedRefreshView(true);
        }
    }
}
