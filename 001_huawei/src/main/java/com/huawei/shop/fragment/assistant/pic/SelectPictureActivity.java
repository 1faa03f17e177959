/*
 * Shows the intent's images as a grid of downsampled thumbnails and lets one be chosen. Tapping
 * toggles it, and Done returns its path. The field selected is shared by three parts: the grid
 * click handler sets it, the adapter draws the check mark from it, and Done reads it.
 */
package com.huawei.shop.fragment.assistant.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.main.R;

import java.util.ArrayList;

/**
 * Picks one of the device's images (extra "list", the ImageItems PicBaseFragment read from the
 * media store) and returns its path in extra "intent_selected_picture".
 */
public class SelectPictureActivity extends Activity {

    /**
     * Smallest edge, in pixels, that a thumbnail is kept above while downsampling.
     */
    private static final int THUMB_SIZE = 160;

    private ArrayList<ImageItem> images;
    /**
     * -1 means no picture is chosen.
     */
    private int selected = -1;
    private Button doneBtn;
    private SupportAdapter<ImageItem> adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_picture_activity);
        // A missing extra gives an empty grid instead of a null list.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("list");
        if (images == null) {
            images = new ArrayList<ImageItem>();
        }
        adapter = new SupportAdapter<ImageItem>(this, images) {
            @Override
            public int getContentView() {
                return R.layout.select_picture_item;
            }

            @Override
            public void onInitView(View view, int position) {
                ImageView picture = get(view, R.id.select_picture_iv);
                // The file is decoded again each time a cell is bound.
                picture.setImageBitmap(decodeThumbnail(getItem(position).path));
                get(view, R.id.select_picture_check_iv).setVisibility(position == selected ? View.VISIBLE : View.GONE);
            }
        };
        GridView grid = (GridView) findViewById(R.id.select_picture_gv);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the chosen cell clears the choice; tapping another moves it. For
                // example, with 2 chosen, tapping 2 gives -1 and tapping 5 gives 5.
                selected = selected == position ? -1 : position;
                // doneBtn is assigned later in onCreate, before any click can arrive.
                doneBtn.setEnabled(selected >= 0);
                adapter.notifyDataSetChanged();
            }
        });
        doneBtn = (Button) findViewById(R.id.select_picture_done);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // selected is at least 0 here, because the button is enabled only then.
                data.putExtra("intent_selected_picture", images.get(selected).path);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private static android.graphics.Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both sides would stay at least THUMB_SIZE. For example,
        // 1000x800 goes 1 → 2 → 4 (250x200); 8 would give 125, so it stops at 4.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
