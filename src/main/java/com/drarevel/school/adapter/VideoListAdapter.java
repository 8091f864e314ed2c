/*
 * Lists video names through TwoTextAdapter with a context, so every row is clickable. A tap reads
 * that row's video URL and starts WebViewVideoActivity with it.
 */
package com.drarevel.school.adapter;

import android.content.Context;
import android.content.Intent;

import com.drarevel.school.activities.WebViewVideoActivity;
import com.drarevel.school.modal.ElearningVideoURLModel;

import java.util.List;

/**
 * The videos of a sub-chapter; a tap plays one in WebViewVideoActivity.
 */
public class VideoListAdapter extends TwoTextAdapter<ElearningVideoURLModel> {

    public VideoListAdapter(Context context, List<ElearningVideoURLModel> list) {
        super(context, list);
    }

    @Override
    protected String title(ElearningVideoURLModel item) {
        return item.getVideo_Name();
    }

    @Override
    void onTap(int position) {
        Intent intent = new Intent(context, WebViewVideoActivity.class);
        // The URL is sent as an extra under the key "URL", so the opened screen must read it under
        // that same key.
        intent.putExtra("URL", rows.get(position).getVideoURL());
        context.startActivity(intent);
    }
}
