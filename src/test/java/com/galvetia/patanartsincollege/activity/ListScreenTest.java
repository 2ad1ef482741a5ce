package com.galvetia.patanartsincollege.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

// The list screens of the options menu: their rows, their search, the screens they start.
abstract class ListScreenTest extends BackendTest {

    /** The signed-in student; alone, the data of an empty list. */
    static final String USERS = "\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}]";

    /** Waits until the list holds n rows, lays them out and returns row i. */
    static View row(Activity activity, int list, int n, int i) {
        // Helper that waits for n rows, lays out row i and returns its view.
        RecyclerView rv = activity.findViewById(list);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        // Rows off screen have no view holder, so row i is scrolled in and the looper idled before
        // it is looked up.
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the query into the screen's search box, as the options menu's search item shows it. */
    static void search(Activity activity, String query) {
        // Builds the options menu by hand, since the search view exists only inside it.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /** The address the stand-in serves a file of its "files" table at. */
    String file(String name) {
        // Swaps "/api/" for "/files/" in the base address, e.g. ".../api/" and "sports.png" give
        // ".../files/sports.png".
        return backend.baseUrl().replace("/api/", "/files/") + name;
    }

    static String started(Activity activity) {
        // Returns null when the screen started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
