/*
 * Lists the transport students of one class-section through TwoTextAdapter: the student name as
 * the title, route and boarding point joined by a middle dot as the detail.
 */
package com.drarevel.school.adapter;

import com.drarevel.school.modal.ClassDetailModal;
import com.drarevel.school.modal.TransportStudent;

/**
 * The transport students of one class-section, with route and boarding point.
 */
public class ClassDetailAdapter extends TwoTextAdapter<TransportStudent> {

    public ClassDetailAdapter(ClassDetailModal classDetailModal) {
        super(classDetailModal.getData());
    }

    @Override
    protected String title(TransportStudent row) {
        return row.getStudentName();
    }

    @Override
    protected String detail(TransportStudent row) {
        return row.getRoute_Name() + " · " + row.getPoint_Name();
    }
}
