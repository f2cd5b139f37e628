/*
 * Writes a text or byte payload to a named file in an eTIS folder under external storage, creating
 * the folder first if it is absent. Both overloads follow the same steps and catch IOException by
 * logging it, so callers get no signal when a write does not happen.
 */
package morpho.ccmid.android.sdk.common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class FileUtils {

    private static final String TAG = "FileUtils";

    public static void createTextFile(String filename, String content) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "eTIS");
            // The mkdirs result is not checked; if the folder still does not exist, opening the
            // file throws IOException, which the catch below logs.
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, filename);
            // FileWriter on a File replaces any existing file with this name rather than appending
            // to it.
            Writer writer = new FileWriter(gpxfile);
            try {
                writer.append(content);
                writer.flush();
            } finally {
                // Closing in finally releases the file handle even when append or flush throws.
                writer.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "", e);
        }
    }

    public static void createTextFile(String filename, byte[] content) {
        try {
            File root = new File(Environment.getExternalStorageDirectory(), "eTIS");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, filename);
            FileOutputStream outputStream = new FileOutputStream(gpxfile);
            try {
                outputStream.write(content);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "", e);
        }
    }

}
