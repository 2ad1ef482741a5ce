/*
 * Robolectric tests for the posts feed. They cover row contents, liking a post, opening a post's
 * file in Document_view, opening its image in PostImageActivity, the empty-feed snackbar, and
 * sender search. After the like, the test reads the backend tables through rows to confirm what
 * was stored and updated, not just what is on screen.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galvetia.patanartsincollege.R;
import com.like.LikeButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PostActivityTest extends ListScreenTest {

    /**
     * Post 1 carries a document URL to annual.png and no likes. Post 2 has one like from user 8.
     * The logged-in user "7" has liked nothing yet.
     */
    static final String DATA = "{" + USERS + ",\"files\":[{\"name\":\"annual.png\",\"content\":\"x\"}],\"posts\":["
            + "{\"postid\":\"1\",\"title\":\"Annual day\",\"content\":\"On 20 December\",\"fromuser\":\"Ramesh Shah\",\"thumbnail\":\"\","
            + "\"timestamp\":\"2024-11-02 10:00:00\",\"doc_url\":\"{files}annual.png\",\"totallikes\":\"0\",\"totalviews\":\"10\"},"
            + "{\"postid\":\"2\",\"title\":\"Library hours\",\"content\":\"Open from 8 to 6\",\"fromuser\":\"Meena Desai\",\"thumbnail\":\"\","
            + "\"timestamp\":\"2024-11-05 09:30:00\",\"doc_url\":\"\",\"totallikes\":\"1\",\"totalviews\":\"4\"}],"
            + "\"likes\":[{\"postid\":\"2\",\"userid\":\"8\"}]}";

    private PostActivity open(String json) {
        start(json, "7");
        return Robolectric.setupActivity(PostActivity.class);
    }

    @Test
    public void showsThePosts() {
        // Position 1 is the second post, so the like and view counts come out as the strings "1"
        // and "4".
        View row = row(open(DATA), R.id.recycler_view_post, 2, 1);
        assertEquals("Meena Desai", text(row, R.id.tv_post_username));
        assertEquals("Library hours", text(row, R.id.tv_post_tile));
        assertEquals("Open from 8 to 6", text(row, R.id.tv_post_decription));
        assertEquals("1", text(row, R.id.tv_post_totalikes));
        assertEquals("4", text(row, R.id.tv_post_totalviews));
    }

    @Test
    public void likeIsSentAndShown() {
        PostActivity activity = open(DATA);
        LikeButton heart = row(activity, R.id.recycler_view_post, 2, 1).findViewById(R.id.heart_button);
        // Clicking the heart of the second post sends a like from user 7. The "Liked!" toast is
        // used as the sign that the request has finished.
        heart.performClick();
        await(() -> "Liked!".equals(ShadowToast.getTextOfLatestToast()));
        // The new like becomes the second likes row, index 1, after the one from user 8. The
        // post's totallikes goes from 1 to 2, and the heart must now show the heart_on resource.
        assertEquals("7", rows("likes").get(1).get("userid"));
        assertEquals("2", rows("likes").get(1).get("postid"));
        assertEquals("2", rows("posts").get(1).get("totallikes"));
        assertEquals(R.drawable.heart_on, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFileOpensInTheDocumentView() {
        PostActivity activity = open(DATA);
        // The document button on the first post, whose doc_url names annual.png, must start a
        // screen whose fileurl is that file's resolved URL.
        row(activity, R.id.recycler_view_post, 2, 0).findViewById(R.id.img_post_pdf).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = file("annual.png");
        assertEquals(url, intent.getStringExtra("fileurl"));
        WebView web = Robolectric.buildActivity(Document_view.class, intent).setup().get().findViewById(R.id.webview_document);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theImageOpensFullScreen() {
        PostActivity activity = open(DATA);
        // The same first post's image opens PostImageActivity, passing the resolved URL in the
        // doc_url extra.
        row(activity, R.id.recycler_view_post, 2, 0).findViewById(R.id.img_post_img).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file("annual.png"), intent.getStringExtra("doc_url"));
        ImageView image = Robolectric.buildActivity(PostImageActivity.class, intent).setup().get().findViewById(R.id.img_post_full);
        // Waits until the full-screen view holds a BitmapDrawable, which shows that the served
        // file was loaded into it.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void noPostsShowsTheServersMessage() {
        // The fixture has users but no posts key, so the feed gets the server's message.
        assertEquals("No record found", awaitSnackbar(open("{" + USERS + "}")));
    }

    @Test
    public void searchBySenderNarrowsTheListAndAnEmptyQueryRestoresIt() {
        PostActivity activity = open(DATA);
        // Waits for both posts before searching. After the query, one row remains. An empty query
        // must bring back both rows in their first order.
        row(activity, R.id.recycler_view_post, 2, 0);
        search(activity, "meena");
        assertEquals("Library hours", text(row(activity, R.id.recycler_view_post, 1, 0), R.id.tv_post_tile));
        search(activity, "");
        assertEquals("Annual day", text(row(activity, R.id.recycler_view_post, 2, 0), R.id.tv_post_tile));
    }
}
