/*
 * Shows the single image whose address arrives in the "URL" extra, loaded by Glide with a
 * placeholder; back closes the screen.
 */
package com.drarevel.school.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarevel.school.R;

/**
 * Shows the one image at the "URL" extra (a text book page, an image attachment).
 */
public class ImageViewElearningActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_elearning);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView image = findViewById(R.id.image);
        // Glide loads the image in the background and ties the request to this activity's
        // lifecycle. The placeholder stays until the image arrives.
        Glide.with(this).load(getIntent().getStringExtra("URL")).placeholder(R.drawable.ic_placeholder).into(image);
    }
}
