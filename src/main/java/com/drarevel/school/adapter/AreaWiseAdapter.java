package com.drarevel.school.adapter;

import com.drarevel.school.modal.AreaWiseModal;

/**
 * One row per area: its name and route, and how many students board there.
 */
public class AreaWiseAdapter extends TwoTextAdapter<AreaWiseModal.Data> {

    public AreaWiseAdapter(AreaWiseModal areaWiseModal) {
        super(areaWiseModal.getData());
    }

    @Override
    protected String title(AreaWiseModal.Data row) {
        return row.getPoint_Name() + " (" + row.getRoute_Name() + ")";
    }

    @Override
    protected String detail(AreaWiseModal.Data row) {
        return "Students: " + row.getStudentCount();
    }
}
