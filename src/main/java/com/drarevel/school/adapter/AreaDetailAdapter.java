/*
 * Lists the students of one transport area through TwoTextAdapter: the student name as the title,
 * class-section and route name joined by a middle dot as the detail.
 */
package com.drarevel.school.adapter;

import com.drarevel.school.modal.AreaDetailModal;
import com.drarevel.school.modal.TransportStudent;

/**
 * The students of one area, with class-section and route.
 */
public class AreaDetailAdapter extends TwoTextAdapter<TransportStudent> {

    public AreaDetailAdapter(AreaDetailModal areaDetailModal) {
        super(areaDetailModal.getData());
    }

    @Override
    protected String title(TransportStudent row) {
        return row.getStudentName();
    }

    @Override
    protected String detail(TransportStudent row) {
        return row.getClassSection() + " · " + row.getRoute_Name();
    }
}
