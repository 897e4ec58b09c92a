/*
 * Robolectric tests of the branch balance screen, its withdrawal screen and its movement details,
 * run against a stub BackendServer. Each test seeds the "orgBalance" collection, where the first
 * record is the balance and later ones are movements. It then follows taps from Settings, waits
 * for answers and checks the balance left in the stub. Fee and limit checks advance the main
 * looper's clock so the fee request scheduled after typing can run. The tests also cover a backend
 * that is stopped to make requests fail.
 */
package com.vallania.yjwl_inside.ui.set;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.set.activity.BalanceActivity;
import com.vallania.yjwl_inside.ui.set.activity.BalanceInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.activity.CashInActivity;
import com.vallania.yjwl_inside.ui.set.activity.CashInInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, branch balance: the balance and its movements, then a withdrawal to the bank account
 * with its fee (0.6 % of 100) shown before it is applied and in the withdrawal's detail; a grant
 * opens the waybills it was made of; one above the limit shows the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceWithdrawTest {
    /**
     * A fresh stub for each test, since JUnit creates a new instance per test method.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        // Runs after every test, including failed ones.
        backend.stop();
    }

    @Test
    public void theBalanceShowsItsMovementsAndAWithdrawalPaysItsFee() throws Exception {
        // The balance record gives a fee rate of 0.6, a minimum charge of 10 and a limit of 5000,
        // so 100 stays well under the limit.
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "canWithdraw", true, "feeRate", 0.6, "minCharges", 10,
                "max", 5000, "bankName", "Bank", "bankAccount", "6222000011112222"));
        // A later "orgBalance" record is a movement; records("orgBalance").get(0) stays the
        // balance.
        backend.add("orgBalance", map("orgId", 11, "amountType", "DISTRIBUTION", "amountTypeStr", "分成发放", "amount", "120.00",
                "balance", "500.00", "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));

        MainActivity main = SettingsTab.open();
        BalanceActivity balance = SettingsTab.follow(main, R.id.set_balance, BalanceActivity.class);
        RecyclerView list = balance.findViewById(R.id.recycle_detail_list);
        // Both the balance text and the single movement must have arrived before moving on.
        TestSupport.await(() -> "500.00".equals(((TextView) balance.findViewById(R.id.balance_value)).getText().toString())
                && list.getAdapter().getItemCount() == 1);

        CashInActivity cashIn = SettingsTab.follow(balance, R.id.balance_withdraw, CashInActivity.class);
        TextView info = cashIn.findViewById(R.id.cashin_balance_txt);
        TestSupport.await(() -> "可用余额 500.00元".contentEquals(info.getText()));
        ((EditText) cashIn.findViewById(R.id.cashin_num_edit)).setText("100");
        // The main looper's clock is moved 350 ms ahead so tasks posted with a delay after typing
        // can run; the fee text appears only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // Worked number: 100 × 0.6 / 100 = 0.6. The screen shows 0.6, not the seeded minimum of
        // 10.
        TestSupport.await(() -> "提现手续费0.6元".contentEquals(info.getText()));
        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        cashIn.findViewById(R.id.cashIn_apply_btn).performClick();
        // The confirmation dialog's 好的 sends the withdrawal.
        SettingsTab.clickInDialog("好的");

        // Only the 100 comes off the balance: 500.00 − 100 = 400.00.
        assertEquals("400.00", String.valueOf(backend.records("orgBalance").get(0).get("balance")));
        // A successful withdrawal closes the withdrawal screen.
        TestSupport.await(() -> cashIn.isFinishing());

        // The withdrawal is now the newest movement; its detail shows the fee taken.
        Thread.sleep(600);
        // A new balance screen is opened so the list is loaded again, now with the withdrawal.
        BalanceActivity again = SettingsTab.follow(main, R.id.set_balance, BalanceActivity.class);
        RecyclerView movements = again.findViewById(R.id.recycle_detail_list);
        // Two movements: the seeded grant and the withdrawal, which is the first row.
        TestSupport.await(() -> movements.getAdapter().getItemCount() == 2);
        laidOut(movements);
        // A height is only known after laidOut has measured the list.
        org.junit.Assert.assertTrue("the row shows its arrow", movements.getChildAt(0).findViewById(R.id.item_balance_detail_right).getHeight() > 0);
        // A withdrawal shows a minus sign and the amount without decimals.
        assertEquals("- ¥100", ((TextView) movements.getChildAt(0).findViewById(R.id.item_balance_detail_amount)).getText().toString());
        assertEquals("the amount stands on its type's line", movements.getChildAt(0).findViewById(R.id.item_balance_detail_amountTypeStr).getTop(),
                movements.getChildAt(0).findViewById(R.id.item_balance_detail_amount).getTop());
        Thread.sleep(600);
        movements.getChildAt(0).performClick();
        // A withdrawal's row opens CashInInfoActivity. In aGrantOpensTheWaybillsItWasMadeOf, a
        // grant's row opens BalanceInfoActivity instead.
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(CashInInfoActivity.class.getName(), detail.getComponent().getClassName());
        CashInInfoActivity cashInInfo = Robolectric.buildActivity(CashInInfoActivity.class, detail).setup().get();
        TestSupport.await(() -> "0.6元".contentEquals(((TextView) cashInInfo.findViewById(R.id.cashin_info_service_amount)).getText()));
        assertEquals("a withdrawal shows no lines of the other movements", false, cashInInfo.findViewById(R.id.other_money).isShown());
    }

    @Test
    public void aWithdrawalAboveTheLimitShowsTheLimit() throws Exception {
        // 300.5 is above 300 by its fraction alone: it is refused, and nothing is paid out.
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "canWithdraw", true, "feeRate", 0.6, "minCharges", 10,
                "max", 300, "bankName", "Bank", "bankAccount", "6222000011112222"));
        BalanceActivity balance = SettingsTab.follow(SettingsTab.open(), R.id.set_balance, BalanceActivity.class);
        CashInActivity cashIn = SettingsTab.follow(balance, R.id.balance_withdraw, CashInActivity.class);
        TextView info = cashIn.findViewById(R.id.cashin_balance_txt);
        TestSupport.await(() -> "可用余额 500.00元".contentEquals(info.getText()));
        ((EditText) cashIn.findViewById(R.id.cashin_num_edit)).setText("300.5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // The fee must be computed before applying, just as in a valid withdrawal, so the refusal
        // comes from the limit.
        TestSupport.await(() -> info.getText().toString().startsWith("提现手续费"));
        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        cashIn.findViewById(R.id.cashIn_apply_btn).performClick();
        // The refusal appears as a dialog carrying the limit from the seeded max.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_msg);
        assertEquals("单笔提现最高限额为: 300元", msg.getText().toString());
        // The balance is still 500.00, so nothing was paid out.
        assertEquals("500.00", String.valueOf(backend.records("orgBalance").get(0).get("balance")));
    }

    /** 提现 reads white on its blue fill, as the other blue buttons; frozen (冻结中) it is off and looks off. */
    @Test
    public void theWithdrawButtonReadsOnItsFill() {
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "hasAuth", true, "canWithdraw", true));
        MainActivity main = SettingsTab.open();
        BalanceActivity balance = SettingsTab.follow(main, R.id.set_balance, BalanceActivity.class);
        TextView withdraw = balance.findViewById(R.id.balance_withdraw);
        TestSupport.await(() -> "500.00".contentEquals(((TextView) balance.findViewById(R.id.balance_value)).getText()));
        assertEquals("提现", withdraw.getText().toString());
        // With the balance loaded, the button's text is plain white.
        assertEquals(android.graphics.Color.WHITE, withdraw.getCurrentTextColor());
    }

    /** Until the balance answers (here its request fails), 提现 is off on the off fill: a tap opens nothing. */
    @Test
    public void withoutTheBalanceTheWithdrawButtonIsOff() throws Exception {
        MainActivity main = SettingsTab.open();
        // Settings opens while the stub is up; stopping it now makes the balance screen's own
        // request fail.
        backend.stop();
        BalanceActivity balance = SettingsTab.follow(main, R.id.set_balance, BalanceActivity.class);
        TestSupport.await(() -> "系统服务异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        TestSupport.tap(balance.findViewById(R.id.balance_withdraw));
        // No screen was started, so the tap was ignored.
        assertNull(shadowOf(balance).getNextStartedActivity());
        // The exact colour value is compared, not just "differs from white".
        assertEquals(0xFF555555, ((TextView) balance.findViewById(R.id.balance_withdraw)).getCurrentTextColor());
    }

    @Test
    public void aPointTypedFirstIsTakenAsZeroPoint() {
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "canWithdraw", true, "feeRate", 0.6, "minCharges", 10, "max", 300));
        CashInActivity cashIn = SettingsTab.follow(SettingsTab.follow(SettingsTab.open(), R.id.set_balance, BalanceActivity.class), R.id.balance_withdraw, CashInActivity.class);
        TestSupport.await(() -> "可用余额 500.00元".contentEquals(((TextView) cashIn.findViewById(R.id.cashin_balance_txt)).getText()));
        EditText amount = cashIn.findViewById(R.id.cashin_num_edit);
        // A first "." is turned into "0.", not left alone.
        amount.append(".");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals("0.", amount.getText().toString());
        // The fee request still goes out for "0.", and it sends an amount of 0.
        TestSupport.await(() -> backend.lastRequest("orgBalance/computingCharge") != null);
        assertEquals(0, ((Number) backend.lastRequest("orgBalance/computingCharge").get("amount")).intValue());
    }

    /** The withdrawal's terms can't be had (the network is down): 申请 does nothing, the screen stays. */
    @Test
    public void applyingWithoutTheWithdrawalTermsDoesNothing() throws Exception {
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "canWithdraw", true, "feeRate", 0.6, "minCharges", 10, "max", 300));
        BalanceActivity balance = SettingsTab.follow(SettingsTab.open(), R.id.set_balance, BalanceActivity.class);
        // Both of the balance screen's requests must be answered before the stub is stopped, so
        // only the withdrawal screen's own requests fail.
        TestSupport.await(() -> backend.lastRequest("orgBalance/findBalanceByOrgId") != null && backend.lastRequest("orgBalance/getAppPageList") != null);
        backend.stop();
        // The toasts are cleared so the await below only sees a toast raised by the withdrawal
        // screen.
        ShadowToast.reset();
        CashInActivity cashIn = SettingsTab.follow(balance, R.id.balance_withdraw, CashInActivity.class);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null && !cashIn.isFinishing());
        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        cashIn.findViewById(R.id.cashIn_apply_btn).performClick();
        // Without the terms, apply neither sends nor closes the screen.
        assertFalse(cashIn.isFinishing());
    }

    @Test
    public void aGrantOpensTheWaybillsItWasMadeOf() throws Exception {
        backend.add("orgBalance", map("id", 11, "balance", "120.00"));
        // The movement lists its waybills in details: one waybill, YD0001, for the whole 120.0.
        backend.add("orgBalance", map("orgId", 11, "amountType", "DISTRIBUTION", "amountTypeStr", "分成发放", "amount", "120.00",
                "balance", "120.00", "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "details", list(map("orderNo", "YD0001", "amount", 120.0))));

        BalanceActivity balance = SettingsTab.follow(SettingsTab.open(), R.id.set_balance, BalanceActivity.class);
        RecyclerView movements = balance.findViewById(R.id.recycle_detail_list);
        // An empty list shows one placeholder row (view type 0 is a row of data).
        TestSupport.await(() -> movements.getAdapter().getItemCount() == 1 && movements.getAdapter().getItemViewType(0) == 0);
        laidOut(movements);
        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        movements.getChildAt(0).performClick();
        Intent detail = shadowOf(balance).getNextStartedActivity();
        assertEquals(BalanceInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The intent is only recorded, so the detail screen is built from it by hand.
        BalanceInfoActivity info = Robolectric.buildActivity(BalanceInfoActivity.class, detail).setup().get();
        RecyclerView rows = info.findViewById(R.id.recycle_detail_list);
        TestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getAdapter().getItemViewType(0) == 0);
        laidOut(rows);
        // The waybill number shows with its 运单号： label.
        assertEquals("运单号：YD0001", ((TextView) rows.getChildAt(0).findViewById(R.id.balance_info_orderNo)).getText().toString());
    }
}
