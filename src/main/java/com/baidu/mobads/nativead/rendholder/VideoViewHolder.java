/*
 * Wraps a video row's view for AbstractViewHolder, passing it the bk_cpu_pic1 view id along with
 * the row.
 */
package com.baidu.mobads.nativead.rendholder;

import android.view.View;

import com.stbk.klblk.R;

/** A video row: its title and its cover picture. */
public class VideoViewHolder extends AbstractViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView, R.id.bk_cpu_pic1);
    }
}
