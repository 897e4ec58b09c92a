/*
 * Tests reviewing advance-recharge applications from the 预付款管理 tile. Before each test the backend
 * holds pending application 71 for branch 12, amount 500. Passing and rejecting open
 * AdvanceReviewActivity from the list row and are judged by the records the backend holds
 * afterwards. Undoing a passed review is done straight from the list with a confirm. The list
 * field is shared state: openReview and undoAPassedReview set it, and passTheReview uses it again
 * after the review screen closes to check the row and the filter.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 预付款管理: review an advance-recharge application: pass it, or turn it down. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceReviewTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.seededMenu("APPYFK");
        // Pending application 71 is the single row that openReview waits for.
        backend.add("orgAdvanceRechargeApply", map("id", 71, "orgId", 12, "orgName", "西湖网点", "amount", 500,
                "applyStatus", "APPLY", "applyStatusStr", "待审核"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void passTheReview() {
        // Branch 12 starts at 20.00, so passing the 500 should leave a balance of 520.00.
        backend.add("orgBalance", map("id", 12, "advance", true, "orgAdvanceBalanceView", map("balance", "20.00")));
        AdvanceReviewActivity review = openReview();
        type(review, R.id.advance_review_remark, "款已到账");
        click(review, R.id.btn_pass);
        // The review screen finishes once the pass has gone through, and only then are the backend
        // records read.
        await(review::isFinishing);
        assertEquals("CHECKED", record(backend, "orgAdvanceRechargeApply", "id", 71).get("applyStatus"));
        assertEquals("款已到账", record(backend, "orgAdvanceRechargeApply", "id", 71).get("reviewRemark"));
        // The applying branch's advance account has the 500 passed, and 发放信息 the movement.
        assertEquals("520.00", String.valueOf(((java.util.Map<?, ?>) record(backend, "orgBalance", "id", 12).get("orgAdvanceBalanceView")).get("balance")));
        assertEquals("申请充值", last(backend, "orgAdvanceDetail").get("typeAsStr"));
        returned(list, review);
        await(() -> "已通过".equals(text(row(list, R.id.recycle_advance_rechange, 0), R.id.tv_apply_status)));
        assertEquals("Staff One  East Branch", text(row(list, R.id.recycle_advance_rechange, 0), R.id.tv_review_name));
        // The review time shown on the row is the one stored on the record when it was passed.
        assertEquals(record(backend, "orgAdvanceRechargeApply", "id", 71).get("reviewTime"), text(row(list, R.id.recycle_advance_rechange, 0), R.id.tv_review_time));
        // 筛选 by 审核部门: West Branch's review alone, not the one the user's branch just made.
        backend.add("orgAdvanceRechargeApply", map("id", 73, "orgId", 13, "amount", 300, "applyStatus", "CHECKED", "applyStatusStr", "已通过",
                "reviewer", "Staff Two", "reviewOrg", "West Branch", "reviewOrgId", 12));
        // The title bar's right text opens the filter popup, which holds the 审核部门 picker.
        click(list, R.id.app_title_right_txt);
        com.vallania.yjwl_inside.ui.statistics.Reports.reachable(R.id.pop_waybill_change_btn);
        pickWestBranch(list, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.organ_review), "审核部门");
        filterQuery(R.id.pop_waybill_change_btn);
        // After the filter only application 73 remains, so its reviewer line reads Staff Two of
        // West Branch.
        await(() -> rows(list, R.id.recycle_advance_rechange) == 1);
        assertEquals("Staff Two  West Branch", text(row(list, R.id.recycle_advance_rechange, 0), R.id.tv_review_name));
    }

    @Test
    public void turnItDown() {
        AdvanceReviewActivity review = openReview();
        type(review, R.id.advance_review_remark, "金额不符");
        click(review, R.id.btn_reject);
        await(review::isFinishing);
        assertEquals("驳回成功", toast());
        assertEquals("REJECT", record(backend, "orgAdvanceRechargeApply", "id", 71).get("applyStatus"));
        assertEquals("金额不符", record(backend, "orgAdvanceRechargeApply", "id", 71).get("reviewRemark"));
    }

    @Test
    public void undoAPassedReview() {
        // The balance already includes the passed 500 (520.00), so undoing the pass should bring
        // it back to 20.00.
        backend.add("orgBalance", map("id", 12, "advance", true, "orgAdvanceBalanceView", map("balance", "520.00")));
        backend.add("orgAdvanceRechargeApply", map("id", 72, "orgId", 12, "orgName", "西湖网点", "amount", 500,
                "applyStatus", "CHECKED", "applyStatusStr", "已通过"));
        list = tile("预付款管理", AdvanceRechargeListActivity.class);
        // Two rows: pending 71 from setUp and passed 72 added here.
        await(() -> rows(list, R.id.recycle_advance_rechange) == 2);
        pause();
        // The newest application first (the list asks DESC): the passed one.
        row(list, R.id.recycle_advance_rechange, 0).findViewById(R.id.tv_btn_review_turn).performClick();
        // Confirming the dialog sends the undo for row 0.
        confirm();
        // Back to review, its 500 taken back off the branch's advance account (a 充值反审核扣减 movement).
        await(() -> "待审核".equals(text(row(list, R.id.recycle_advance_rechange, 0), R.id.tv_apply_status)));
        // 520.00 − 500 = 20.00.
        assertEquals("20.00", String.valueOf(((java.util.Map<?, ?>) record(backend, "orgBalance", "id", 12).get("orgAdvanceBalanceView")).get("balance")));
        assertEquals("充值反审核扣减", last(backend, "orgAdvanceDetail").get("typeAsStr"));
    }

    /**
     * Set by openReview and by undoAPassedReview. passTheReview reads it again after the review
     * screen has finished.
     */
    private AdvanceRechargeListActivity list;

    private AdvanceReviewActivity openReview() {
        list = tile("预付款管理", AdvanceRechargeListActivity.class);
        await(() -> rows(list, R.id.recycle_advance_rechange) == 1);
        // A pending application shows no reviewer name, so the row is checked before the review is
        // opened.
        assertFalse("no reviewer on an application under review", row(list, R.id.recycle_advance_rechange, 0).findViewById(R.id.tv_review_name).isShown());
        pause();
        row(list, R.id.recycle_advance_rechange, 0).findViewById(R.id.tv_btn_review).performClick();
        settle();
        // Returns the review activity that the row's review button started from the list.
        return follow(list, AdvanceReviewActivity.class);
    }
}
