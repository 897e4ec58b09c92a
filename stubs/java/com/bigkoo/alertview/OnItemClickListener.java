// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview): told which entry of an
// AlertView was chosen (AlertView.CANCELPOSITION, -1, for the cancel button).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
