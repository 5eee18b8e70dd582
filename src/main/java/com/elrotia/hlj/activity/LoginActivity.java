/*
 * Runs the login screen, which has two tabs: one for employees and one for industry or outsourced
 * staff, where the user first picks an enterprise category and then a unit whose list is loaded
 * from the server. onCreate stores the connection endpoints in UrlPrefs and opens the IscpUtil
 * tunnel. Each click writes the work endpoint to UrlPrefs; the login button then reads the tunnel
 * status code, and only status 0 leads to loginMethod, which builds a JSON body for
 * LoginPresenter. The public methods loginSuccess, processData, setRoleType, setRoleID,
 * getRoleType and showLoginError are not called inside this class and are its entry points for the
 * presenter, which is built with this activity. onResume checks runtime permissions each time the
 * screen comes to the front.
 */
package com.elrotia.hlj.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.AccessCompanyBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.NariLogin;
import com.ixtefen.api.http.HttpClient;
import com.ixtefen.permission.PermissionsChecker;
import com.ixtefen.permission.activity.PermissionsActivity;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.prefs.LoginPrefs;
import com.elrotia.hlj.prefs.UrlPrefs;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.presenter.LoginPresenter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.CommonUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.FilterChar;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.NetUtils;
import com.ypk.library.view.YPKTabLayoutView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Matches the literal 0 passed to PermissionsActivity and tested in onActivityResult.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Checked on every onResume and handed to PermissionsActivity when any one of them is missing.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
    };
    EditText name;
    EditText pwd;
    Button login;
    private LoginPresenter loginPresenter;
    public UserPrefs userPrefs;
    public UrlPrefs urlPrefs;
    private LoginPrefs loginPrefs;
    TextView tvVersion;
    /**
     * Tracks whether the password is shown in plain text; only the iv_pwd click flips it.
     */
    private boolean showPwd = false;
    private ImageView ivPwd;
    /**
     * True while the first tab (position 0) is selected. loginMethod uses it to decide whether the
     * unit code is appended to the username, and loginSuccess saves it to SPUtils.
     */
    private boolean isInsideUser = true;
    private OptionPicker userLocation;
    /**
     * Stays empty until a category is picked, then holds "2" for the first item or "1" for the
     * second. It is both the argument of getAccessCompany and the gate that lets tv_user_type open
     * the unit picker.
     */
    private String userLocationStr = "";
    private OptionPicker optionPublicPicker;
    private OptionPicker optionOutsidePicker;
    private TextView tvUserType;
    /**
     * Each category keeps three parallel lists, where index i of the names lines up with index i
     * of the codes and unit ids. Once filled, they act as a cache so the server is asked only once
     * per category.
     */
    private List<String> namePublicList = new ArrayList<>();
    private List<String> valuePublicList = new ArrayList<>();
    private List<String> unitPublicList = new ArrayList<>();
    private List<String> nameOutSideList = new ArrayList<>();
    private List<String> valueOutSideList = new ArrayList<>();
    private List<String> unitOutSideList = new ArrayList<>();

    /**
     * Endpoint values that onCreate writes into UrlPrefs before the tunnel is opened.
     */
    private String iscpIp = "203.0.113.164";
    private String iscpPort = "20084";
    private String localIp = "172.16.2.140";
    private String localPort = "80";

    private int LOGIN_CHANCES = 5;
    private int count = LOGIN_CHANCES;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, which is 20 minutes. loginMethod refuses to send a request
     * while less than this has passed since the error time stored in LoginPrefs.
     */
    private float WAIT_TIME = 20 * 60 * 1000F;

    /**
     * Starts as the local endpoint and is written to UrlPrefs as the work endpoint at the start of
     * every click.
     */
    private String mWorkIp = localIp;
    private String mWorkPort = localPort;

    /**
     * Holds the code of the chosen unit. It is appended to the username for non-employee logins
     * and stays empty until a unit is picked.
     */
    private String nameStrNew = "";

    /**
     * True when the first category is chosen. It selects which list triple and which picker
     * initOptionList uses.
     */
    private boolean isPublic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        BarUtils.transparentStatusBar(this);
        loginPresenter = new LoginPresenter(this);
        userPrefs = new UserPrefs(this);
        urlPrefs = new UrlPrefs(this);
        loginPrefs = new LoginPrefs(this);
        // init runs after the prefs objects exist so that the saved name and password can be
        // prefilled.
        init();
        // HttpClient is given the application context rather than the activity before any request
        // is made.
        HttpClient.setContext(getApplicationContext());
        urlPrefs.setIscpIp(iscpIp);
        urlPrefs.setIscpPort(iscpPort);
        urlPrefs.setLocalIp(localIp);
        urlPrefs.setLocalPort(localPort);
        // Opens the tunnel; onClick later reads its state through IscpQueryPort.
        IscpUtil.iscpConnect();
    }

    /**
     * Sets up the tabs, the version label, the prefilled credentials, the password toggle, a logo
     * with rounded corners and the pickers.
     */
    void init() {
        Log.e("返回的sha1:", CommonUtil.sHA1(this));
        LinearLayout llCompany = findViewById(R.id.ll_company);
        YPKTabLayoutView ypkTabLayoutView = findViewById(R.id.tb_layout);
        View viewShow = findViewById(R.id.view_show);
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("员工登录");
        tabs.add("产业/外包人员登录");
        //设置TAB的数据
        ypkTabLayoutView.setTabTextList(tabs);
        // Position 0 shows view_show and hides the company block; any other position does the
        // reverse. Either way it updates isInsideUser, which loginMethod reads.
        ypkTabLayoutView.addTabSelectedListener(position -> {
            if (position == 0) {
                viewShow.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                isInsideUser = true;
            } else {
                viewShow.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                isInsideUser = false;
            }
        });
        findViewById(R.id.appCompatButton).setOnClickListener(this);
        findViewById(R.id.tv_exam).setOnClickListener(this);
        tvVersion = findViewById(R.id.tv_version);
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        tvVersion.setText("版本号：" + appInfo.getVersionName());
        name = findViewById(R.id.user_edit);
        pwd = findViewById(R.id.pwd_edit);
        if (userPrefs != null) {
            name.setText(userPrefs.getName());
            pwd.setText(userPrefs.getPwd());
        }
        login = findViewById(R.id.appCompatButton);
        login.setOnClickListener(this);
        ivPwd = findViewById(R.id.iv_pwd);
        ivPwd.setOnClickListener(this);
        ImageView ivLogo = findViewById(R.id.title_log);
        // Glide draws the logo with corners rounded to a radius of 40 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(40);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(this).load(R.drawable.login_logo).apply(requestOptions).into(ivLogo);

        initOptionPicker();

    }

    /**
     * Builds the category picker from two fixed items. It also creates the two unit pickers, whose
     * items are set later in initOptionList.
     */
    private void initOptionPicker() {
        TextView tvUserLocation = findViewById(R.id.tv_user_location);
        tvUserType = findViewById(R.id.tv_user_type);
        tvUserLocation.setOnClickListener(this);
        tvUserType.setOnClickListener(this);
        List<String> list = new ArrayList<>();
        list.add("产业企业");
        list.add("外包单位");
        userLocation = DialogUtil.initPicker(this);
        userLocation.setItems(list);
        userLocation.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Worked example: index 0 gives isPublic true, userLocationStr "2" and userType
                // "1"; index 1 gives false, "1" and "2".
                isPublic = (index == 0);
                tvUserLocation.setText(item);
                // The unit label is cleared because the old unit belongs to the other category.
                tvUserType.setText("");
                userLocationStr = 2 - index + "";
                SPUtils.getInstance().put("userType",index + 1 + "");
            }
        });
        optionPublicPicker = DialogUtil.initPicker(this);
        optionOutsidePicker = DialogUtil.initPicker(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tunnel status is read at click time, before the login branch calls iscpConnect
        // again, so the status switch sees that earlier state.
        int i = IscpUtil.IscpQueryPort();
        urlPrefs.setWorkIp(mWorkIp);
        urlPrefs.setWorkPort(mWorkPort);
        switch (v.getId()) {
            case R.id.appCompatButton:
                // The progress dialog opens before validation, so every early exit below has to
                // dismiss it.
                showProgress();
                if (TextUtils.isEmpty(name.getText().toString().trim()) || TextUtils.isEmpty(pwd.getText().toString().trim())) {
                    toast("请先输入账号或密码");
                    dismissDialog();
                    break;
                }
                //进行网络连接初始化
                IscpUtil.iscpConnect();
                NetUtils.getIp(this);
                // -1 means no network, -2 a failed connection and -3 a connection still in
                // progress; each shows a message and closes the dialog. Only 0 goes on to
                // loginMethod, and any other value does nothing.
                switch (i) {
                    case -1:
                        toast("无网络");
                        dismissDialog();
                        break;
                    case -2:
                        toast("连接失败,请重试");
                        dismissDialog();
                        break;
                    case -3:
                        toast("连接中，请稍后");
                        dismissDialog();
                        break;
                    case 0:
                        loginMethod();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_pwd:
                // Switches the input type between a hidden and a visible password and swaps the
                // icon to match.
                if (showPwd) {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPwd.setImageResource(R.drawable.icon_hide);
                    showPwd = false;
                } else {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPwd.setImageResource(R.drawable.icon_show);
                    showPwd = true;
                }
                // Puts the cursor back at the end of the text after the input type changes.
                pwd.setSelection(pwd.length());
                break;
            case R.id.tv_exam:
                // The exam entry also refreshes the IP and the tunnel before opening
                // ExamLoginActivity.
                NetUtils.getIp(this);
                IscpUtil.iscpConnect();
                startActivity(new Intent(this, ExamLoginActivity.class));
                break;
            case R.id.tv_user_location:
                userLocation.show();
                break;
            case R.id.tv_user_type:
                // The unit list needs a chosen category, because userLocationStr is the request
                // argument.
                if (!TextUtils.isEmpty(userLocationStr)) {
                    //进行网络连接初始化
                    IscpUtil.iscpConnect();
                    outUserLocation();
                } else toast("请先选择企业类型");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so permissions revoked while the app was in the background
        // are asked for again.
        PermissionsChecker checker = new PermissionsChecker(this);
        if (checker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限被拒绝时关闭登录页
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }

    /**
     * 保存用户信息到本地
     **/
    public void processData(NariLogin nariLogin) {
        userPrefs.setUserName(nariLogin.getName());
        userPrefs.setUserId(nariLogin.getId());
        userPrefs.setDepId(nariLogin.getBaseOrgUnitId());
        userPrefs.setFullName(nariLogin.getFullName());
        userPrefs.setPhone(nariLogin.getPhone());
        userPrefs.setUserIdCard(nariLogin.getCard());
        userPrefs.setEmail(nariLogin.getEmail());
        userPrefs.setSex(nariLogin.getSex());
    }

    /**
     * Thin pass-throughs to UserPrefs so the presenter can store and read role data through this
     * activity.
     */
    public void setRoleType(String roleType) {
        userPrefs.setRoleType(roleType);
    }

    public void setRoleID(String id) {
        userPrefs.setId(id);
    }

    public String getRoleType() {
        return userPrefs.getRoleType();
    }

    public void showLoginError() {
        toast("登录失败，请重试");
    }

    /**
     * 校验输入后提交登录请求
     */
    private void loginMethod() {
        // Lockout check. With an error stored at time t, a click at t + 600,000 ms gives 600,000
        // <= 1,200,000, so the login is blocked; a click at t + 1,300,000 ms goes ahead.
        if (System.currentTimeMillis() - loginPrefs.getErrorTime() <= WAIT_TIME) {
            toast("登录锁定中");
            dismissDialog();
            return;
        }
        String nameStr = name.getText().toString().trim();
        // FilterChar.proc returns true for a name it rejects, and the request is then not sent.
        if(FilterChar.proc(nameStr)) {
            toast("输入不合法");
            dismissDialog();
            return;
        }
        // The name and password are saved before the request is sent, which is what init reads to
        // prefill the fields on the next launch.
        userPrefs.setName(nameStr);
        String pwdStr = pwd.getText().toString().trim();
        userPrefs.setPwd(pwdStr);
        Map<String, String> params = new HashMap<>();
        // Employees send the bare name. Other users send name_code, so "zhang" with the unit code
        // "U01" becomes "zhang_U01", or "zhang_" if no unit was picked.
        if (isInsideUser) {
            params.put("username", userPrefs.getName());
        } else {
            params.put("username", userPrefs.getName() + "_" + nameStrNew);
        }
        // The password is sent as Base64 of its bytes in the default charset, and Base64.DEFAULT
        // adds a trailing newline to the encoded text.
        params.put("upwd", Base64.encodeToString(userPrefs.getPwd().getBytes(), Base64.DEFAULT));
        JSONObject jsons = new JSONObject(params);
        loginPresenter.nariLogin(jsons.toString());
    }

    /**
     * Saves isInsideUser for later screens before this activity finishes.
     */
    public void loginSuccess() {
        dismissDialog();
        startActivity(new Intent(this, HomeActivity.class));
        toast("登录成功");
        SPUtils.getInstance().put("isInsideUser", isInsideUser);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the base teardown runs.
        loginPresenter.dispose();
        super.onDestroy();
    }

    private void outUserLocation() {
        if (isPublic) {
            initOptionList(namePublicList, valuePublicList, unitPublicList);
        } else {
            initOptionList(nameOutSideList, valueOutSideList, unitOutSideList);
        }
    }

    /**
     * Fetches from the server only when both the name and code lists are empty; otherwise it shows
     * the picker that was already filled. Because the lists passed in are the activity's own
     * fields, the first successful fetch fills the cache.
     */
    private void initOptionList(List<String> nameList, List<String> valueList, List<String> unitList) {
        if (nameList.isEmpty() && valueList.isEmpty()) {
            // When CheckUtil.checkStatus() is not 0, no request is made and no picker is shown.
            if (CheckUtil.checkStatus() == 0) {
                showProgress();
                // The request runs on the io scheduler, and its result is delivered on the main
                // thread where the pickers are touched.
                HttpClient.getApi(Api.class).getAccessCompany(userLocationStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyHttpResult<List<AccessCompanyBean>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(MyHttpResult<List<AccessCompanyBean>> result) {
                                for (AccessCompanyBean bean : result.resultValue) {
                                    nameList.add(bean.getUnitName());
                                    valueList.add(bean.getCode());
                                    unitList.add(bean.getUnitId());
                                }
                                if (isPublic) {
                                    optionPublicPicker.setItems(nameList);
                                    optionPublicPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                        @Override
                                        public void onOptionPicked(int index, String item) {
                                            tvUserType.setText(item);
                                            // Picking a unit stores its code in nameStrNew for the
                                            // username and its unit id in SPUtils under
                                            // externalUnitId.
                                            nameStrNew = valueList.get(index);
                                            SPUtils.getInstance().put("externalUnitId", unitList.get(index));
                                        }
                                    });
                                    optionPublicPicker.show();
                                } else {
                                    optionOutsidePicker.setItems(nameList);
                                    optionOutsidePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                        @Override
                                        public void onOptionPicked(int index, String item) {
                                            tvUserType.setText(item);
                                            nameStrNew = valueList.get(index);
                                            SPUtils.getInstance().put("externalUnitId", unitList.get(index));
                                        }
                                    });
                                    optionOutsidePicker.show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the lists stay empty, so the next tap makes the
                                // request again.
                                toast("获取准入单位数据失败");
                                dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
            }
        } else {
            // The lists are already filled, so the picker that was set up earlier is shown without
            // a new request.
            if (isPublic) {
                optionPublicPicker.show();
            } else {
                optionOutsidePicker.show();
            }
        }
    }
}
