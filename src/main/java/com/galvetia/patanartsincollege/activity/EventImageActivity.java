package com.galvetia.patanartsincollege.activity;

// An event's image full screen, from the extra "document".
public class EventImageActivity extends PostImageActivity {

    @Override
    protected String urlExtra() {
        return "document";
    }
}
