/*
 * Lists chapter names through TwoTextAdapter and passes only the tapped position to the host's
 * CallBack, so the host must index the same list it supplied.
 */
package com.drarevel.school.adapter;

import android.content.Context;

import com.drarevel.school.modal.ChapterListElearningmodel;

import java.util.List;

/**
 * The chapters of a subject; a tap goes to the host's setChapter.
 */
public class ChapterListElearningAdapter extends TwoTextAdapter<ChapterListElearningmodel> {
    private final CallBack callBack;

    /**
     * Implemented by the host to react to a chapter tap.
     */
    public interface CallBack {
        void setChapter(int position);
    }

    public ChapterListElearningAdapter(Context context, List<ChapterListElearningmodel> list, CallBack callBack) {
        super(context, list);
        this.callBack = callBack;
    }

    @Override
    protected String title(ChapterListElearningmodel item) {
        return item.getChapter_Name();
    }

    @Override
    void onTap(int position) {
        callBack.setChapter(position);
    }
}
