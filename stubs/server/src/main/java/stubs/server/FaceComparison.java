package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Stand-in for the face service the app calls through the AWS Rekognition client (JSON protocol:
 * POST with header X-Amz-Target "RekognitionService.&lt;Operation&gt;", images as base64 "Bytes"),
 * which cannot be had here. It looks at the images it gets, nothing else:
 * <ul>
 * <li>DetectFaces: an image that decodes and is not flat (the standard deviation of its luminance
 * is at least 10 grey levels, above a plain wall's JPEG noise) holds one face;
 * Quality.Brightness is the mean luminance in percent, Quality.Sharpness the contrast (standard
 * deviation of the luminance, in percent of 64, capped at 100).</li>
 * <li>CompareFaces: both images are reduced to 16 x 16 grey levels; Similarity is 100 minus the
 * mean difference in percent. At or above the request's SimilarityThreshold (80 when absent) the
 * target face is in FaceMatches, else in UnmatchedFaces.</li>
 * </ul>
 */
final class FaceComparison {

    private static final int SIDE = 16;
    private static final double MIN_CONTRAST = 10;

    private FaceComparison() {
    }

    /** The reply body for the operation, or null when the operation is not one of the two. */
    static JsonObject answer(String target, String body) throws IOException {
        String operation = target == null ? "" : target.substring(target.lastIndexOf('.') + 1);
        JsonObject request = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
        if ("DetectFaces".equals(operation)) {
            JsonArray details = new JsonArray();
            double[] grey = grey(image(request.getAsJsonObject("Image")));
            if (grey != null && contrast(grey) >= MIN_CONTRAST) {
                details.add(face(grey));
            }
            JsonObject reply = new JsonObject();
            reply.add("FaceDetails", details);
            return reply;
        }
        if ("CompareFaces".equals(operation)) {
            double[] source = grey(image(request.getAsJsonObject("SourceImage")));
            double[] target2 = grey(image(request.getAsJsonObject("TargetImage")));
            double threshold = request.has("SimilarityThreshold") ? request.get("SimilarityThreshold").getAsDouble() : 80;
            JsonArray matches = new JsonArray();
            JsonArray unmatched = new JsonArray();
            if (source != null && target2 != null && contrast(target2) >= MIN_CONTRAST) {
                double difference = 0;
                for (int i = 0; i < source.length; i++) difference += Math.abs(source[i] - target2[i]);
                double similarity = 100 - difference / source.length / 255 * 100;
                if (similarity >= threshold) {
                    JsonObject match = new JsonObject();
                    match.addProperty("Similarity", similarity);
                    match.add("Face", face(target2));
                    matches.add(match);
                } else {
                    unmatched.add(face(target2));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("FaceMatches", matches);
            reply.add("UnmatchedFaces", unmatched);
            return reply;
        }
        return null;
    }

    private static JsonObject face(double[] grey) {
        double mean = 0;
        for (double value : grey) mean += value;
        mean /= grey.length;
        JsonObject quality = new JsonObject();
        quality.addProperty("Brightness", mean / 255 * 100);
        quality.addProperty("Sharpness", Math.min(100, contrast(grey) / 64 * 100));
        JsonObject box = new JsonObject();
        box.addProperty("Width", 1);
        box.addProperty("Height", 1);
        box.addProperty("Left", 0);
        box.addProperty("Top", 0);
        JsonObject face = new JsonObject();
        face.add("BoundingBox", box);
        face.addProperty("Confidence", 99.9);
        face.add("Quality", quality);
        return face;
    }

    private static double contrast(double[] grey) {
        double mean = 0;
        for (double value : grey) mean += value;
        mean /= grey.length;
        double variance = 0;
        for (double value : grey) variance += (value - mean) * (value - mean);
        return Math.sqrt(variance / grey.length);
    }

    private static BufferedImage image(JsonObject image) throws IOException {
        JsonElement bytes = image == null ? null : image.get("Bytes");
        if (bytes == null || bytes.isJsonNull()) return null;
        return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(bytes.getAsString())));
    }

    /** The image reduced to SIDE x SIDE luminance values (0-255), or null when it did not decode. */
    private static double[] grey(BufferedImage image) {
        if (image == null) return null;
        double[] out = new double[SIDE * SIDE];
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                int rgb = image.getRGB(x * image.getWidth() / SIDE, y * image.getHeight() / SIDE);
                out[y * SIDE + x] = 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
            }
        }
        return out;
    }
}
