// Stand-in for SiliCompressor (com.iceteck.silicompressorr:silicompressor), not served by Maven Central.
// Written from the project's callers. compressVideo writes the video into the destination folder
// under a new name and returns that file's path; this stand-in copies the stream as it is (no
// re-encoding, which needs the device's MediaCodec).
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SiliCompressor {

    private SiliCompressor() {
    }

    /** The context is not needed to copy files; callers pass theirs. */
    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * @param videoFilePath absolute path of the source video
     * @param destinationDir absolute path of the folder for the result
     * @return the path of the written video
     * @throws URISyntaxException when a path is not an absolute file path
     */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File source = new File(new URI("file", null, videoFilePath, null));
        File folder = new File(new URI("file", null, destinationDir, null));
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IllegalStateException("Cannot create " + folder);
        }
        String name = "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".mp4";
        File target = new File(folder, name);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
            throw new IllegalStateException("Cannot write " + target + ": " + e.getMessage(), e);
        }
        return target.getAbsolutePath();
    }
}
