/*
 * Checks that DataAdapter clears a reused row's thumbnail when it binds a non-picture file.
 */
package com.talsavia.touping.adapter;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talsavia.touping.R;
import com.talsavia.touping.bean.DataInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {
    @Test
    public void audioRowLoadsNoThumbnail() {
        DataAdapter adapter = new DataAdapter();
        adapter.setContext(RuntimeEnvironment.getApplication());
        adapter.setNewData(Arrays.asList(new DataInfo("/sdcard/song.mp3", "song.mp3"), new DataInfo("/sdcard/beach.png", "beach.png")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // One holder is bound to both positions, as recycling would do.
        BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
        // Position 1, the picture, binds first and must get a drawable; position 0, the mp3, then
        // binds into the same ImageView and must leave it empty.
        for (int position = 1; position >= 0; position--) {
            // The audio row reuses the holder that showed the picture
            adapter.onBindViewHolder(row, position);
            assertEquals(position == 1, ((ImageView) row.getView(R.id.pic)).getDrawable() != null);
        }
    }
}
