/*
 * Supplies the base two-text adapter with each item's subject line as the title and its
 * assignment-to-submission date range as the detail. Taps are forwarded to the host through
 * CallbackElearning, so the host decides what to show for that position.
 */
package com.drarevel.school.adapter;

import android.content.Context;

import com.drarevel.school.modal.ElearningAnouncementModel;
import com.drarevel.school.utils.CommonUtils;

import java.util.List;

/**
 * The homework and announcements of a subject (subject line and dates); a tap goes to the host's
 * showDialogDetails.
 */
public class ElearningAnouncementAdapter extends TwoTextAdapter<ElearningAnouncementModel> {
    private final CallbackElearning callback;

    /**
     * Only the position is passed, not the item, so the implementer looks the item up in the list
     * it supplied.
     */
    public interface CallbackElearning {
        void showDialogDetails(int position);
    }

    public ElearningAnouncementAdapter(Context context, List<ElearningAnouncementModel> list, CallbackElearning callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected String title(ElearningAnouncementModel item) {
        return item.getMsg_Subject();
    }

    @Override
    protected String detail(ElearningAnouncementModel item) {
        // Both dates go through the same converter and are joined by " - ", so an item with an
        // assignment date and a submission date reads "assigned - due".
        return CommonUtils.convertDateStringFormat2Cir(item.getAssignment_Date()) + " - " + CommonUtils.convertDateStringFormat2Cir(item.getSubmission_Date());
    }

    @Override
    void onTap(int position) {
        callback.showDialogDetails(position);
    }
}
