/*
 * Lets the signed-in user change their password: the old password, the new one and a repeat of the
 * new one are read and checked, then handed with the user id to ChangePwdPresenter. The presenter
 * reports back through processData, which shows the result and closes the screen. The presenter is
 * created in onCreate and disposed in onStop.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.elrotia.hlj.R;
import com.elrotia.hlj.presenter.ChangePwdPresenter;
import com.elrotia.hlj.view.TitleBar;

public class ChangePwdActivity extends BaseActivity {
    private EditText etOld, etNew, etNew2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        changePwdPresenter = new ChangePwdPresenter(this);

        TitleBar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText("修改密码");
        toolbar.setNavigationOnClickListener(view -> finish());

        etOld = findViewById(R.id.et_change_pwd_old);
        etNew = findViewById(R.id.et_change_pwd_new);
        etNew2 = findViewById(R.id.et_change_pwd_new2);
        // The activity itself handles this click through its onClick override.
        findViewById(R.id.tv_change_pwd_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_change_pwd_commit) {
            String oldPwd = etOld.getText().toString().trim();
            String newPwd = etNew.getText().toString().trim();
            String newPwd2 = etNew2.getText().toString().trim();

            // Values are trimmed first, so input of only spaces counts as empty and stops here.
            if (oldPwd.equals("") || newPwd.equals("") || newPwd2.equals("")) {
                toast("请确认每项都填写完整");
                return;
            } else if (!newPwd2.equals(newPwd)) {
                toast("两次输入的密码不同");
                return;
            } else {
                showProgress();
                // Only the first new entry is sent; the repeat served only the match check above.
                changePwdPresenter.getData(userPrefs.getUserId(), oldPwd, newPwd);
            }
        }
    }

    private ChangePwdPresenter changePwdPresenter;

    /**
     * 验证密码格式
     * 密码中必须同时包含数字+字母+特殊字符
     *
     * @param str 输入的密码
     * @return true or false
     */
    boolean hasDigitLetterAndSymbol(String str) {
        boolean hasDigit = false;
        boolean hasSymbol = false;
        boolean hasLetter = false;
        // Symbols are the four printable ASCII punctuation ranges, so "ab1!" returns true, while
        // "abc123" (no symbol) and "ab 1" (space counts as nothing) return false.
        for (int i = 0; i < str.length(); i++) {
            char a = str.charAt(i);
            if ((a <= '/' && a >= '!') || (a <= '@' && a >= ':') || (a >= '[' && a <= '_') || (a >= '{' && a <= '~')) {
                hasSymbol = true;
            } else if (a <= '9' && a >= '0') {
                hasDigit = true;
            } else if ((a <= 'Z' && a >= 'A') || (a <= 'z' && a >= 'a')) {
                hasLetter = true;
            }
            // Stops scanning once all three kinds have been seen, since the result can no longer
            // change.
            if (hasDigit && hasSymbol && hasLetter) {
                break;
            }
        }
        return hasDigit && hasSymbol && hasLetter;
    }

    public void processData(String result) {
        toast(result);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the presenter's creation in onCreate.
        changePwdPresenter.dispose();
    }

}
