package agriculture.technology.free.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetTextReader {

    // Reads an asset file as text, lines joined by '\n'; returns null if it cannot be read.
    public static String readAssetText(Context context, String str) {
        BufferedReader bufferedReader = null;
        boolean isFirstLine = true;
        try {
            StringBuilder sb = new StringBuilder();
            InputStream data = context.getAssets().open(str);
            bufferedReader = new BufferedReader(new InputStreamReader(data));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // The separator goes before every line except the first, so no newline is left at
                // the end: "a\nb\n" comes back as "a\nb".
                if (isFirstLine) {
                    isFirstLine = false;
                } else {
                    sb.append('\n');
                }
                sb.append(line);
            }
            String text = sb.toString();
            return text;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is still null here when open() threw, so there is nothing to close.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException; callers must handle null.
        return null;
    }
}
