/*
 * Reads the URL list and position from the launching intent and has Glide load that one URL into
 * the preview ImageView.
 */
package com.example.amazingwallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.amazingwallpaper.R;

import java.util.ArrayList;

/** One wallpaper full size; keeps its position so that GifCategory can scroll back to it. */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Intent i = getIntent();
        ArrayList<String> imageurls = i.getStringArrayListExtra("imageurls");
        // position defaults to 0 when absent; the list extra has no default, so the intent must
        // carry a list with an entry at that position.
        int position = i.getIntExtra("position", 0);
        // Stored in a static before the image loads, so the value outlives this activity.
        Constances.lastposition = position;

        ImageView imageView = findViewById(R.id.preview_image);
        Glide.with(this).load(imageurls.get(position)).into(imageView);
    }
}
