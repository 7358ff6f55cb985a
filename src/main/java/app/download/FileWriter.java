/*
 * Copies an HTTP body stream into savePathFolder/fileName and creates the folder when it is
 * missing. It reports success as a boolean instead of throwing. The first flag chooses between
 * truncating the file for a fresh download and appending to it for a resumed range.
 */
package app.download;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileWriter {

    public static boolean writeToFile(String savePathFolder, String fileName, InputStream inputStream, boolean first) {
        File folder = new File(savePathFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(savePathFolder + File.separator + fileName);
        boolean isDone = true;
        OutputStream outputStream = null;
        try {
            if (first) {
                file.createNewFile();
                // FileOutputStream without append overwrites any existing content, so a restarted
                // download begins with an empty file.
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
            } else {
                if (!file.exists())
                    file.createNewFile();
                outputStream = new BufferedOutputStream(new FileOutputStream(file, true));
            }
            byte data[] = new byte[1024 * 8];
            int len;
            // Reads in 8 KB chunks until read returns -1, and writes only the len bytes actually
            // filled.
            while ((len = inputStream.read(data, 0, data.length)) != -1) {
                outputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            isDone = false;
        } finally {
            // Both streams are closed on every path, including failures. Errors from close are
            // only logged and do not change the result.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isDone;
    }
}
