/*
 * Fills each row of the data_item layout from a DataInfo, showing the display name and, for URLs
 * that don't look like audio, a thumbnail loaded through ImageUtil.loadImg. The adapter passes its
 * stored context to the loader, so setContext should be called before rows are bound.
 */
package com.talsavia.touping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsavia.touping.R;
import com.talsavia.touping.bean.DataInfo;
import com.talsavia.touping.utils.ImageUtil;

public class DataAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {
    private Context context;

    public DataAdapter() {
        super(R.layout.data_item);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {
        ImageView imageView = helper.getView(R.id.pic);
        // Audio files have no thumbnail to load
        if (item.getUrl().contains(".mp3") || item.getUrl().contains(".flac") || item.getUrl().contains(".aac") || item.getUrl().contains(".wav") || item.getUrl().contains(".ape")) {
            // Clear the thumbnail a reused row may still show
            imageView.setImageDrawable(null);
        } else {
           // Passes the context from setContext, which is null if that method was never called.
           ImageUtil.loadImg(context, item.getUrl(), imageView);
        }
        TextView name = helper.getView(R.id.name);
        name.setText(item.getDisplayName());
    }
}
