/*
 * Tracks the user's saved categories in two places that must stay in step. One is an in-memory
 * list; the other is a comma-joined key string stored under "save_data_key" in the default
 * preferences. The singleton fills the list from that string on first getInstance. add appends to
 * both, and removeByJsonFileName removes from both.
 */
package agriculture.technology.free.data;

import agriculture.technology.free.bean.CategoryInfo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SavedCategories {

    private ArrayList<CategoryInfo> categories;

    private static SavedCategories instance;

    private SavedCategories() {
        categories = new ArrayList<CategoryInfo>();
        loadSaved();
    }

    public static SavedCategories getInstance() {
        if (instance == null) {
            instance = new SavedCategories();
        }
        return instance;
    }

    private void loadSaved() {
        String savedKeys = AppPreferences.getDefault().getString("save_data_key");
        if (TextUtils.isEmpty(savedKeys)) return;
        if (savedKeys.length() == 0) return;
        String[] keys = savedKeys.split(",");
        if (keys == null || keys.length == 0) return;
        for (String key : keys) {
            // Unknown keys resolve to null and are still added, so the list can hold null entries.
            // Empty pieces from trailing commas are dropped by split.
            categories.add(CategoryData.findByJsonFileName(key));
        }
    }

    public void removeByJsonFileName(String key) {
        if (categories.size() != 0) {
            // Walks a copy, so every in-memory match is removed, as in the stored string below.
            // Null entries (keys with no category) are skipped.
            for (CategoryInfo c : new ArrayList<>(categories)) {
                if (c != null && c.jsonFileName != null && c.jsonFileName.equals(key)) {
                    categories.remove(c);
                }
            }
        }
        String savedKeys = AppPreferences.getDefault().getString("save_data_key");
        if (savedKeys == null || savedKeys.length() == 0) return;
        // An exact match means the key was the only entry, so the stored string is cleared.
        if (!savedKeys.equals(key)) {
            // Remove whole entries only, including the last one in the list
            ArrayList<String> keys = new ArrayList<>(Arrays.asList(savedKeys.split(",")));
            keys.removeAll(Collections.singletonList(key));
            // For example, "xia,gu,xia" with key "xia" becomes "gu".
            savedKeys = TextUtils.join(",", keys);
        } else {
            savedKeys = "";
        }
        AppPreferences.getDefault().putString("save_data_key", savedKeys);
    }

    /**
     * Returns the live list. Callers see later changes, but their own edits are not written back
     * to preferences.
     */
    public ArrayList<CategoryInfo> getCategories() {
        return categories;
    }

    public boolean containsJsonFileName(String key) {
        if (categories.size() == 0) return false;
        for (CategoryInfo c : categories) {
            if (c == null) continue;
            if (c.jsonFileName != null && c.jsonFileName.equals(key)) return true;
        }
        return false;
    }

    /**
     * There is no duplicate check. Adding the same category twice stores its key twice, and one
     * removeByJsonFileName call then drops both copies.
     */
    public void add(CategoryInfo c) {
        categories.add(c);
        String savedKeys = AppPreferences.getDefault().getString("save_data_key");
        if (savedKeys == null || savedKeys.length() == 0) {
            savedKeys = c.jsonFileName;
        } else {
            // For example, "puer" followed by adding "xia" stores "puer,xia".
            savedKeys += "," + c.jsonFileName;
        }
        AppPreferences.getDefault().putString("save_data_key", savedKeys);
    }

}
