package com.elveren.ogxapp.features.album;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elveren.ogxapp.features.gallery.GallerFragment;

/**
 * 图库, the user centre's 图库 entry: it hosts the gallery page, GallerFragment.
 */
public class AlbumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, GallerFragment.newInstance()).commit();
        }
    }
}
