/*
 * Requests the runtime permissions handed in by the caller as soon as the page is created, then
 * finishes with a result code. The caller reads that outcome in its onActivityResult.
 */
package com.ixtefen.permission.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * 权限获取页面：请求传入的权限，全部授权时返回 PERMISSIONS_GRANTED，否则返回 PERMISSIONS_DENIED
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限请求码
    private static final String EXTRA_PERMISSIONS = "com.ixtefen.permission.extra_permission"; // 权限参数

    // 启动当前权限页面的公开接口
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        // The array travels as a string array extra, and onCreate reads it back under the same
        // key.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Denied is set first, so leaving the page any way other than through the permission
        // callback still reports denial.
        setResult(PERMISSIONS_DENIED);
        // Holds the permissions only when the page was started through startActivityForResult
        // above, which puts this extra.
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // 页面重建时系统请求仍在进行，不再重复请求
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // denied. Otherwise, any single entry that is not granted makes the whole answer denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
