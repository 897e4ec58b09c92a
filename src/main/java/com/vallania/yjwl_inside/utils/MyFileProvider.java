/*
 * Extends the support FileProvider without adding any behaviour, so all file URI handling comes
 * from the parent.
 */
package com.vallania.yjwl_inside.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
