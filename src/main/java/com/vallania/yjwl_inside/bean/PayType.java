package com.vallania.yjwl_inside.bean;

/**
 * name() and valueOf() use these constant names, so renaming one changes its string form.
 */
public enum PayType {
    CASH,  // 现付
    PRESENTATION,     // 机构礼单
    MONTHLY,      // 月结             正常月结，或者对方月结
    RETURN_PAYMENT,   // 返单付款
}
