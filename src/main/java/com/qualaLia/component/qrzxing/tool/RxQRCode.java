/*
 * Encodes text as a QR code with ZXing and paints it into a square ARGB bitmap, one pixel per
 * matrix bit. Builder collects the colours (black on white by default) and the side length (800 px
 * by default), and into() renders the bitmap and optionally shows it. creatQRCode can also be
 * called directly.
 */
package com.qualaLia.component.qrzxing.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** QR code images: RxQRCode.builder(text).codeSide(px).into(imageView). */
public class RxQRCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    /** The content as a square QR bitmap, or null if it cannot be encoded. */
    public static Bitmap creatQRCode(String content, int side, int codeColor, int backColor) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A one-module quiet zone instead of the wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // Null content becomes empty text, which ZXing rejects with IllegalArgumentException,
            // so the method returns null for it.
            BitMatrix m = new QRCodeWriter().encode(content == null ? "" : content, BarcodeFormat.QR_CODE, side, side, hints);
            int[] pixels = new int[side * side];
            for (int y = 0; y < side; y++) {
                // Row-major: bit (x, y) lands at index y * side + x; e.g. (3, 2) lands at 2 * side
                // + 3.
                for (int x = 0; x < side; x++) pixels[y * side + x] = m.get(x, y) ? codeColor : backColor;
            }
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, side, 0, 0, side, side);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static class Builder {
        private final String content;
        private int backColor = Color.WHITE;
        private int codeColor = Color.BLACK;
        private int codeSide = 800;

        Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int color) {
            backColor = color;
            return this;
        }

        public Builder codeColor(int color) {
            codeColor = color;
            return this;
        }

        public Builder codeSide(int side) {
            codeSide = side;
            return this;
        }

        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = creatQRCode(content, codeSide, codeColor, backColor);
            // The bitmap is returned even without an ImageView; on failure the view keeps its old
            // image.
            if (imageView != null && bitmap != null) imageView.setImageBitmap(bitmap);
            return bitmap;
        }
    }
}
