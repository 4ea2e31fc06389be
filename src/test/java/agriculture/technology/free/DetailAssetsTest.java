/*
 * Walks every entry CategoryData lists and reads its asset the same way DetailFragment does. It
 * fails on a missing asset, an empty section list, a section without a title or content, or an
 * image name that DetailAdapter cannot resolve.
 */
package agriculture.technology.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import agriculture.technology.free.adapter.DetailAdapter;
import agriculture.technology.free.bean.CategoryInfo;
import agriculture.technology.free.bean.DetailInfo;
import agriculture.technology.free.data.AssetTextReader;
import agriculture.technology.free.data.CategoryData;
import agriculture.technology.free.data.GsonHolder;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Every entry's detail page has content to read.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailAssetsTest {

    @Test
    public void everyEntryHasAParsableAssetWithKnownImages() {
        // This adapter serves only as the image-name lookup and never shows anything.
        DetailAdapter adapter = new DetailAdapter();
        for (CategoryInfo info : CategoryData.getAllCategories()) {
            String text = AssetTextReader.readAssetText(MyApp.appContext, info.jsonFileName + ".json");
            // The entry's key is the failure message, so a failing run names the asset at fault.
            assertNotNull(info.jsonFileName, text);
            ArrayList<DetailInfo> details = GsonHolder.getGson().fromJson(text,
                    new TypeToken<ArrayList<DetailInfo>>() {}.getType());
            assertFalse(info.jsonFileName, details.isEmpty());
            for (DetailInfo detail : details) {
                assertNotNull(info.jsonFileName, detail.title);
                assertNotNull(info.jsonFileName, detail.content);
                // Images are optional; only a name that is given must resolve to a nonzero
                // drawable id.
                if (detail.image != null) {
                    assertNotEquals(detail.image, 0, adapter.getDrawableId(detail.image));
                }
            }
        }
    }
}
