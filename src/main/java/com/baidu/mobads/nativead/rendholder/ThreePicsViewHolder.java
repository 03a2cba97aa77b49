/*
 * Binds a row with three picture views, filled in id order from pic1 to pic3 from the item's
 * picture URLs.
 */
package com.baidu.mobads.nativead.rendholder;

import android.view.View;

import com.stbk.klblk.R;

/** A row with its title over three pictures. */
public class ThreePicsViewHolder extends AbstractViewHolder {
    public ThreePicsViewHolder(View itemView) {
        super(itemView, R.id.bk_cpu_pic1, R.id.bk_cpu_pic2, R.id.bk_cpu_pic3);
    }
}
