package com.vallania.yjwl_inside.ui.set;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceBalanceRechargeActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * Settings, advance account: its balance and grants, and a top-up from the branch balance that
 * the login password confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceTest {
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void grantsAreListedAndTheBranchBalanceTopsTheAccountUp() throws Exception {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", 11);
        account.put("balance", "500.00");
        account.put("advance", true);
        account.put("orgWithdrawAccount", true);
        Map<String, Object> advance = new LinkedHashMap<>();
        advance.put("balance", "20.00");
        account.put("orgAdvanceBalanceView", advance);
        backend.add("orgBalance", account);
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("typeAsStr", "垫付运费发放");
        grant.put("creator", "Head Office");
        grant.put("appAmount", "20.00");
        grant.put("balance", "20.00");
        backend.add("orgAdvanceDetail", grant);

        MainActivity main = SettingsTab.open();
        TestSupport.await(() -> main.findViewById(R.id.set_advance).isShown());
        AdvanceActivity screen = SettingsTab.follow(main, R.id.set_advance, AdvanceActivity.class);
        TestSupport.await(() -> "20.00".contentEquals(((TextView) screen.findViewById(R.id.advance_money)).getText()));

        AdvanceInfoActivity grants = SettingsTab.follow(screen, R.id.advance_info, AdvanceInfoActivity.class);
        RecyclerView list = grants.findViewById(R.id.recycler_advanceinfo);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        AdvanceBalanceRechargeActivity topUp = SettingsTab.follow(screen, R.id.advance_balance_recharge, AdvanceBalanceRechargeActivity.class);
        TestSupport.await(() -> ((TextView) topUp.findViewById(R.id.advance_balance_txt)).getText().toString().contains("500.00"));
        ((EditText) topUp.findViewById(R.id.advance_num_edit)).setText("80");
        topUp.findViewById(R.id.advance_apply_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("staff123");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_affirm).performClick();
        TestSupport.await(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> after = backend.records("orgBalance").get(0);
        assertEquals("420.00", after.get("balance"));
        assertEquals("100.00", ((Map<?, ?>) after.get("orgAdvanceBalanceView")).get("balance"));
    }
}
