/*
 * Loads a text file from the app's assets into one string, and returns null when opening or
 * reading throws an IOException.
 */
package agriculture.technology.free.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetTextReader {

    // Reads an asset file as text, lines joined by '\n'; returns null if it cannot be read.
    public static String readAssetText(Context context, String fileName) {
        BufferedReader bufferedReader = null;
        boolean isFirstLine = true;
        try {
            StringBuilder sb = new StringBuilder();
            InputStream inputStream = context.getAssets().open(fileName);
            // Decodes with the platform default charset. readLine strips each line terminator,
            // whether it is "\n" or "\r\n".
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // A separator goes before every line except the first, so there is no trailing
                // newline. For example, "a\nb\n" comes back as "a\nb".
                if (isFirstLine) {
                    isFirstLine = false;
                } else {
                    sb.append('\n');
                }
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // If open failed, the reader is still null and nothing is closed. Closing the reader
            // also closes the asset stream.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
