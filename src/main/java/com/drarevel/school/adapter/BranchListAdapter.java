package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;

import com.drarevel.school.activities.SectionLiveClassActivity;
import com.drarevel.school.modal.BranchListModel;

import java.util.List;

/**
 * The branches that run a class; a tap lists that branch's sections of the class.
 */
public class BranchListAdapter extends NameListAdapter<BranchListModel> {
    private final int clasId;
    private final int type;

    public BranchListAdapter(Context context, List<BranchListModel> list, int clasId, int type) {
        super(context, list);
        this.clasId = clasId;
        this.type = type;
    }

    @Override
    String name(BranchListModel row) {
        return row.getBranch_Name();
    }

    @Override
    Intent next(BranchListModel row) {
        return new Intent(context, SectionLiveClassActivity.class).putExtra("clasId", clasId)
                .putExtra("type", type).putExtra("Branch_Id", row.getBranch_Id());
    }
}
