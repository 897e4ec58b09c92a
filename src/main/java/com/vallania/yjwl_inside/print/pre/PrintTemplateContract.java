/*
 * Declares the presenter calls that update the print template and batch-record printed copies.
 */
package com.vallania.yjwl_inside.print.pre;

public interface PrintTemplateContract {

    interface Presenter {
        void updatePrintTemplate();
        void batchAddPrintRecord(BatchAddPrintRecordParam param);
    }
}
