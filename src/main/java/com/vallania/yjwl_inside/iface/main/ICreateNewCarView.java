/*
 * Extends IBaseView with a callback that pairs a code string with a List of CategoryBean, and a
 * createSuccess callback that takes no arguments.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CategoryBean;

import java.util.List;

public interface ICreateNewCarView extends IBaseView {
    void getCategoryValueSuc(String code, List<CategoryBean> list);

    void createSuccess();
}
