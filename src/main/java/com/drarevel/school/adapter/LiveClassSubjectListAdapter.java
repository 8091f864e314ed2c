/*
 * Shows each subject's name. A tap starts LiveClassStaffActivity with the subject's id and name,
 * plus the class, section and branch ids this adapter was built with.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;

import com.drarevel.school.activities.LiveClassStaffActivity;
import com.drarevel.school.modal.subjectListModal;

import java.util.List;

/**
 * The subjects of a class; a tap lists the subject's live classes for the section.
 */
public class LiveClassSubjectListAdapter extends TwoTextAdapter<subjectListModal> {
    /**
     * These three ids are fixed per adapter and sent unchanged with every tap; only subject_id and
     * subject_name vary by row.
     */
    private final int clasId;
    private final int section_id;
    private final int Branch_Id;

    public LiveClassSubjectListAdapter(Context context, List<subjectListModal> list, int clasId, int section_id, int Branch_Id) {
        super(context, list);
        this.clasId = clasId;
        this.section_id = section_id;
        this.Branch_Id = Branch_Id;
    }

    @Override
    protected String title(subjectListModal row) {
        return row.getSubject_Name();
    }

    @Override
    void onTap(int position) {
        // rows is the base class's list, and the tapped position indexes it directly.
        subjectListModal row = rows.get(position);
        context.startActivity(new Intent(context, LiveClassStaffActivity.class).putExtra("subject_id", row.getSubject_Id())
                .putExtra("classId", clasId).putExtra("subject_name", row.getSubject_Name())
                .putExtra("section_id", section_id).putExtra("Branch_Id", Branch_Id));
    }
}
