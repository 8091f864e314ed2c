/*
 * Lists branches by name through TwoTextAdapter; a tap opens SectionLiveClassActivity with the
 * class id and type given at construction plus the tapped branch's id.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;

import com.drarevel.school.activities.SectionLiveClassActivity;
import com.drarevel.school.modal.BranchListModel;

import java.util.List;

/**
 * The branches that run a class; a tap lists that branch's sections of the class.
 */
public class BranchListAdapter extends TwoTextAdapter<BranchListModel> {
    /**
     * Passed on unchanged to the next screen as the extras "clasId" and "type".
     */
    private final int clasId;
    private final int type;

    public BranchListAdapter(Context context, List<BranchListModel> list, int clasId, int type) {
        super(context, list);
        this.clasId = clasId;
        this.type = type;
    }

    @Override
    protected String title(BranchListModel row) {
        return row.getBranch_Name();
    }

    @Override
    void onTap(int position) {
        // rows and context are inherited from TwoTextAdapter, which gets them from the
        // constructor.
        BranchListModel row = rows.get(position);
        context.startActivity(new Intent(context, SectionLiveClassActivity.class).putExtra("clasId", clasId)
                .putExtra("type", type).putExtra("Branch_Id", row.getBranch_Id()));
    }
}
