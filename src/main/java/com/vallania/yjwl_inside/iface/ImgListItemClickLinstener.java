/*
 * Declares three callbacks; the remove and item callbacks each pass the image Uri together with
 * its int position.
 */
package com.vallania.yjwl_inside.iface;

import android.net.Uri;

//接口回调
public interface ImgListItemClickLinstener {
    void onRemoveClick(Uri uri, int position);

    void onItemClick(Uri uri, int position);

    void onShowMoreClick();
}
