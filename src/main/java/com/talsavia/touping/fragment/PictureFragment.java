/*
 * Builds the picture list. onCreateView inflates the layout, binds data_list through ButterKnife,
 * attaches a DataAdapter with a vertical LinearLayoutManager and fills it from queryPictures,
 * which reads every image row of the external media store. The Unbinder made in onCreateView is
 * released in onDestroyView, so the two must stay paired.
 */
package com.talsavia.touping.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.touping.R;
import com.talsavia.touping.adapter.DataAdapter;
import com.talsavia.touping.bean.DataInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lists the device's pictures in data_list.
 */
public class PictureFragment extends Fragment {
    @BindView(R.id.data_list)
    RecyclerView dataList;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture, container, false);
        unbinder = ButterKnife.bind(this, view);
        DataAdapter adapter = new DataAdapter();
        adapter.setContext(getContext());
        dataList.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList.setAdapter(adapter);
        adapter.setNewData(queryPictures());
        return view;
    }

    /**
     * Columns are requested in the order DATA, DISPLAY_NAME, which is why getString(0) is the file
     * path and getString(1) the name. No selection or sort order is given, so rows come in the
     * provider's order; a null cursor yields an empty list.
     */
    private List<DataInfo> queryPictures() {
        List<DataInfo> list = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            list.add(new DataInfo(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
