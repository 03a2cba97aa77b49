/*
 * Shows the image referenced by the launching intent's data Uri in a single ImageView, loaded
 * through Glide after the view is bound.
 */
package com.cg.dkdzb.act;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;

import java.io.File;

public class OtherActivity extends BaseActivity {
    @BindView(R.id.img_view)
    ImageView imgView;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        setContentView(R.layout.activity_other);
        ButterKnife.bind(this);

        Uri data = getIntent().getData();
        Log.i("CGCGCGCG", "显示  data=" + data);

        // Glide ties this load to the activity, so the request follows its lifecycle.
        Glide.with(this).load(data).into(imgView);
    }
    /**
     * Resolves a content Uri to a file by reading the DATA column of the first row the query
     * returns; it expects at least one row and a non-null path.
     */
    private File getFilePath(Uri uri){
        Cursor cursor = this.managedQuery(uri,new String[]{MediaStore.Audio.Media.DATA},null, null, null);
        int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        String img_path = cursor.getString(actual_image_column_index);
        return new File(img_path);
    }
}
