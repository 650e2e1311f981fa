/*
 * Backend stand-in for the face service that ApiManagerNoHttpsFacePlus calls (face detect, face
 * compare, ID-card OCR; the service itself can't be had here). Its answers are computed from the
 * pictures sent, in the service's form ({error_message} when it refuses):
 * - A picture is read with javax.imageio; one that can't be read is refused
 *   ("IMAGE_ERROR_UNSUPPORTED_FORMAT: <part>").
 * - Its fingerprint: the picture cut into 8 x 8 cells, each cell's mean grey (0.299 R + 0.587 G +
 *   0.114 B), one bit per cell, set when the cell is brighter than the mean of all cells: 64 bits,
 *   written as 16 hex digits. It changes little when the picture is compressed again.
 * - facepp/v3/detect (image_file): a face is found when the cells' greys differ by at least 24 (a
 *   picture of one plain colour shows none); its face_token is the fingerprint. No face: no faces.
 * - facepp/v3/compare: face_token1 (or the picture at image_url1, served by this server) against
 *   image_file2: confidence = 100 x (64 - differing bits) / 64, so the same picture scores 100 and
 *   two unrelated ones about 50. A face_token1 that is no fingerprint is refused
 *   ("INVALID_FACE_TOKEN").
 * - cardpp/v1/ocridcard (image_file): the side of the ID card from its colour. The emblem side is
 *   red: a picture whose mean red exceeds its mean blue by more than 40 is "back", any other "front".
 * api_key and api_secret are not checked (the app ships none).
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class FaceRoutes {

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_message", message);
        return answer;
    }

    /** The picture sent: each request carries one (the part image_file or image_file2). */
    private static byte[] sent(BackendServer.Req req) {
        return req.files.isEmpty() ? null : req.files.values().iterator().next();
    }

    private static BufferedImage image(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The mean grey of each of the 8 x 8 cells, row by row. */
    private static double[] cells(BufferedImage image) {
        double[] sums = new double[64];
        int[] counts = new int[64];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int cell = (y * 8 / image.getHeight()) * 8 + x * 8 / image.getWidth();
                sums[cell] += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                counts[cell]++;
            }
        }
        for (int i = 0; i < 64; i++) {
            sums[i] = counts[i] == 0 ? 0 : sums[i] / counts[i];
        }
        return sums;
    }

    private static long fingerprint(double[] cells) {
        double mean = 0;
        for (double cell : cells) {
            mean += cell / 64;
        }
        long bits = 0;
        for (int i = 0; i < 64; i++) {
            if (cells[i] > mean) {
                bits |= 1L << i;
            }
        }
        return bits;
    }

    private static String token(long fingerprint) {
        return String.format("%016x", fingerprint);
    }

    static void register() {
        BackendServer.route("facepp/v3/detect", req -> {
            BufferedImage image = image(sent(req));
            if (image == null) {
                return refuse("IMAGE_ERROR_UNSUPPORTED_FORMAT: image_file");
            }
            double[] cells = cells(image);
            double min = 255, max = 0;
            for (double cell : cells) {
                min = Math.min(min, cell);
                max = Math.max(max, cell);
            }
            List<Map<String, Object>> faces = new ArrayList<>();
            if (max - min >= 24) {
                Map<String, Object> face = new LinkedHashMap<>();
                face.put("face_token", token(fingerprint(cells)));
                faces.add(face);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("faces", faces);
            return answer;
        });

        BackendServer.route("facepp/v3/compare", req -> {
            BufferedImage second = image(sent(req));
            if (second == null) {
                return refuse("IMAGE_ERROR_UNSUPPORTED_FORMAT: image_file2");
            }
            long first;
            String token = req.get("face_token1");
            if (token != null && token.matches("[0-9a-f]{16}")) {
                first = Long.parseUnsignedLong(token, 16);
            } else if (token == null && req.get("image_url1") != null) {
                String path = req.get("image_url1").replaceFirst("^https?://[^/]+/", "").replaceFirst("\\?.*", "");
                BufferedImage image = image(Db.get().files.get(path));
                if (image == null) {
                    return refuse("IMAGE_ERROR_UNSUPPORTED_FORMAT: image_url1");
                }
                first = fingerprint(cells(image));
            } else {
                return refuse("INVALID_FACE_TOKEN");
            }
            int differing = Long.bitCount(first ^ fingerprint(cells(second)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("confidence", 100.0 * (64 - differing) / 64);
            return answer;
        });

        BackendServer.route("cardpp/v1/ocridcard", req -> {
            BufferedImage image = image(sent(req));
            if (image == null) {
                return refuse("IMAGE_ERROR_UNSUPPORTED_FORMAT: image_file");
            }
            double red = 0, blue = 0;
            double pixels = (double) image.getWidth() * image.getHeight();
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    red += (rgb >> 16 & 0xff) / pixels;
                    blue += (rgb & 0xff) / pixels;
                }
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("side", red - blue > 40 ? "back" : "front");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("cards", Collections.singletonList(card));
            return answer;
        });
    }
}
