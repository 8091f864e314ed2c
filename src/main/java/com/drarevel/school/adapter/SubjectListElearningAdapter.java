/*
 * Shows each subject's name and passes only the tapped position to the host's CallBack.setChapter.
 * The host resolves that position against the list it supplied.
 */
package com.drarevel.school.adapter;

import android.content.Context;

import com.drarevel.school.modal.SubjectListForLiveClassParentModel;

import java.util.List;

/**
 * The subjects of the child's class; a tap goes to the host's setChapter.
 */
public class SubjectListElearningAdapter extends TwoTextAdapter<SubjectListForLiveClassParentModel> {
    private final CallBack callBack;

    /**
     * Implemented by the host; it receives a position, not the subject row.
     */
    public interface CallBack {
        void setChapter(int position);
    }

    public SubjectListElearningAdapter(Context context, List<SubjectListForLiveClassParentModel> list, CallBack callBack) {
        super(context, list);
        this.callBack = callBack;
    }

    @Override
    protected String title(SubjectListForLiveClassParentModel item) {
        return item.getSubject_Name();
    }

    @Override
    void onTap(int position) {
        callBack.setChapter(position);
    }
}
