package com.vallania.yjwl_inside.bean;

/**
 * The constant names are the strings name() and valueOf() use, so renaming one changes the value
 * those methods give and accept.
 */
public enum DeliverType {
    DELIVER,//配送
    SELF_MENTION//自提
}
