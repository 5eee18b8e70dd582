/*
 * Walks the safety-access screens under Robolectric: the company and person access lists, their
 * details and credential sections, and the negative lists and blacklists, each opened from the
 * menu grid or by a direct intent. Assertions read totals from the count labels, field values from
 * detail rows, and attachment behaviour from the intents a row click starts. search types into a
 * box, taps the search button and waits until the HUD is hidden. list, inner, value and data read
 * RecyclerViews. This class's open first checks that the intent names the expected screen, so a
 * tap that started the wrong screen fails at once.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.click;
import static com.elrotia.hlj.AppTestSupport.row;
import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.CompanyBlackListDetailActivity;
import com.elrotia.hlj.activity.CompanyBlackListSearchActivity;
import com.elrotia.hlj.activity.CompanyEnterLicenseActivity;
import com.elrotia.hlj.activity.CompanyEnterLicenseDetailActivity;
import com.elrotia.hlj.activity.CompanyNegativeActivity;
import com.elrotia.hlj.activity.CompanyNegativeDetailActivity;
import com.elrotia.hlj.activity.CompanySafeEventActivity;
import com.elrotia.hlj.activity.DisplayImageActivity;
import com.elrotia.hlj.activity.ExamAccessScoreListActivity;
import com.elrotia.hlj.activity.FileExploreListActivity;
import com.elrotia.hlj.activity.PersonLicenseDetailsActivity;
import com.elrotia.hlj.activity.PersonLicenseSearchActivity;
import com.elrotia.hlj.activity.PersonalBlackListDetailActivity;
import com.elrotia.hlj.activity.PersonalBlackListSearchActivity;
import com.elrotia.hlj.activity.PersonalNegativeActivity;
import com.elrotia.hlj.activity.PersonalNegativeDetailActivity;
import com.elrotia.hlj.activity.TrainingRecordActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.activity.traingdetail.FileExploreActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The safety access screens (安全准入) from their menu, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SafetyAccessTest {

    @Test
    public void searchPageOpenDetailsAndAttachments() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // Home gets an explicit intent because this class's open reads the intent's component and
        // would fail on a null intent.
        HomeActivity home = open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Home tile 3 opens the menu, whose grid positions 0 to 5 lead to the six screens below.
        SecurityGroupActivity menu = open(SecurityGroupActivity.class, click(home, list(home, R.id.rv_home_function), 3));
        RecyclerView grid = menu.findViewById(R.id.rv_security_group);

        // 企业准入信息: all companies, a search, the detail with its credential sections
        CompanyEnterLicenseActivity companies = open(CompanyEnterLicenseActivity.class, click(menu, grid, 0));
        // Before any search the list shows all three companies.
        assertEquals("共 3 条", text(companies, R.id.tv_total_count));
        search(companies, R.id.cet_company_info, "华电");
        assertEquals("共 1 条", text(companies, R.id.tv_total_count));
        // After the search for 华电, the single row's company type is 施工企业.
        assertEquals("施工企业", ((TextView) row(list(companies, R.id.rv_company_info), 0).findViewById(R.id.tv_company_type)).getText().toString());
        CompanyEnterLicenseDetailActivity company = open(CompanyEnterLicenseDetailActivity.class, click(companies, list(companies, R.id.rv_company_info), 0));
        assertEquals("城东供电公司", value(list(company, R.id.rv_company_basic_info), 5));
        RecyclerView sections = list(company, R.id.rv_company_access_info);
        // The detail shows nine credential sections, each with its own inner list.
        assertEquals(9, sections.getAdapter().getItemCount());
        // A value covering several credentials joins them with a semicolon after each one, the
        // last included.
        assertEquals("承装-二级;承修-二级;", value(inner(sections, 2), 2));
        // 营业执照 -> its image, watermarked
        Intent images = click(company, inner(sections, 0), 5);
        assertEquals("1", images.getStringExtra("water"));
        assertTrue(images.getStringArrayListExtra("url").get(0).endsWith("/rmcp-service-common/api/attachment/file/work-ticket"));
        // Opening the viewer checks that the intent names DisplayImageActivity and that the screen
        // starts with it.
        open(DisplayImageActivity.class, images);
        // 近三年安全情况证明材料 -> the attachment list: the image opens the viewer, the document is downloaded and shown
        FileExploreListActivity files = open(FileExploreListActivity.class, click(company, inner(sections, 7), 0));
        RecyclerView fileRows = list(files, R.id.rv_explore_list);
        // In the attachment list, row 0 is an image and opens the viewer with one URL; row 1 is a
        // document.
        assertEquals(1, click(files, fileRows, 0).getStringArrayListExtra("url").size());
        row(fileRows, 1).performClick();
        // The reader starts only after the click returns, so the test waits for a started
        // activity.
        AppTestSupport.idleUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        Intent reader = shadowOf(files).getNextStartedActivity();
        assertEquals(FileExploreActivity.class.getName(), reader.getComponent().getClassName());
        // The downloaded file sits under the app's internal cache in hlj/anjian/train/, under its
        // own name, and a non-zero length shows that bytes were written.
        assertTrue(new File(PathUtils.getInternalAppCachePath(), "hlj/anjian/train/近三年安全情况说明.pdf").length() > 0);
        // 安全事件 -> the company's events
        CompanySafeEventActivity events = open(CompanySafeEventActivity.class, click(company, inner(sections, 8), 0));
        // Row 0 of the ninth section opens the company's safety events, of which there are two.
        assertEquals(2, data(list(events, R.id.rv_safe_event)));

        // 人员准入信息: by name, the detail, its exam scores and training records
        PersonLicenseSearchActivity people = open(PersonLicenseSearchActivity.class, click(menu, grid, 1));
        search(people, R.id.cet_user_info, "张三");
        assertEquals("共 1 条", text(people, R.id.tv_total_count));
        PersonLicenseDetailsActivity person = open(PersonLicenseDetailsActivity.class, click(people, list(people, R.id.rv_exam_user_list), 0));
        // the head picture's answer hides the HUD too, maybe before the person's data is in
        RecyclerView basic = list(person, R.id.rv_basic_info);
        AppTestSupport.idleUntil(() -> data(basic) > 0);
        assertEquals("张三", value(basic, 0));
        RecyclerView access = list(person, R.id.rv_access_info);
        // Rows 10 and 11 of the access section start the exam scores and the training records.
        assertEquals(ExamAccessScoreListActivity.class.getName(), click(person, access, 10).getComponent().getClassName());
        Intent records = click(person, access, 11);
        assertEquals(TrainingRecordActivity.class.getName(), records.getComponent().getClassName());
        // The training-records intent carries the found person's id, here 2.
        assertEquals("2", records.getStringExtra("userId"));

        // 企业负面清单 / 人员负面清单: the entry and its attachments
        CompanyNegativeActivity companyNegative = open(CompanyNegativeActivity.class, click(menu, grid, 2));
        // Menu positions 2 and 3 open the negative lists. The attachment row sits at a different
        // position in each detail: 5 for companies and 7 for people.
        CompanyNegativeDetailActivity companyNegativeDetail = open(CompanyNegativeDetailActivity.class,
                click(companyNegative, list(companyNegative, R.id.rv_company_info), 0));
        RecyclerView rows = list(companyNegativeDetail, R.id.rv_access_info);
        assertEquals("立信电力安装有限公司", value(rows, 0));
        open(DisplayImageActivity.class, click(companyNegativeDetail, rows, 5));
        PersonalNegativeActivity personNegative = open(PersonalNegativeActivity.class, click(menu, grid, 3));
        PersonalNegativeDetailActivity personNegativeDetail = open(PersonalNegativeDetailActivity.class,
                click(personNegative, list(personNegative, R.id.rv_company_info), 0));
        rows = list(personNegativeDetail, R.id.rv_access_info);
        assertEquals("王五", value(rows, 0));
        open(DisplayImageActivity.class, click(personNegativeDetail, rows, 7));

        // 企业黑名单: five a page, the next page on scrolling, a search by credit code
        CompanyBlackListSearchActivity blackList = open(CompanyBlackListSearchActivity.class, click(menu, grid, 4));
        // The total shows six while a page holds five, so waiting until the adapter holds six and
        // the HUD is hidden covers loading the second page.
        RecyclerView blackRows = list(blackList, R.id.rv_company_info);
        assertEquals("共 6 条", text(blackList, R.id.tv_total_count));
        row(blackRows, 0);
        AppTestSupport.idleUntil(() -> data(blackRows) == 6 && !blackList.svProgressHUD.isShowing());
        // Searching by credit code leaves one match, which then sits at row 0.
        search(blackList, R.id.cet_company_info, "MA1YYYY01");
        assertEquals("共 1 条", text(blackList, R.id.tv_total_count));
        CompanyBlackListDetailActivity blackDetail = open(CompanyBlackListDetailActivity.class, click(blackList, blackRows, 0));
        rows = list(blackDetail, R.id.rv_access_info);
        assertEquals("宏远电力工程有限公司", value(rows, 0));
        // The blacklist detail opens its attachments from row 8.
        open(DisplayImageActivity.class, click(blackDetail, rows, 8));

        // 人员黑名单
        PersonalBlackListSearchActivity personBlack = open(PersonalBlackListSearchActivity.class, click(menu, grid, 5));
        PersonalBlackListDetailActivity personBlackDetail = open(PersonalBlackListDetailActivity.class,
                click(personBlack, list(personBlack, R.id.rv_company_info), 0));
        rows = list(personBlackDetail, R.id.rv_access_info);
        assertEquals("吴某", value(rows, 0));
        // The person blacklist detail opens its attachments from row 7.
        open(DisplayImageActivity.class, click(personBlackDetail, rows, 7));
    }

    /** Searches by the field the spinner names; no match empties the list; entries without attachments say so. */
    @Test
    public void searchFieldsAndMissingAttachments() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        Context context = RuntimeEnvironment.getApplication();
        // The search screen is opened directly by intent, with no menu on the way.
        PersonLicenseSearchActivity people = open(PersonLicenseSearchActivity.class, new Intent(context, PersonLicenseSearchActivity.class));
        RecyclerView found = list(people, R.id.rv_exam_user_list);
        // The spinner chooses which field the search text is matched against.
        Spinner field = people.findViewById(R.id.spinner_choose);
        String[] terms = {"张三", "320102199106062345", "13900000003"};
        String[] names = {"张三", "陈静", "李四"};
        for (int i = 0; i < terms.length; i++) {
            // After setSelection, the spinner is measured and laid out so it delivers its
            // selection change, and the idle call runs that change before the search. Traced:
            // index 0 searches by name, index 1 by identity number and index 2 by phone, and each
            // gives one row whose name the names array holds.
            field.setSelection(i);
            field.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            field.layout(0, 0, 1080, 100);
            AppTestSupport.idleUntil(() -> true);
            search(people, R.id.cet_user_info, terms[i]);
            assertEquals("共 1 条", text(people, R.id.tv_total_count));
            assertEquals(names[i], ((TextView) row(found, 0).findViewById(R.id.tv_item_user_name)).getText().toString());
        }
        // A number that matches no one gives a count of 0 and an empty adapter, so the earlier
        // rows are cleared rather than left in place.
        search(people, R.id.cet_user_info, "13999999999");
        assertEquals("共 0 条", text(people, R.id.tv_total_count));
        assertEquals(0, data(found));

        // a company whose business licence has no attachment
        CompanyEnterLicenseDetailActivity company = open(CompanyEnterLicenseDetailActivity.class,
                new Intent(context, CompanyEnterLicenseDetailActivity.class).putExtra("companyId", "EN02"));
        // EN02 names a company whose licence has no attachment, and the company is opened by its
        // id extra.
        RecyclerView licence = inner(list(company, R.id.rv_company_access_info), 0);
        assertEquals("暂无附件", value(licence, 5));
        // The row shows 暂无附件 and its click starts nothing, so click returns null.
        assertNull(click(company, licence, 5));
        AppTestSupport.idleUntil(() -> true);
        // ToastUtils shows its own view
        assertEquals("暂无相关内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        // a blacklisted company without attachments
        CompanyBlackListSearchActivity blackList = open(CompanyBlackListSearchActivity.class, new Intent(context, CompanyBlackListSearchActivity.class));
        // The search for 恒通 finds a blacklisted company with no attachments. Tapping its
        // attachment row starts nothing and shows a plain toast.
        search(blackList, R.id.cet_company_info, "恒通");
        CompanyBlackListDetailActivity entry = open(CompanyBlackListDetailActivity.class, click(blackList, list(blackList, R.id.rv_company_info), 0));
        assertNull(click(entry, list(entry, R.id.rv_access_info), 8));
        assertEquals("暂无相关附件", ShadowToast.getTextOfLatestToast());
    }

    /** Types into the search box, taps 搜索 and waits for the answer. */
    static void search(BaseActivity<?> activity, int box, String text) {
        ((EditText) activity.findViewById(box)).setText(text);
        // Every search screen here uses the same tv_search button id.
        activity.findViewById(R.id.tv_search).performClick();
        // The answer is in once the progress HUD is hidden.
        AppTestSupport.idleUntil(() -> !activity.svProgressHUD.isShowing());
    }

    static RecyclerView list(Activity activity, int id) {
        // findViewById infers the RecyclerView return type, so callers need no cast.
        return activity.findViewById(id);
    }

    /** The inner list of a credential section. */
    static RecyclerView inner(RecyclerView sections, int position) {
        // Each credential section row holds its own RecyclerView with the id rv_company_detail.
        return row(sections, position).findViewById(R.id.rv_company_detail);
    }

    static int data(RecyclerView list) {
        // Counts the adapter's data, not the laid-out rows, so rows off screen are counted too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String value(RecyclerView list, int position) {
        // Reads the value text of the row at that position from its tv_item_access_value view.
        return ((TextView) row(list, position).findViewById(R.id.tv_item_access_value)).getText().toString();
    }

    /** Starts the screen the intent names, with that intent, and lets its first requests finish. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A click that started a different screen, or none, fails here before the screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return AppTestSupport.open(screen, intent);
    }
}
