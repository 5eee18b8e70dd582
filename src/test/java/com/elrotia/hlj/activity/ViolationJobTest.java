/*
 * Creates a special-inspection violation as admin, follows it into the violation list and its
 * files, then appeals it as the violator. The creation form gets a person and a phenomenon from
 * picker screens. Each picker is opened from the request intent and its result is fed back to the
 * form with answer. The id found in the list connects the later steps: it picks the violator's own
 * row and keys the final record lookup. value and record are static so IllegalApprovalJobTest can
 * reuse them.
 */
package com.elrotia.hlj.activity;

import static com.elrotia.hlj.activity.ViolationSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrotia.hlj.AppTestSupport;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.appeal.AppealActivity;
import com.elrotia.hlj.activity.messagelist.MessageListActivity;
import com.elrotia.hlj.activity.traingdetail.FileExploreActivity;
import com.elrotia.hlj.activity.violationcreate.ViolationCreateActivity;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.view.ItemEditView;
import com.elrotia.hlj.view.ItemView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtefen.api.entity.IllegalListEntity;
import com.ixtefen.api.entity.MessageBean;
import com.ixtefen.api.entity.SearchViolationBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A special inspection creates a violation, it is listed with its files, and the violator appeals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")   // a phone screen: the lists sit under their search forms
public class ViolationJobTest {

