/*
 * Adapts a Y plane to ZXing's LuminanceSource so the decoders can read rows and the full matrix.
 */
package barcode;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Luminance of a frame held as one byte per pixel (a camera frame's Y plane), dataWidth bytes a
 * row. The width x height area at the top left is read, through ZXing's planar YUV source.
 */
public final class RGBLuminanceSource extends LuminanceSource {
    private final PlanarYUVLuminanceSource yPlane;

    public RGBLuminanceSource(byte[] data, int dataWidth, int dataHeight, int width, int height) {
        super(width, height);
        // The crop starts at 0,0 and is not mirrored; a width or height larger than the data
        // throws IllegalArgumentException from ZXing.
        this.yPlane = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, 0, 0, width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Each row is width bytes, taken from the start of source row y.
        return yPlane.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return yPlane.getMatrix();
    }
}
