/*
 * Static helpers for catalogue screen tests. texts and row read what a RecyclerView currently
 * shows. keys turns a JSON array from the server into the strings a row is expected to display, so
 * a test can compare the two lists directly.
 */
package com.obrirel.lekang;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the catalogue screens: what a list shows and what the server answered. */
final class CatalogueViews {
    private CatalogueViews() {
    }

    /** The texts of view id in the rows a RecyclerView has laid out, in order. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are visited, so rows not yet laid out or scrolled away are
        // missing; views that are not shown are skipped too.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The row of a RecyclerView at adapter position. */
    static View row(RecyclerView list, int position) {
        // Throws NullPointerException when that position has no view holder, for example a row
        // that has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** key of each object of a JSON array, as the product rows show it ("name\t\tsku" for products). */
    static List<String> keys(JsonElement array, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // For key "product", an object with productName "A" and defaultSkuName "B" gives
            // "A\t\tB"; any other key reads that field as a string.
            out.add(key.equals("product") ? o.get("productName").getAsString() + "\t\t" + o.get("defaultSkuName").getAsString()
                    : o.get(key).getAsString());
        }
        return out;
    }
}
