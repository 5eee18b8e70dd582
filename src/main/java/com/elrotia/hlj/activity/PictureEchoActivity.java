/*
 * Loads the photo and attachment summary for one work plan from the server and shows it as grouped
 * sections. onCreate reads "workPlanId", attaches a PictureEchoAdapter to the shared mList and
 * calls imgReLook. imgReLook posts the id and the user id, then checks the successful flag of the
 * reply. It parses the "resultValue" field into a PictureEchoBean and hands that to
 * initAdapterList. initAdapterList appends a header section and a body section for each of five
 * groups, then pushes mList to the adapter.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtefen.api.entity.MyHttpResult;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.PictureEchoAdapter;
import com.elrotia.hlj.entity.MyPictureSection;
import com.elrotia.hlj.entity.PictureBean;
import com.elrotia.hlj.entity.PictureEchoBean;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class PictureEchoActivity extends BaseActivity {

    /**
     * The same list is given to the adapter at construction and again through setNewData.
     * initAdapterList only appends to it, so each call adds another full set of sections.
     */
    private List<MyPictureSection> mList = new ArrayList<>();
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_picture_echo)
    RecyclerView rvPictureEcho;
    private PictureEchoAdapter mAdapter;
    private String workPlanId;
    @SuppressWarnings("all")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This id is sent as the connectId parameter; if the extra is absent it stays null.
        workPlanId = getIntent().getStringExtra("workPlanId");
        toolbar.setTitleText("管控详情");
        toolbar.setNavigationOnClickListener(view -> finish());

        rvPictureEcho.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PictureEchoAdapter(this, R.layout.item_picture_echo_body, R.layout.item_picture_echo_head, mList);
        rvPictureEcho.setAdapter(mAdapter);

        imgReLook();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_echo;
    }

    public void imgReLook (){
        showProgress();
        EasyHttp.post("http://api.example:80/rmcp-service-common/api/attachment/");
        // A nonzero status from CheckUtil stops the request before it is built, and the progress
        // dialog opened above is closed.
        if (CheckUtil.checkStatus() != 0) {
            dismissDialog();
            toast("连接错误");
            return;
        }
        // The base URL goes through IscpUtil.IscpQueryURL before use. Each timeout is 10 * 1000 =
        // 10000 ms, so 10 seconds for read, write and connect.
        PostRequest request = EasyHttp.post(IscpUtil.IscpQueryURL("http://api.example:80/rmcp-service-common/api/attachment/"))
                .readTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .connectTimeout(10 * 1000)
                .params("connectId", workPlanId)
                .params("userId", userPrefs.getUserId())
                .params("appFlag", "1");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(ApiException e) {
                showError("网络延迟，请重试！！！");
            }
            @Override
            public void onSuccess(String s) {
                // The reply is parsed twice: once as MyHttpResult for the successful flag and
                // hint, then its "resultValue" field alone as PictureEchoBean.
                MyHttpResult myHttpResult = JsonUtil.parseJsonToBean(s, MyHttpResult.class);
                if (myHttpResult.successful) {
                    String fieldValue = JsonUtil.getFieldValue(s, "resultValue");
                    PictureEchoBean pictureEchoBean = JsonUtil.parseJsonToBean(fieldValue, PictureEchoBean.class);
                    // A null bean leaves the list unchanged, but the dialog is still dismissed
                    // below.
                    if (pictureEchoBean != null){
                        initAdapterList(pictureEchoBean);
                    }
                } else {
                    showError(myHttpResult.resultHint);
                }
                // Placed after both branches so the progress dialog closes whether the server
                // reports success or failure.
                dismissDialog();
            }
        });
    }

    private void initAdapterList(PictureEchoBean echo) {
        // The row order here sets what is displayed: "许可开工" comes before "工作票".
        mList.add(new MyPictureSection(true,"现场负责人",1));
        ArrayList<PictureBean> leaderRows  = new ArrayList<>();
        leaderRows.add(initBean(echo.getProspect(), "现场勘查"));
        leaderRows.add(initBean(echo.getMeaauresCase(), "三措一案"));
        leaderRows.add(initBean(echo.getPermissionToStart(), "许可开工"));
        leaderRows.add(initBean(echo.getWorkOrder(), "工作票"));
        leaderRows.add(initBean(echo.getSafetyDisclosure(), "安全交底"));
        leaderRows.add(initBean(echo.getSiteMeasuresArrangement(), "现场措施布置"));
        leaderRows.add(initBean(echo.getEndOfWork(), "工作终结"));
        mList.add(new MyPictureSection(leaderRows,1));

        ArrayList<PictureBean> inPlaceRows = new ArrayList<>();
        mList.add(new MyPictureSection(true,"到岗到位人员",2));
        inPlaceRows.add(initBean(echo.getWorkEntrInfo(), "签到入场"));
        inPlaceRows.add(initBean(echo.getWorking(), "作业照片"));
        inPlaceRows.add(initBean(echo.getEnterWorkOver(), "签到离场"));
        mList.add(new MyPictureSection(inPlaceRows,2));


        ArrayList<PictureBean> inspectorRows = new ArrayList<>();
        mList.add(new MyPictureSection(true,"督查人员",3));
        inspectorRows.add(initBean(echo.getAuditEnter(), "签到入场"));
        inspectorRows.add(initBean(echo.getAuditWork(), "作业照片"));
        inspectorRows.add(initBean(echo.getAuditLeave(), "签到离场"));
        mList.add(new MyPictureSection(inspectorRows,2));

        mList.add(new MyPictureSection(true,"监理人员",4));
        List<PictureBean> supervisorRows = new ArrayList<>();
        supervisorRows.add(initBean(echo.superviseEnter, "监理入场"));
        supervisorRows.add(initBean(echo.superviseWork, "作业照片"));
        supervisorRows.add(initBean(echo.superviseLeave, "监理离场"));

        mList.add(new MyPictureSection(supervisorRows, 2));

        ArrayList<PictureBean> fourNotTwoStraightRows = new ArrayList<>();
        mList.add(new MyPictureSection(true,"四不两直",5));
        fourNotTwoStraightRows.add(initBean(echo.getFnts(), "四不两直"));
        mList.add(new MyPictureSection(fourNotTwoStraightRows,5));
        // Hands the fully built list to the adapter in one call, after all five groups have been
        // appended.
        mAdapter.setNewData(mList);
    }

    /**
     * Builds one summary row from a list of attachments: the count as text, the display name, the
     * first item's URL as a cover image, and the full list for later preview. For example, three
     * items give totalCount "3" and the first item's URL; an empty list gives "0" and an empty
     * URL. The list must not be null, since size() is called on it.
     */
    private PictureBean initBean(ArrayList<PictureEchoBean.ProspectBean> prospectBeans, String  pictureName) {
        PictureBean pictureBean = new PictureBean();
        pictureBean.setTotalCount("" + prospectBeans.size());
        pictureBean.setPictureName(pictureName);
        pictureBean.setPicUrl(prospectBeans.size() > 0 ? prospectBeans.get(0).getUrl() : "");
        pictureBean.setProspectBeans(prospectBeans);
        return pictureBean;
    }
}
