// Stand-in for zxing-lite (com.king.zxing): a plain stand-in for the camera scanner; the code is typed in (or given as the extra SCAN_RESULT) and returned as SCAN_RESULT.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    public static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra(KEY_RESULT);
        if (given != null) {
            returnResult(given);
            return;
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView hint = new TextView(this);
        hint.setText("输入二维码内容");
        EditText input = new EditText(this);
        input.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String code = input.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                returnResult(code);
            }
        });
        root.addView(hint);
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }

    private void returnResult(String code) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, code));
        finish();
    }
}
