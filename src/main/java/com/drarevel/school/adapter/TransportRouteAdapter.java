package com.drarevel.school.adapter;

import com.drarevel.school.modal.TransportRouteDetails;

/**
 * One row per route: its name and vehicle, and how many students ride it.
 */
public class TransportRouteAdapter extends TwoTextAdapter<TransportRouteDetails.Data> {

    public TransportRouteAdapter(TransportRouteDetails transportRouteDetails) {
        super(transportRouteDetails.getData());
    }

    @Override
    protected String title(TransportRouteDetails.Data row) {
        return row.getRoute_Name();
    }

    @Override
    protected String detail(TransportRouteDetails.Data row) {
        return row.getVehicle_No() + " · Students: " + row.getStudentCount();
    }
}
