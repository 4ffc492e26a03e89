/*
 * Path and matrix helpers for drawing: trimPath cuts a path down to a fractional window shifted by
 * an offset, wrapping around the path's end through MiscUtils.floorMod. Per-thread caches supply
 * the PathMeasure, two scratch paths and a point array, so calls allocate none of these and
 * threads never share them, but each call overwrites their contents.
 */
package app.graphics.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class PathUtils {

    public static final ThreadLocal pathMeasureCache = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new PathMeasure();
        }
    };

    public static final ThreadLocal pathCache = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal secondaryPathCache = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal<float[]> pointsCache = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * Equals the float literal used in getMatrixScale; a vector with both components at this value
     * has length 1.
     */
    public static final float HALF_SQRT_2 = (float) (Math.sqrt(2.0d) / 2.0d);

    public static void trimPath(Path path, float start, float end, float offset) {
        float trimStart;
        PathMeasure pathMeasure = (PathMeasure) pathMeasureCache.get();
        Path segmentPath = (Path) pathCache.get();
        Path wrappedPath = (Path) secondaryPathCache.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // The path stays unchanged when start is 1 and end is 0, when it is shorter than 1, or
        // when the window spans almost the whole length.
        if ((start != 1.0f || end != 0.0f) && !(length < 1.0f) && !(Math.abs((end - start) - 1.0f) < 0.01d)) {
            float offsetLength = length * offset;
            // Ends are ordered and scaled to distances; e.g. length 100, start 0.8, end 0.2,
            // offset 0.5 give min 70 and max 130.
            float min = Math.min(start * length, end * length) + offsetLength;
            float max = Math.max(length * start, length * end) + offsetLength;
            if (!(min >= length && max >= length)) {
                trimStart = min;
            } else {
                // Only when both ends lie past the length are they folded back, e.g. 120 and 150
                // become 20 and 50; floorMod drops fractions.
                min = MiscUtils.floorMod(min, length);
                max = MiscUtils.floorMod(max, length);
                trimStart = min;
            }
            if (trimStart < 0.0f) {
                trimStart = MiscUtils.floorMod(trimStart, length);
            }
            if (max < 0.0f) {
                max = MiscUtils.floorMod(max, length);
            }
            if (trimStart == max) {
                path.reset();
                a1.h_2.e();
                return;
            }
            // A start at or past the end becomes negative, so the branch below adds the tail from
            // trimStart+length to the path's end.
            if (trimStart >= max) {
                trimStart -= length;
            }
            segmentPath.reset();
            pathMeasure.getSegment(trimStart, max, segmentPath, true);
            // For a window like 70 to 130, the segment above stops at the length and this adds 0
            // to 30.
            if (max > length) {
                wrappedPath.reset();
                pathMeasure.getSegment(0.0f, max % length, wrappedPath, true);
                segmentPath.addPath(wrappedPath);
            } else if (trimStart < 0.0f) {
                wrappedPath.reset();
                pathMeasure.getSegment(trimStart + length, length, wrappedPath, true);
                segmentPath.addPath(wrappedPath);
            }
            path.set(segmentPath);
            a1.h_2.e();
            return;
        }
        a1.h_2.e();
    }

    /**
     * Runtime exceptions propagate, checked exceptions from close are dropped, and null is
     * ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps the origin and a unit diagonal vector, so the mapped distance is the scale along that
     * diagonal with translation cancelled; a uniform scale of 2 gives 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = (float[]) pointsCache.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = 0.70710677f;
        points[3] = 0.70710677f;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    /**
     * A matching size returns the same bitmap; otherwise the input is recycled, so callers must
     * use only the returned one.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return createScaledBitmap;
    }
}