    @Test
    public void violationIsCreatedListedAndAppealed() throws Exception {
        AppTestSupport.loginAs("admin");
        SceneControlActivity scene = open(SceneControlActivity.class, new Intent());
        clickRow(scene, R.id.rv_scene_control, 6);   // 专项检查
        ViolationCreateActivity create = open(ViolationCreateActivity.class, next(scene));
        pick(create, R.id.item_person_bjcdw, 0);
        type(create, R.id.et_violation_place, "城东10kV东风线");
        type(create, R.id.et_violation_content, "现场安全措施检查");
        click(create, R.id.item_duty_time);
        press(DialogInterface.BUTTON_POSITIVE);
        // The time is read back from the form after the picker's positive button, so the later
        // detail check compares against whatever the picker set.
        String time = ((ItemView) create.findViewById(R.id.item_duty_time)).getTvRight();
        pick(create, R.id.item_violation_pro, 0);
        pick(create, R.id.item_violation_illegal, 0);

        click(create, R.id.item_person_name);
        // The request intent is kept because answer needs it to return the picker's result to the
        // form as its activity result.
        Intent request = next(create);
        SearchUserActivity users = open(SearchUserActivity.class, request);
        type(users, R.id.cet_violation_user_name, "张三");
        click(users, R.id.tv_violation_user_name_search);
        clickRow(users, R.id.rv_violation_user_name, 0);
        click(users, R.id.btn_violation_phenomenon_sure);
        // The person's company is filled in from the user picked on the search screen, not typed
        // in.
        answer(create, request, users);
        assertEquals("城东供电公司", ((ItemView) create.findViewById(R.id.item_person_company)).getTvRight());
        pick(create, R.id.item_person_status, 1);
        ((ItemEditView) create.findViewById(R.id.item_violation_zhiwu)).getRightTextView().setText("作业人员");

        click(create, R.id.item_violation_regulation);
        request = next(create);
        SearchPeccancyActivity phenomena = open(SearchPeccancyActivity.class, request);
        type(phenomena, R.id.cet_violation_phenomenon_content, "安全带");
        click(phenomena, R.id.tv_violation_phenomenon_search);
        clickRow(phenomena, R.id.rv_violation_list, 0);
        click(phenomena, R.id.btn_violation_phenomenon_sure);
        // The picked phenomenon carries peccancyPro "2". After answering, the form's type and
        // nature rows show 行为违章 and 严重违章.
        assertEquals("2", ((SearchViolationBean.ItemsBean) shadowOf(phenomena).getResultIntent().getSerializableExtra("originalBean")).getPeccancyPro());
        answer(create, request, phenomena);
        assertEquals("行为违章", ((ItemView) create.findViewById(R.id.item_violation_type)).getTvRight());
        assertEquals("严重违章", ((ItemView) create.findViewById(R.id.item_violation_nature)).getTvRight());
        type(create, R.id.et_violation_describe, "立即停止高处作业，系好安全带");
        pickPhoto(create, R.id.recycler);
        click(create, R.id.commit_anti_violation);
        // Submitting works asynchronously, so the toast is read only once the form is finishing.
        AppTestSupport.idleUntil(create::isFinishing);
        assertEquals("创建专项检查成功", ShadowToast.getTextOfLatestToast());

        // 违章管理: the new violation with the time picked on the form, its photo among the files
        clickRow(scene, R.id.rv_scene_control, 7);
        // Row 7 of the scene grid opens the violation list where the new record appears.
        IllegalListActivity list = open(IllegalListActivity.class, next(scene));
        List<IllegalListEntity.ItemsBean> created = rows(list, R.id.rv_work_plan_detail);
        // The list can hold other violations, so the new one is found by the describe text typed
        // on the form, and its id is kept.
        int position = find(created, row -> "立即停止高处作业，系好安全带".equals(row.rectifyContent));
        String id = created.get(position).id;
        clickRow(list, R.id.rv_work_plan_detail, position);
        IllegalListDetailActivity detail = open(IllegalListDetailActivity.class, next(list));
        List<ItemWorkDetailBean> lines = rows(detail, R.id.rv_illegal_detail);
        assertEquals("张三", value(lines, "违章人姓名："));
        assertEquals("高处作业未系安全带", value(lines, "违章现象："));
        assertEquals(time, value(lines, "督查时间："));
        assertEquals("是", value(lines, "是否专项检查："));
        // The files row is counted from the end of the detail list, as on the approval detail.
        clickRow(detail, R.id.rv_illegal_detail, lines.size() - 4);   // 违章附件
        CheckIllegalAnnexActivity files = open(CheckIllegalAnnexActivity.class, next(detail));
        assertEquals(1, rows(files, R.id.rv_list).size());
        clickRow(files, R.id.rv_list, 0);
        // Opening a file starts the next screen asynchronously, so the test waits until it has
        // been requested.
        AppTestSupport.idleUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        assertEquals(FileExploreActivity.class.getName(), next(files).getComponent().getClassName());

        // the violator appeals from 我的违章
        AppTestSupport.loginAs("zhangsan");
        IllegalListActivity own = open(IllegalListActivity.class, new Intent());
        click(own, R.id.tv_check_pic);
        MessageListActivity mine = open(MessageListActivity.class, next(own));
        // The violator's own list loads asynchronously, so rows are read only once any have
        // arrived.
        AppTestSupport.idleUntil(() -> rows(mine, R.id.rv_message_list).size() > 0);
        List<MessageBean.RowsBean> violations = rows(mine, R.id.rv_message_list);
        // Only this run's violation is appealed, matched by its peccancyid against the id taken
        // from the management list.
        clickRow(mine, R.id.rv_message_list, find(violations, row -> id.equals(row.peccancyid)));
        AppealActivity appeal = open(AppealActivity.class, next(mine));
        // The appeal screen already shows one image, the photo taken when the violation was
        // created.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) appeal.findViewById(R.id.recycler_view_img)).getAdapter().getItemCount());
        type(appeal, R.id.tv_appeal_content, "已按要求系好安全带，照片为解开挂钩移位时所拍");
        pickPhoto(appeal, R.id.recycler);
        click(appeal, R.id.btn_appeal_commit);
        AppTestSupport.idleUntil(appeal::isFinishing);
        assertEquals("申诉成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = record(id);
        // A successful appeal stores appealState "2" together with the reason typed here.
        assertEquals("2", stored.get("appealState").getAsString());
        assertTrue(stored.get("appealReasons").getAsString().startsWith("已按要求系好安全带"));
    }

    /**
     * Returns the value of the line that find picks among those whose item name equals name
     * exactly, including the full-width colon.
     */
    static String value(List<ItemWorkDetailBean> lines, String name) {
        return lines.get(find(lines, line -> name.equals(line.getItemName()))).getItemValue();
    }

    /** The stored violation, as the approval list (getExaminePeccancy) answers it. */
    static JsonObject record(String id) throws Exception {
        // Posts an empty body to getExaminePeccancy and scans its resultValue.items for the id.
        for (JsonElement e : AppTestSupport.post("/rmcp-service-app/api/process/getExaminePeccancy", "")
                .getAsJsonObject("resultValue").getAsJsonArray("items")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An id that is not found fails the test at once instead of returning null to the caller.
        throw new AssertionError("no violation " + id);
    }
}
