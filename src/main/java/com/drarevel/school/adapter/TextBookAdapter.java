/*
 * Lists text book names as title-only TwoTextAdapter rows. Because a context is passed to the base
 * class, each row gets a click listener, and a tap goes through onTap to the host's
 * showDialogDetails with that row's position.
 */
package com.drarevel.school.adapter;

import android.content.Context;

import com.drarevel.school.modal.TextBookModel;

import java.util.List;

/**
 * The text books of a subject; a tap goes to the host's showDialogDetails.
 */
public class TextBookAdapter extends TwoTextAdapter<TextBookModel> {
    private final CallbackElearning callback;

    public interface CallbackElearning {
        void showDialogDetails(int pos);
    }

    public TextBookAdapter(Context context, List<TextBookModel> list, CallbackElearning callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected String title(TextBookModel item) {
        return item.getTextBook_Name();
    }

    @Override
    void onTap(int position) {
        callback.showDialogDetails(position);
    }
}
