package com.vallania.yjwl_inside.bean;

/**
 * The organisation's advance-payment account: whether it has one, whether it has a withdraw account,
 * and its balance.
 */
public class AdvanceBean {
    private boolean advance;
    private boolean orgWithdrawAccount;
    private OrgAdvanceBalanceView orgAdvanceBalanceView;

    public boolean isAdvance() {
        return advance;
    }

    public boolean isOrgWithdrawAccount() {
        return orgWithdrawAccount;
    }

    public OrgAdvanceBalanceView getOrgAdvanceBalanceView() {
        return orgAdvanceBalanceView;
    }

    public static class OrgAdvanceBalanceView {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
