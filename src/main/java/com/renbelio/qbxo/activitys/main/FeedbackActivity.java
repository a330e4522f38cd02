/*
 * Reads the feedback box when submit is tapped, rejects blank input with a toast, and otherwise
 * wraps the trimmed text in a plain-text send intent, shows it through a chooser and closes.
 */
package com.renbelio.qbxo.activitys.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.qbxo.R;

/**
 * Takes the user's feedback and hands it to an app of the user's choice for sending.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        EditText etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String text = etFeedback.getText().toString().trim();
            // Trimming first means input of only spaces also counts as empty and keeps the screen
            // open.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入您的意见反馈", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, "意见反馈"));
            // The activity finishes as soon as the chooser starts, so it never learns whether
            // anything was sent.
            finish();
        });
    }
}
