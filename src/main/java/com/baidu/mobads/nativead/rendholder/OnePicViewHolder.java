/*
 * Binds a row with one picture view, filled from the first of the item's picture URLs.
 */
package com.baidu.mobads.nativead.rendholder;

import android.view.View;

import com.stbk.klblk.R;

/** A row with its title beside one picture. */
public class OnePicViewHolder extends AbstractViewHolder {
    public OnePicViewHolder(View itemView) {
        super(itemView, R.id.bk_cpu_pic1);
    }
}
