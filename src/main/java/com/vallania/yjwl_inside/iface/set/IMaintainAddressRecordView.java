/*
 * Single view callback that receives a loaded MaintainAddressRecordBean list result.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.MaintainAddressRecordBean;

public interface IMaintainAddressRecordView extends IBaseView {
    void getListSuccess (MaintainAddressRecordBean bean);
}
