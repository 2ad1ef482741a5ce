/*
 * Robolectric tests for the photo-gallery flow. The album list opens PhotosList for the tapped
 * album, and a tapped photo there opens PhotosFullscreenActivity. Each step builds the next
 * activity from the intent the previous one started. The local row helper waits for an exact
 * adapter count before reading a row. A second test checks the snackbar and the empty list when
 * there are no albums.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhotosActivityTest extends BackendTest {

    /**
     * Gallery 1 holds one photo and gallery 2 holds two, photos 2 and 3. So the second album opens
     * a list of two, and its row at position 1 is photo 3, whose small image is p1.png. The files
     * entries give the image URLs something to serve.
     */
    static final String DATA = "{\"files\":[{\"name\":\"p1.png\",\"content\":\"png\"},{\"name\":\"p2.png\",\"content\":\"png\"}],"
            + "\"galleries\":["
            + "{\"id\":\"1\",\"title\":\"Annual day\",\"timestamp\":\"2023-12-21\",\"thumbnail\":\"\",\"url\":{\"small\":\"{files}p1.png\"}},"
            + "{\"id\":\"2\",\"title\":\"Sports day\",\"timestamp\":\"2024-01-05\",\"thumbnail\":\"\",\"url\":{\"small\":\"{files}p2.png\"}}],"
            + "\"photos\":[{\"id\":\"1\",\"gallery_id\":\"1\",\"small\":\"{files}p1.png\"},"
            + "{\"id\":\"2\",\"gallery_id\":\"2\",\"small\":\"{files}p2.png\"},{\"id\":\"3\",\"gallery_id\":\"2\",\"small\":\"{files}p1.png\"}]}";

    /**
     * Same pattern as the list helpers in other tests: wait for exactly n adapter items, idle the
     * main looper so the rows are laid out, then return the item view at position i.
     */
    private static View row(Activity activity, int list, int n, int i) {
        RecyclerView rv = activity.findViewById(list);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void albumOpensItsPhotosAndAPhotoOpensFullScreen() {
        start(DATA, "7");
        PhotosActivity albums = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        View album = row(albums, R.id.rv_photogallery, 2, 1);
        assertEquals("Sports day", ((TextView) album.findViewById(R.id.tv_photos_title)).getText().toString());
        assertEquals("2024-01-05", ((TextView) album.findViewById(R.id.tv_photos_date)).getText().toString());
        // Clicking the album image must start PhotosList with the selected album in its intent.
        // That intent is read back on the next line.
        album.findViewById(R.id.img_photos).performClick();

        Intent open = shadowOf(albums).getNextStartedActivity();
        assertEquals(PhotosList.class.getName(), open.getComponent().getClassName());
        PhotosList photos = Robolectric.buildActivity(PhotosList.class, open).setup().get();
        // Position 1 of the second album is photo 3, so its small URL ends in p1.png, not p2.png.
        row(photos, R.id.rv_multiplephotogallery, 2, 1).findViewById(R.id.multipleimageview).performClick();

        Intent full = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotosFullscreenActivity.class.getName(), full.getComponent().getClassName());
        // The {files} prefix resolves against the backend: a base URL ending in /api/ becomes the
        // same URL with /api/ replaced by /files/p1.png.
        assertEquals(backend.baseUrl().replace("/api/", "/files/p1.png"), full.getStringExtra("small"));
        PhotosFullscreenActivity screen = Robolectric.buildActivity(PhotosFullscreenActivity.class, full).setup().get();
        ImageView image = screen.findViewById(R.id.img_post_full);
        // Passes only once the full-screen ImageView holds a drawable, meaning the image was
        // fetched from that URL.
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void noAlbumsShowsTheServersMessage() {
        // An empty galleries array, with no users or files, is enough to trigger the server's
        // message.
        start("{\"galleries\":[]}", "7");
        PhotosActivity albums = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        assertEquals("No record found", awaitSnackbar(albums));
        // No rows may be added when the server reports no record.
        assertEquals(0, ((RecyclerView) albums.findViewById(R.id.rv_photogallery)).getChildCount());
    }
}
