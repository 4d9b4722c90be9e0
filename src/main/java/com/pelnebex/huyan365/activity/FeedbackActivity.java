/*
 * Lets the user write feedback and hands it to any app that accepts a plain-text send intent,
 * picked through the system chooser. The text is trimmed first, so blank or whitespace-only input
 * stops with a toast. The subject is the app name followed by 意见反馈.
 */
package com.pelnebex.huyan365.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnebex.huyan365.R;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

/** Feedback: the user writes a text and sends it with the system's send intent. */
public class FeedbackActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final EditText content = (EditText) findViewById(R.id.et_feedback);
        findViewById(R.id.bt_send_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = content.getText().toString().trim();
                if (text.equals("")) {
                    VisionTrainingUtils.showToast("请输入反馈内容", FeedbackActivity.this);
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "意见反馈")
                        .putExtra(Intent.EXTRA_TEXT, text);
                // The chooser shows the app picker each time rather than a remembered default.
                startActivity(Intent.createChooser(send, "发送反馈"));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes the screen instead of going to a parent activity.
        finish();
        return true;
    }
}
