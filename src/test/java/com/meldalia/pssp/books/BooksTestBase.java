/*
 * Builds on AppTestBase for the book, insight and collection tests. row scrolls a RecyclerView so
 * that a position is bound, and returns its item view; text and count read through it. started
 * waits for an intent aimed at one screen. addRows grows a server table, and tests call it before
 * launching a screen so that the first load already sees the new rows.
 */
package com.meldalia.pssp.books;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;

import java.util.List;

/** Helpers shared by the books, insights and collections tests. */
abstract class BooksTestBase extends AppTestBase {

    View row(RecyclerView rv, int position) {
        // Scrolling and then idling makes a holder exist for the position. Without this, an
        // off-screen position has no holder and the lookup below would give null.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Override
    protected String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    Intent started(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            Intent i = nextStarted();
            // Intents for other screens are taken off the queue and dropped while waiting.
            if (i != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Adds n copies of the table's last row, with new ids and names name0, name1, ... */
    void addRows(String table, String idKey, int firstId, String nameKey, String name, int n) {
        List<JsonObject> rows = server.t(table);
        // Copies the table's last row, so the table must not be empty. For example, firstId 10,
        // name X and n 2 add ids "10" and "11", named X0 and X1; the ids are stored as strings.
        JsonObject seed = rows.get(rows.size() - 1);
        for (int i = 0; i < n; i++) {
            JsonObject o = seed.deepCopy();
            o.addProperty(idKey, "" + (firstId + i));
            o.addProperty(nameKey, name + i);
            rows.add(o);
        }
    }
}
