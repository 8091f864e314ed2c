package com.drarevel.school.adapter;

import com.drarevel.school.modal.ClassWiseModal;

/**
 * One row per class-section with the number of its students who use the transport.
 */
public class ClassWiseAdapter extends TwoTextAdapter<ClassWiseModal.Data> {

    public ClassWiseAdapter(ClassWiseModal classWiseModal) {
        super(classWiseModal.getData());
    }

    @Override
    protected String title(ClassWiseModal.Data row) {
        return row.getClassSection();
    }

    @Override
    protected String detail(ClassWiseModal.Data row) {
        return "Students: " + row.getStudentCount();
    }
}
