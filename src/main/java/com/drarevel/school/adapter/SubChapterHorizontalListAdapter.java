package com.drarevel.school.adapter;

import android.content.Context;

import com.drarevel.school.modal.SubChapterMasterDetailsModel;

import java.util.ArrayList;

/**
 * The sub-chapters of a subject in a horizontal strip. SubChapterActivity builds it only in a
 * method nothing calls, and hands it no rows, so it shows none.
 */
public class SubChapterHorizontalListAdapter extends TwoTextAdapter<SubChapterMasterDetailsModel> {
    public SubChapterHorizontalListAdapter(Context context, int subjectId) {
        super(context, new ArrayList<>());
    }

    @Override
    protected String title(SubChapterMasterDetailsModel item) {
        return item.getSubChapter_Name();
    }

    @Override
    void onTap(int position) {
    }
}
