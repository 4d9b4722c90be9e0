/*
 * Deletes the account whose row was tapped in the account list. Removing another account updates
 * the activity's users list, rebuilds its adapter with the current edit mode and resizes the list.
 * Removing the signed-in account instead clears the stored user id and opens the login screen.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.view.View;

import com.pelnebex.huyan365.fragment.AccountAdapter;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

class AccountDeleteClickListener implements View.OnClickListener {
    private final AccountManagementActivity activity;

    AccountDeleteClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag must hold that row's User.
        User selectUser = (User) v.getTag();
        long currentUserId = VisionTrainingUtils.getUserId(activity);
        if (selectUser.id != currentUserId) {
            // Only the first entry with a matching id is removed and deleted. With no match
            // nothing is deleted, but the list is still rebuilt.
            for (int i = 0; i < activity.users.size(); i++) {
                User user = activity.users.get(i);
                if (selectUser.id == user.id) {
                    activity.users.remove(i);
                    selectUser.delete();
                    break;
                }
            }
            activity.adapter = new AccountAdapter(activity, activity.users, activity.accountClickListener);
            // A new adapter does not carry the edit state, so it is copied over to keep the list
            // in the same mode.
            activity.adapter.editMode = activity.editMode;
            activity.lViAccount.setAdapter(activity.adapter);
            VisionTrainingUtils.setListViewHeightByChildren(activity.lViAccount);
        } else {
            selectUser.delete();
            // Resetting the id to 0 leaves no user signed in before the login screen opens.
            VisionTrainingUtils.setUserId(activity, 0);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
