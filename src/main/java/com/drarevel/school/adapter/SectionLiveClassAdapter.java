/*
 * Lists section names. A tap starts LiveClassSubjectListActivity with the adapter's class and
 * branch ids plus the tapped row's section id.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;

import com.drarevel.school.activities.LiveClassSubjectListActivity;
import com.drarevel.school.modal.sectionListLiveClass;

import java.util.List;

/**
 * The sections of a class in one branch; a tap lists the class's subjects for that section.
 */
public class SectionLiveClassAdapter extends TwoTextAdapter<sectionListLiveClass> {
    private final int clasId;
    private final int Branch_Id;

    public SectionLiveClassAdapter(Context context, List<sectionListLiveClass> list, int clasId, int Branch_Id) {
        super(context, list);
        this.clasId = clasId;
        this.Branch_Id = Branch_Id;
    }

    @Override
    protected String title(sectionListLiveClass row) {
        return row.getSectionName();
    }

    @Override
    void onTap(int position) {
        // Only the section id comes from the row; classId and Branch_Id are the same for every
        // row. These keys match the ones LiveClassSubjectListAdapter sends on.
        sectionListLiveClass row = rows.get(position);
        context.startActivity(new Intent(context, LiveClassSubjectListActivity.class).putExtra("classId", clasId)
                .putExtra("section_id", row.getSection_Id()).putExtra("Branch_Id", Branch_Id));
    }
}
