/*
 * Checks the validation rules of the violation screens. Three areas are covered: the exposure
 * screen, the anti-violation form opened from a work plan, and the person picker, appeal and files
 * screens. Each rule is shown by submitting too early and reading the latest toast, then supplying
 * the missing choice. Submission order matters because each toast names the first missing field
 * the form checks. Records are found afterwards through stored, by a value made unique with
 * nanoTime.
 */
package com.elrotia.hlj.activity;

import static com.elrotia.hlj.activity.ViolationSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.AppTestSupport;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.appeal.AppealActivity;
import com.elrotia.hlj.activity.violationexposure.ViolationExposureActivity;
import com.elrotia.hlj.activity.violationphenomenon.ViolationPhenomenonActivity;
import com.elrotia.hlj.view.ItemEditView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.ixtefen.api.entity.WorkDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the violation screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")   // a phone screen: the lists sit under their search forms
public class ViolationRulesTest {

    /** 即时曝光 sends the phenomenon picked on ViolationPhenomenonActivity, and needs it and a photo. */
    @Test
    public void exposureSendsThePickedPhenomenon() throws Exception {
        AppTestSupport.loginAs("admin");
        // The workPlanId extra "WP003" is what the stored record is later expected to carry.
        ViolationExposureActivity exposure = open(ViolationExposureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViolationExposureActivity.class).putExtra("workPlanId", "WP003"));
        // With nothing chosen, the phenomenon is refused before the photo, so the phenomenon check
        // comes first.
        click(exposure, R.id.btn_violation_commit);
        assertEquals("请先选择违章现象", ShadowToast.getTextOfLatestToast());
        click(exposure, R.id.tv_violation_xianxiang);
        Intent request = next(exposure);
        ViolationPhenomenonActivity phenomena = open(ViolationPhenomenonActivity.class, request);
        clickRow(phenomena, R.id.rv_violation_phenomenon_xian_xiang, 3);   // PI004
        click(phenomena, R.id.btn_violation_phenomenon_sure);
        // The result intent carries the picked bean with peccancySubclass "31" before it goes back
        // to the exposure screen.
        assertEquals("31", ((ViolationPhenomenonBean.ItemsBean) shadowOf(phenomena).getResultIntent().getSerializableExtra("originalBean")).getPeccancySubclass());
        answer(exposure, request, phenomena);
        click(exposure, R.id.btn_violation_commit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // the photo through the image view's album entry
        RecyclerView images = exposure.findViewById(R.id.rv_image);
        // Clicking the image view in the first row opens a popup whose album entry starts the
        // photo picker.
        clickRowChild(images, R.id.iv_image);
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choose.getContentView().findViewById(R.id.tv_pop_select_picture_album).performClick();
        // answerPicker returns the picture to the exposure screen for the intent the album entry
        // started.
        answerPicker(exposure, next(exposure));
        // The test waits until the adapter holds two items, the count it reaches once the photo is
        // in.
        AppTestSupport.idleUntil(() -> images.getAdapter().getItemCount() == 2);
        // The nanoTime suffix makes the substation name unique, so stored finds this record and
        // not an earlier run's.
        String place = "城东35kV开发区变电站 " + System.nanoTime();
        type(exposure, R.id.et_violation_bian_dian_suo, place);
        click(exposure, R.id.btn_violation_commit);
        assertEquals("即时曝光成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored("substationName", place);
        assertEquals("PI004", stored.get("violationID").getAsString());
        assertEquals("WP003", stored.get("workPlanId").getAsString());
        // No time was picked on this screen, yet the stored record still has a non-empty
        // peccancyDatetime.
        assertFalse(stored.get("peccancyDatetime").getAsString().isEmpty());
    }

    /** 违章新增 from a work plan: checks in the form's order, then the record joins the plan. */
    @Test
    public void antiViolationFromWorkPlanChecksAndJoinsThePlan() throws Exception {
        AppTestSupport.loginAs("lisi");
        WorkDetailBean.ItemsBean plan = new Gson().fromJson("{\"workPlan\":{\"workPlanId\":\"WP002\",\"workPlanCode\":"
                + "\"ZY-2024-0002\",\"beginTime\":\"2026-12-17 08:00:00\",\"workContent\":\"更换绝缘子\"}}", WorkDetailBean.ItemsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAntiViolationActivity.class).putExtra("bean", plan);
        CreateAntiViolationActivity form = open(CreateAntiViolationActivity.class, intent);
        // Opened without a "type" extra, the form hides the duty team row.
        assertEquals(View.GONE, form.findViewById(R.id.item_duty_team).getVisibility());   // no "type": no duty team
        // The form is opened again from a copy of the intent with type "2". The copy keeps the
        // plan bean, and this time the duty team and the plan code are filled in.
        form = open(CreateAntiViolationActivity.class, new Intent(intent).putExtra("type", "2"));
        assertEquals("城东安全督查队", form.itemDutyTeam.getTvRight());
        assertEquals("ZY-2024-0002", form.itemWorkPlanNum.getTvRight());
        click(form, R.id.commit_anti_violation);
        // The form refuses fields in a fixed order: work step, then time, then inspected unit,
        // then photo. The unit is refused only after everything else is set.
        assertEquals("请选择作业环节", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.item_violation_step, 2);
        click(form, R.id.commit_anti_violation);
        assertEquals("请选择查处时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.item_duty_time);
        press(DialogInterface.BUTTON_POSITIVE);
        pick(form, R.id.item_violation_pro, 0);
        pick(form, R.id.item_violation_illegal, 1);
        // Rows without a picker step here are set directly on the views the form reads.
        form.itemPersonName.setTvRight("王五");
        form.itemPersonCompany.setTvRight("城东变电运维室");
        pick(form, R.id.item_person_status, 0);
        ((ItemEditView) form.findViewById(R.id.item_violation_zhiwu)).getRightTextView().setText("工作负责人");
        form.itemViolationRegulation.setTvRight("工作票填写不规范");
        form.itemViolationBreach.setTvRight("《安规》6.3.8 条");
        pick(form, R.id.item_violation_type, 2);
        pick(form, R.id.item_violation_nature, 0);
        form.itemViolationPoint.setTvRight("2");
        form.itemViolationMoney.setTvRight("100");
        String rectify = "重新填写工作票 " + System.nanoTime();
        type(form, R.id.et_violation_describe, rectify);
        click(form, R.id.commit_anti_violation);
        // The inspected unit is checked after the person, regulation and money fields, so those
        // already pass at this point.
        assertEquals("请选择被检查单位", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.item_person_bjcdw, 1);
        click(form, R.id.commit_anti_violation);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, R.id.recycler);
        click(form, R.id.commit_anti_violation);
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("创建违章成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored("rectifyContent", rectify);
        assertEquals("WP002", stored.get("workPlanId").getAsString());
        // The stored workContent is longer than the bean's "更换绝缘子", so it does not come from the
        // bean.
        assertEquals("10kV东风线15号杆更换绝缘子", stored.get("workContent").getAsString());
        assertEquals("管理违章", stored.get("peccancyCategory").getAsString());
        assertEquals("作业实施", stored.get("peccancyStep").getAsString());
    }

    /** The pickers and the appeal and file screens refuse to go on without a choice. */
    @Test
    public void screensRefuseIncompleteInput() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        SearchUserActivity users = open(SearchUserActivity.class, new Intent());
        click(users, R.id.btn_violation_phenomenon_sure);
        assertEquals("请选择一名人员", ShadowToast.getTextOfLatestToast());
        // After a refused confirm, the picker stays open and returns no result.
        assertFalse(users.isFinishing());
        AppealActivity appeal = open(AppealActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class)
                .putExtra("peccancyId", "PC001").putExtra("workPlanId", "WP003"));
        click(appeal, R.id.btn_appeal_commit);
        assertEquals("请先填写申诉内容", ShadowToast.getTextOfLatestToast());
        type(appeal, R.id.tv_appeal_content, "照片不是本人");
        click(appeal, R.id.btn_appeal_commit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        CheckIllegalAnnexActivity files = open(CheckIllegalAnnexActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CheckIllegalAnnexActivity.class).putExtra("id", "PC001").putExtra("fileType", "15"));
        // PC001 with fileType "15" already has one file on the backend, so the list is not empty
        // while the confirm is refused.
        assertEquals(1, rows(files, R.id.rv_list).size());
        click(files, R.id.tv_reject);
        // tv_reject refuses to submit until a photo is picked, and the screen stays open.
        assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast());
        assertFalse(files.isFinishing());
    }

    private static void clickRowChild(RecyclerView list, int child) {
        // The test waits until the first row is bound, since the child view can only be found on a
        // bound view holder.
        AppTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(child).performClick();
    }

    /** The stored violation with this value (unique to the test run). */
    private static JsonObject stored(String field, String value) throws Exception {
        for (JsonElement e : AppTestSupport.post("/rmcp-service-app/api/process/getExaminePeccancy", "")
                .getAsJsonObject("resultValue").getAsJsonArray("items")) {
            // Items without the field are skipped, so getAsString is never called on a missing
            // element.
            if (e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // No matching record fails the test with the field and value in the message.
        throw new AssertionError("no violation with " + field + " " + value);
    }
}
