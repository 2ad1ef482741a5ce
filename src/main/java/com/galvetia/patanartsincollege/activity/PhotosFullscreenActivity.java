package com.galvetia.patanartsincollege.activity;

// A gallery photo full screen, from the extra "small".
public class PhotosFullscreenActivity extends PostImageActivity {

    @Override
    protected String urlExtra() {
        return "small";
    }
}
