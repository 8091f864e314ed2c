/*
 * Lists a route's students as TwoTextAdapter rows taken from the response's data list. It is built
 * without a context, so the base class adds no row click handler and taps are left to the list's
 * own touch listener.
 */
package com.drarevel.school.adapter;

import com.drarevel.school.modal.TransportRouteStudentsName;
import com.drarevel.school.modal.TransportStudent;

/**
 * The students of one route, with class-section and boarding point.
 */
public class TransportStudentAdapter extends TwoTextAdapter<TransportStudent> {

    public TransportStudentAdapter(TransportRouteStudentsName studentsName) {
        super(studentsName.getData());
    }

    @Override
    protected String title(TransportStudent row) {
        return row.getStudentName();
    }

    @Override
    protected String detail(TransportStudent row) {
        return row.getClassSection() + " · " + row.getPoint_Name();
    }
}
