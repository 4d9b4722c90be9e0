/*
 * Rebuilds the list from every stored User row each time the screen resumes, so an account added
 * in AddAccountActivity appears on return. onCreate binds the views and the item click listener
 * only once. The edit flag lives on the activity and is copied into each new adapter, and the menu
 * toggle flips both. The activity registers with ActivityCollector in onCreate and leaves it in
 * onDestroy.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.fragment.AccountAdapter;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.ActivityCollector;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.util.List;

/** The accounts stored on this device: switch, delete in edit mode, add, or exit the current one. */
public class AccountManagementActivity extends android.support.v7.app.AppCompatActivity {
    @InjectView(R.id.lVi_account) public ListView lViAccount;

    List<User> users;
    AccountAdapter adapter;
    /**
     * Survives the adapter rebuild in onResume; false until the edit item is first tapped.
     */
    boolean editMode = false;
    /**
     * Created once and handed to every adapter built in onResume.
     */
    View.OnClickListener accountClickListener = new AccountDeleteClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        ActivityCollector.addActivity(this);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lViAccount.setOnItemClickListener(new AccountItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        users = new Select().from(User.class).execute();
        adapter = new AccountAdapter(this, users, accountClickListener);
        adapter.editMode = editMode;
        lViAccount.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_management, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Flips the mode and the item title (完成 while editing, 编辑 otherwise), then redraws the
            // current rows without reloading them.
            editMode = !editMode;
            item.setTitle(editMode ? "完成" : "编辑");
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            return true;
        } else if (item.getItemId() == R.id.action_add_account) {
            startActivity(new Intent(this, AddAccountActivity.class));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Signs the current account out and goes to the login. */
    @OnClick(R.id.bt_exit_account)
    public void exitAccount(View view) {
        // Sets the stored user id to 0; CLEAR_TASK with NEW_TASK empties the back stack, so the
        // login screen is the only one left.
        VisionTrainingUtils.setUserId(this, 0);
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
