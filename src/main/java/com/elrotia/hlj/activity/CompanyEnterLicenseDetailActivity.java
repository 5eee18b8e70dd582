/*
 * Shows the access details of one company: it reads a company id from the launching intent, posts
 * it as a multipart form through getCompanyInfoDetail, and fills two vertical lists from the
 * reply. The request runs on the IO scheduler and its callbacks run on the main thread. The
 * subscription is kept in mDisposable so onDestroy can cancel it. When the reply succeeds with at
 * least one item, initHead turns dictionary codes on the first item's company into display text
 * and adds six basic-info rows. initBottom then sorts the first item's credentials by type code
 * into titled sections of label/value rows. Both adapters are built in onCreate before the request
 * starts, because the callbacks append straight into them.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.CompanyLicenseDetailBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.AccessUserInfoAdapter;
import com.elrotia.hlj.adapter.CompanyEnterLicenseDetailAdapter;
import com.elrotia.hlj.entity.CompanyEnterLicenseDetailResetBean;
import com.elrotia.hlj.entity.CompanyLicenseDetailAdapterBean;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Screen with a title bar and two lists: company basic information on top, and credential sections
 * plus a safety-event entry below.
 */
public class CompanyEnterLicenseDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_company_basic_info)
    RecyclerView rvCompanyBasicInfo;
    @BindView(R.id.rv_company_access_info)
    RecyclerView rvCompanyAccessInfo;


    /**
     * Adapter for the lower list; each of its entries is a titled section holding its own list of
     * rows, and initBottom fills it.
     */
    private CompanyEnterLicenseDetailAdapter mAdapter;

    /**
     * Id taken from the intent extra "companyId". It is sent as the only form field of the request
     * and reused for the safety-event row.
     */
    private String companyId;
    /**
     * Adapter for the upper list. initHead fills it once with six label/value rows.
     */
    private AccessUserInfoAdapter basicInfoAdapter;
    /**
     * Handle of the single detail request. It is set in onSubscribe and disposed in onDestroy. It
     * stays null when the request is never sent.
     */
    private Disposable mDisposable;

    /**
     * Layout that holds the title bar and the two RecyclerViews bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_enter_license_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("企业准入详情");
        // The navigation button closes the screen.
        toolbar.setNavigationOnClickListener(view -> finish());

        // Read before initRequest runs, because the form part is built from this field.
        companyId = getIntent().getStringExtra("companyId");

        // Both adapters and their layout managers are set before initRequest. The response
        // callbacks call addData on them directly, so they must already exist.
        basicInfoAdapter = new AccessUserInfoAdapter(R.layout.item_access_user_info);
        rvCompanyBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyBasicInfo.setAdapter(basicInfoAdapter);

        mAdapter = new CompanyEnterLicenseDetailAdapter(R.layout.item_company_detail);
        rvCompanyAccessInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyAccessInfo.setAdapter(mAdapter);

        // Started only once per activity creation. Nothing here reloads the lists later.
        initRequest();
    }

    @Override
    protected void onDestroy() {
        // Null when CheckUtil.checkStatus() did not return 0 or onSubscribe has not yet run.
        // Disposing stops onNext from writing to adapters of a destroyed screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 获取准入详情
     */
    private void initRequest() {
        // The progress dialog is shown when the request is sent and closed only in the observer's
        // onError or onComplete.

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives a multipart/form-data body, which is the body type getCompanyInfoDetail is
        // called with here.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("companyId", companyId);

        // The request, and with it the progress dialog, only happens when checkStatus returns 0.
        // Any other value leaves both lists empty and shows no message.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread)
            // lets onNext touch the adapters and show toasts safely from the UI thread.
            HttpClient.getApi(Api.class)
                    .getCompanyInfoDetail(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<CompanyLicenseDetailBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeps the handle so onDestroy can cancel an unfinished request.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(MyHttpResult<CompanyLicenseDetailBean> myHttpResult) {
                            // An unsuccessful result is dropped silently here. No toast is shown,
                            // and the dialog closes in onComplete.
                            if (myHttpResult.successful) {
                                CompanyLicenseDetailBean result = myHttpResult.resultValue;
                                List<CompanyLicenseDetailBean.ItemsBean> items = result.getItems();
                                // Three outcomes. A null item list shows the failure toast. An
                                // empty list shows nothing and gives no message. A non-empty list
                                // fills both views. initHead and initBottom both read
                                // items.get(0), so they may only run past this check.
                                if (items != null) {
                                    if (!items.isEmpty()) {
                                        // initHead runs first. It rewrites fields of the company
                                        // bean in place, and initBottom does not read those
                                        // fields, so the two calls do not depend on each other's
                                        // output.
                                        initHead(result);
                                        initBottom(result);
                                    }
                                } else {
                                    toast("查询准入信息失败！");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Under the RxJava contract onComplete does not follow onError, so the
                            // dialog has to be closed on this path too.
                            dismissDialog();
                            toast("查询准入信息失败！");
                        }

                        @Override
                        public void onComplete() {
                            // Normal end of the stream. It closes the dialog opened before the
                            // request, whether or not onNext displayed anything.
                            dismissDialog();
                        }
                    });
        }
    }

    /**
     * Only the first item's company is shown. Its type, register unit and professional fields are
     * replaced by dictionary text before the rows are built, so the rows show readable text
     * instead of codes.
     */
    private void initHead(CompanyLicenseDetailBean result) {
        CompanyLicenseDetailBean.ItemsBean.CompanyBean company = result.getItems().get(0).getCompany();
        List<CompanyLicenseDetailBean.DictsBean> dicts = result.getDicts();
        //字典转换
        for (CompanyLicenseDetailBean.DictsBean dict : dicts) {
            List<CompanyLicenseDetailBean.DictsBean.ValuesBean> values = dict.getValues();
            // Dictionaries are matched by name. Names other than the three handled here are
            // ignored. A field whose dictionary is missing keeps its raw code.
            switch (dict.getName()) {
                case "companyType":
                    //企业类型
                    for (CompanyLicenseDetailBean.DictsBean.ValuesBean value : dict.getValues()) {
                        // The loop does not break. If several entries share the code, the last
                        // one's text wins. If none match, the raw code stays.
                        if (value.getValue().equals(company.getCompanyType())) {
                            company.setCompanyType(value.getText());
                        }
                    }
                    break;
                case "registerUnit":
                    for (CompanyLicenseDetailBean.DictsBean.ValuesBean value : values) {
                        if (value.getValue().equals(company.getRegisterUnit())) {
                            company.setRegisterUnit(value.getText());
                        }
                    }
                    break;
                case "professional":
                    // A null professional field is left as null. The comma case and the
                    // single-code case treat unknown codes differently, as noted below.
                    String pro = company.getProfessional();
                    if (pro != null) {
                        if (pro.contains(",")) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Each comma-separated code is looked up, and matches are joined with
                            // commas. For example, "1,3" with texts A for 1 and B for 3 builds
                            // "A,B,", and the trailing comma is cut to give "A,B". A code with no
                            // match is dropped. If no code matches, the field becomes an empty
                            // string.
                            for (String proDetail : pro.split(",")) {
                                //循环取每一个大类别
                                for (CompanyLicenseDetailBean.DictsBean.ValuesBean value : values) {
                                    if (value.getValue().equals(proDetail)) {
                                        stringBuilder.append(value.getText());
                                        stringBuilder.append(",");
                                    }
                                }
                            }
                            String s = stringBuilder.toString();
                            if (s.endsWith(",")) {
                                s = s.substring(0, s.length() - 1);
                            }
                            company.setProfessional(s);
                        } else {
                            // Single code: it is replaced only on a match. Otherwise the raw code
                            // stays visible, unlike the comma case above.
                            for (CompanyLicenseDetailBean.DictsBean.ValuesBean value : values) {
                                if (value.getValue().equals(pro)) {
                                    company.setProfessional(value.getText());
                                }
                            }
                        }
                    }
                    break;
            }
        }
        //设置基本信息框
        List<ItemWorkDetailBean> list = new ArrayList<>();
        // Row order is fixed: name, type, contact, phone, professional, register unit. The three
        // converted fields now hold dictionary text.
        list.add(new ItemWorkDetailBean("企业名称", company.getCompanyName()));
        list.add(new ItemWorkDetailBean("企业类型", company.getCompanyType()));
        list.add(new ItemWorkDetailBean("联系人", company.getContact()));
        list.add(new ItemWorkDetailBean("联系电话", company.getPhone()));
        list.add(new ItemWorkDetailBean("作业专业", company.getProfessional()));
        list.add(new ItemWorkDetailBean("注册单位", company.getRegisterUnit()));

        // Appends the rows. The request runs once per onCreate, so the list normally ends up with
        // exactly these six rows.
        basicInfoAdapter.addData(list);

    }

    /**
     * Builds the lower list from the first item's credentials. Each credential's string type code,
     * "1" to "8", selects which section list receives its rows. Codes outside that range are
     * skipped. Two credentials with the same code both add their rows to the same section.
     */
    private void initBottom(CompanyLicenseDetailBean result) {
        List<CompanyEnterLicenseDetailResetBean> list = new ArrayList<>();
        //资质证书
        List<CompanyLicenseDetailBean.ItemsBean.CretendialBean> cretendial = result.getItems().get(0).getCretendial();
        List<CompanyLicenseDetailBean.DictsBean> dicts = result.getDicts();

        List<CompanyLicenseDetailAdapterBean> yingyezhizhao = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> fadingdaibiaoren = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> dianlishigongxuke = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> anquanshengchanxuke = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> kaihuxuke = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> zizhizhengshu = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> qitazizhizhengshu = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> anquanshijianliebiao = new ArrayList<>();
        List<CompanyLicenseDetailAdapterBean> annexList = new ArrayList<>();
        // Every credential type collects its attachment URLs the same way. Each URL is followed by
        // a comma, so URLs a and b give "a,b,". A null or empty attachment list leaves the builder
        // empty.
        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean value : cretendial) {
            switch (value.getType()) {
                case "1":
                    //营业执照
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex = value.getAnnexList();
                    StringBuilder annexBuilder = new StringBuilder();
                    if (annex != null && !annex.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex) {
                            annexBuilder.append(annexDetail.getUrl());
                            annexBuilder.append(",");
                        }
                    }
                    // Values other than the expiry date are turned into text by concatenating with
                    // "", so a null value becomes the literal text "null". The expiry date alone
                    // is mapped to an empty string when null.
                    yingyezhizhao.add(new CompanyLicenseDetailAdapterBean("社会统一代码", value.getNum() + ""));
                    yingyezhizhao.add(new CompanyLicenseDetailAdapterBean("最后有效截止日期", value.getExpireDate() == null ? "" : value.getExpireDate() + ""));
                    yingyezhizhao.add(new CompanyLicenseDetailAdapterBean("经营范围", value.getBusinessScope() + ""));
                    // Registered capital is shown with the 万元 unit appended to the raw value.
                    yingyezhizhao.add(new CompanyLicenseDetailAdapterBean("注册资本", value.getRegisteredCapital() + "万元"));
                    yingyezhizhao.add(new CompanyLicenseDetailAdapterBean("企业地址", value.getCompanyAddress() + ""));
                    // The three-argument bean carries a label, the display text and the joined URL
                    // string. An empty URL string chooses the 暂无附件 text, and an empty URL string
                    // is still passed along.
                    yingyezhizhao.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder.toString()) ? "暂无附件" : "点击查看附件", annexBuilder.toString()));
                    break;
                case "2":
                    //电力设施许可证
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex2 = value.getAnnexList();
                    StringBuilder annexBuilder2 = new StringBuilder();
                    if (annex2 != null && !annex2.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex2) {
                            annexBuilder2.append(annexDetail.getUrl());
                            annexBuilder2.append(",");
                        }
                    }
                    // classAndLevel encodes category-level pairs. '#' separates pairs and '-'
                    // separates the category code from the level code. Category codes are looked
                    // up in the "dlsszy" dictionary and level codes in "dlssdj". A null or empty
                    // value leaves the converted text empty.
                    String facilityClassAndLevel = value.getClassAndLevel();
                    String facilityClassAndLevelText = "";
                    if (!TextUtils.isEmpty(facilityClassAndLevel)) {
                        if (facilityClassAndLevel.contains("#")) {
                            // Worked example: "01-2#03" splits into "01-2" and "03". The first
                            // pair gives "C01-L2;" where C01 and L2 are the dictionary texts. The
                            // second has no level, so it gives "C03;". The joined result is
                            // "C01-L2;C03;", and the trailing semicolon is kept.
                            String[] entries = facilityClassAndLevel.split("#");
                            String categoryText = "";
                            String levelText = "";
                            for (String entry : entries) {
                                // Every dictionary is visited for each pair. Only the two named
                                // ones change categoryText or levelText, and a code with no match
                                // in its dictionary leaves an empty text.
                                String[] split = entry.split("-");
                                for (CompanyLicenseDetailBean.DictsBean dict : dicts) {
                                    //类别
                                    if (dict.getName().equals("dlsszy")) {
                                        // categoryText is reset only when the "dlsszy" dictionary
                                        // is reached. The level text is cleared for every dictionary
                                        // when the pair has no '-' part, so a pair without a level
                                        // always prints as "category;".
                                        categoryText = "";
                                        for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                            if (split[0].equals(dictValue.getValue())) {
                                                categoryText = dictValue.getText();
                                            }
                                        }
                                    }
                                    if (split.length > 1) {
                                        //等级
                                        if (dict.getName().equals("dlssdj")) {
                                            levelText = "";
                                            for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                                if (split[1].equals(dictValue.getValue())) {
                                                    levelText = dictValue.getText();
                                                }
                                            }
                                        }
                                    } else {
                                        levelText = "";
                                    }
                                }
                                // An empty level text, from a pair with no level or from a level
                                // code not found in the dictionary, drops the "-level" part.
                                if (TextUtils.isEmpty(levelText)) {
                                    facilityClassAndLevelText += categoryText + ";";
                                } else {
                                    facilityClassAndLevelText += categoryText + "-" + levelText + ";";
                                }
                            }
                        } else {
                            // Single pair without '#': categoryText holds the category text from
                            // "dlsszy" and levelText the level text from "dlssdj", as in the '#'
                            // branch. The output is still "category-level;", e.g. "A-B" gives
                            // "<text of A>-<text of B>;".
                            if (facilityClassAndLevel.contains("-")) {
                                // Only the first two '-' parts are used. For example, "A-B-C"
                                // converts A and B, and C is ignored.
                                String[] split = facilityClassAndLevel.split("-");
                                String levelText = "";
                                String categoryText = "";
                                for (CompanyLicenseDetailBean.DictsBean dict : dicts) {
                                    //类别
                                    if (dict.getName().equals("dlsszy")) {
                                        categoryText = "";
                                        for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                            if (split[0].equals(dictValue.getValue())) {
                                                categoryText = dictValue.getText();
                                            }
                                        }
                                    }
                                    // This check is always true in this branch, because the value
                                    // contains '-'. The only exception is a value like "A-", where
                                    // split drops the empty trailing part and leaves one element,
                                    // so the level is cleared.
                                    if (split.length > 1) {
                                        //等级
                                        if (dict.getName().equals("dlssdj")) {
                                            levelText = "";
                                            for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                                if (split[1].equals(dictValue.getValue())) {
                                                    levelText = dictValue.getText();
                                                }
                                            }
                                        }
                                    } else {
                                        levelText = "";
                                    }
                                }
                                if (TextUtils.isEmpty(levelText)) {
                                    facilityClassAndLevelText += categoryText + ";";
                                } else {
                                    facilityClassAndLevelText += categoryText + "-" + levelText + ";";
                                }
                            } else {
                                //无分隔符时原样显示
                                facilityClassAndLevelText = facilityClassAndLevel;
                            }
                        }
                    }
                    // Same row layout as the business licence, but the category and level are
                    // shown as the converted text facilityClassAndLevelText instead of scope,
                    // capital and address.
                    dianlishigongxuke.add(new CompanyLicenseDetailAdapterBean("证书编号", value.getNum() + ""));
                    dianlishigongxuke.add(new CompanyLicenseDetailAdapterBean("最后有效截止日期", value.getExpireDate() == null ? "" : value.getExpireDate() + ""));
                    dianlishigongxuke.add(new CompanyLicenseDetailAdapterBean("许可类别和等级", facilityClassAndLevelText));
                    dianlishigongxuke.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder2.toString()) ? "暂无附件" : "点击查看附件", annexBuilder2.toString()));
                    break;
                case "3":
                    //资质证书
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex3 = value.getAnnexList();
                    StringBuilder annexBuilder3 = new StringBuilder();
                    if (annex3 != null && !annex3.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex3) {
                            annexBuilder3.append(annexDetail.getUrl());
                            annexBuilder3.append(",");
                        }
                    }
                    // Same pair format and conversion as the electric-facility case above, but
                    // with the "zzzszy" category dictionary and the "zzzsdj" level dictionary. The
                    // result fills the qualification row.
                    String qualificationClassAndLevel = value.getClassAndLevel();
                    String qualificationClassAndLevelText = "";
                    if (!TextUtils.isEmpty(qualificationClassAndLevel)) {
                        if (qualificationClassAndLevel.contains("#")) {
                            // Example: "5-1#6-2" becomes "C5-L1;C6-L2;", where each C and L is the
                            // matching dictionary text, or an empty string when the code is
                            // missing.
                            String[] entries = qualificationClassAndLevel.split("#");
                            String categoryText = "";
                            String levelText = "";
                            for (String entry : entries) {
                                String[] split = entry.split("-");
                                for (CompanyLicenseDetailBean.DictsBean dict : dicts) {
                                    //类别
                                    if (dict.getName().equals("zzzszy")) {
                                        // Only the "zzzszy" dictionary resets and sets the
                                        // category text of the current pair.
                                        categoryText = "";
                                        for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                            if (split[0].equals(dictValue.getValue())) {
                                                categoryText = dictValue.getText();
                                            }
                                        }
                                    }
                                    if (split.length > 1) {
                                        //等级
                                        if (dict.getName().equals("zzzsdj")) {
                                            levelText = "";
                                            for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                                if (split[1].equals(dictValue.getValue())) {
                                                    levelText = dictValue.getText();
                                                }
                                            }
                                        }
                                    } else {
                                        levelText = "";
                                    }
                                }
                                // When the level text is empty, only the category is written,
                                // followed by ';'.
                                if (TextUtils.isEmpty(levelText)) {
                                    qualificationClassAndLevelText += categoryText + ";";
                                } else {
                                    qualificationClassAndLevelText += categoryText + "-" + levelText + ";";
                                }
                            }
                        } else {
                            // Same single-pair handling as the electric-facility branch:
                            // categoryText is the category from "zzzszy" and levelText the level
                            // from "zzzsdj". The output is "category-level;", or "category;" when
                            // no level text was found.
                            if (qualificationClassAndLevel.contains("-")) {
                                // Same one-pair handling as the '#' branch. Extra '-' parts beyond
                                // the second are ignored.
                                String[] split = qualificationClassAndLevel.split("-");
                                String levelText = "";
                                String categoryText = "";
                                for (CompanyLicenseDetailBean.DictsBean dict : dicts) {
                                    //类别
                                    if (dict.getName().equals("zzzszy")) {
                                        categoryText = "";
                                        for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                            if (split[0].equals(dictValue.getValue())) {
                                                categoryText = dictValue.getText();
                                            }
                                        }
                                    }
                                    if (split.length > 1) {
                                        //等级
                                        if (dict.getName().equals("zzzsdj")) {
                                            levelText = "";
                                            for (CompanyLicenseDetailBean.DictsBean.ValuesBean dictValue : dict.getValues()) {
                                                if (split[1].equals(dictValue.getValue())) {
                                                    levelText = dictValue.getText();
                                                }
                                            }
                                        }
                                    } else {
                                        levelText = "";
                                    }
                                }
                                // A single pair also ends with ';', for example "C5-L1;". A value
                                // without '-' goes to the else branch instead.
                                if (TextUtils.isEmpty(levelText)) {
                                    qualificationClassAndLevelText += categoryText + ";";
                                } else {
                                    qualificationClassAndLevelText += categoryText + "-" + levelText + ";";
                                }
                            } else {
                                //无分隔符时原样显示
                                qualificationClassAndLevelText = qualificationClassAndLevel;
                            }
                        }
                    }
                    // Qualification certificates add four rows: number, expiry date, converted
                    // qualification text, and attachments.
                    zizhizhengshu.add(new CompanyLicenseDetailAdapterBean("证书编号", value.getNum() + ""));
                    zizhizhengshu.add(new CompanyLicenseDetailAdapterBean("最后有效截止日期", value.getExpireDate() == null ? "" : value.getExpireDate() + ""));
                    zizhizhengshu.add(new CompanyLicenseDetailAdapterBean("资质专业", qualificationClassAndLevelText));
                    zizhizhengshu.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder3.toString()) ? "暂无附件" : "点击查看附件", annexBuilder3.toString()));
                    break;
                case "4":
                    //安全生产许可证
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex4 = value.getAnnexList();
                    StringBuilder annexBuilder4 = new StringBuilder();
                    if (annex4 != null && !annex4.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex4) {
                            annexBuilder4.append(annexDetail.getUrl());
                            annexBuilder4.append(",");
                        }
                    }

                    // Safety production licences show only number, expiry date and attachments,
                    // with no category conversion.
                    anquanshengchanxuke.add(new CompanyLicenseDetailAdapterBean("证书编号", value.getNum() + ""));
                    anquanshengchanxuke.add(new CompanyLicenseDetailAdapterBean("最后有效截止日期", value.getExpireDate() == null ? "" : value.getExpireDate() + ""));
                    anquanshengchanxuke.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder4.toString()) ? "暂无附件" : "点击查看附件", annexBuilder4.toString()));
                    break;
                case "5":
                    //其他资质证书
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex5 = value.getAnnexList();
                    StringBuilder annexBuilder5 = new StringBuilder();
                    if (annex5 != null && !annex5.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex5) {
                            annexBuilder5.append(annexDetail.getUrl());
                            annexBuilder5.append(",");
                        }
                    }

                    // Other qualification certificates contribute only an attachment row.
                    qitazizhizhengshu.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder5.toString()) ? "暂无附件" : "点击查看附件", annexBuilder5.toString()));
                    break;
                case "6":
                    //法定代表人信息
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex6 = value.getAnnexList();
                    StringBuilder annexBuilder6 = new StringBuilder();
                    if (annex6 != null && !annex6.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex6) {
                            annexBuilder6.append(annexDetail.getUrl());
                            annexBuilder6.append(",");
                        }
                    }
                    // Name and phone are passed directly without concatenation, so null values
                    // reach the adapter as null rather than as the text "null".
                    fadingdaibiaoren.add(new CompanyLicenseDetailAdapterBean("法定代表人姓名", value.getCorporation()));
                    fadingdaibiaoren.add(new CompanyLicenseDetailAdapterBean("联系方式", value.getCorporationPhone()));
                    fadingdaibiaoren.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder6.toString()) ? "暂无附件" : "点击查看附件", annexBuilder6.toString()));
                    break;
                case "7":
                    //开户许可证
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex7 = value.getAnnexList();
                    StringBuilder annexBuilder7 = new StringBuilder();
                    if (annex7 != null && !annex7.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex7) {
                            annexBuilder7.append(annexDetail.getUrl());
                            annexBuilder7.append(",");
                        }
                    }

                    // Account-opening licence. Its date row is filled from getAnnualReviewTime and
                    // mapped to an empty string when null.
                    kaihuxuke.add(new CompanyLicenseDetailAdapterBean("证书编号", value.getNum() + ""));
                    kaihuxuke.add(new CompanyLicenseDetailAdapterBean("开户日期", value.getAnnualReviewTime() == null ? "" : value.getAnnualReviewTime() + ""));
                    kaihuxuke.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder7.toString()) ? "暂无附件" : "点击查看附件", annexBuilder7.toString()));
                    break;
                case "8":
                    //附件
                    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annex8 = value.getAnnexList();
                    StringBuilder annexBuilder8 = new StringBuilder();
                    // Stays empty unless at least one attachment has a type other than 1. Once set
                    // it is never cleared, so one such attachment is enough to mark the whole row.
                    String annexFlag = "";
                    if (annex8 != null && !annex8.isEmpty()) {
                        for (CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean annexDetail : annex8) {
                            // The type check runs for every attachment before its URL is appended,
                            // so the flag reflects the whole list, not only the last entry.
                            if (annexDetail.getType() != 1) {
                                annexFlag = "aaa";
                            }
                            annexBuilder8.append(annexDetail.getUrl());
                            annexBuilder8.append(",");
                        }
                    }

                    // This five-argument bean also carries the flag and the original attachment
                    // list, possibly null, in addition to the joined URL string.
                    annexList.add(new CompanyLicenseDetailAdapterBean("附件", TextUtils.isEmpty(annexBuilder8.toString()) ? "暂无附件" : "点击查看附件", annexBuilder8.toString(),annexFlag,annex8));
                    break;
                default:
                    break;
            }
        }

        // The safety-event row is added even when there are no credentials. It carries companyId
        // and a true flag instead of attachment URLs.
        anquanshijianliebiao.add(new CompanyLicenseDetailAdapterBean("安全事件列表", "点击查看", companyId, true));

        //营业执照
        list.add(new CompanyEnterLicenseDetailResetBean("营业执照", yingyezhizhao));
        //法定代表人信息
        list.add(new CompanyEnterLicenseDetailResetBean("法定代表人信息", fadingdaibiaoren));
        //电力设施许可证
        list.add(new CompanyEnterLicenseDetailResetBean("电力设施许可证", dianlishigongxuke));
        //资质证书
        list.add(new CompanyEnterLicenseDetailResetBean("资质证书", zizhizhengshu));
        //开户许可证
        list.add(new CompanyEnterLicenseDetailResetBean("开户许可证", kaihuxuke));
        //安全生产许可证
        list.add(new CompanyEnterLicenseDetailResetBean("安全生产许可证", anquanshengchanxuke));
        //其他资质证书
        list.add(new CompanyEnterLicenseDetailResetBean("其他资质证书", qitazizhizhengshu));
        //其余附件
        list.add(new CompanyEnterLicenseDetailResetBean("近三年安全情况证明材料", annexList));
        //安全事件列表
        list.add(new CompanyEnterLicenseDetailResetBean("安全事件", anquanshijianliebiao));
        // Appends the nine sections to the lower list in one call.
        mAdapter.addData(list);
    }

}
