package com.qualaLia.boothprint.printutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * ESC/POS command writer: collects the bytes of a receipt (GBK text, alignment, emphasis, size,
 * rules, raster images, cut). Subclasses give the paper's characters per line and image width.
 */
public abstract class PrinterWriter {
    public static final int HEIGHT_PARTING_DEFAULT = 255;
    static final Charset CHARSET = Charset.forName("GBK");
    private ByteArrayOutputStream bos;
    private final int heightParting;
    private int fontSize;

    public PrinterWriter(int parting) {
        heightParting = parting <= 0 || parting > HEIGHT_PARTING_DEFAULT ? HEIGHT_PARTING_DEFAULT : parting;
        init();
    }

    /** Starts a new buffer with ESC @ (initialise printer). */
    public void init() {
        bos = new ByteArrayOutputStream();
        write(new byte[]{0x1B, 0x40});
    }

    public byte[] getDataAndReset() {
        byte[] data = bos.toByteArray();
        bos.reset();
        return data;
    }

    public byte[] getDataAndClose() {
        byte[] data = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ignored) {
        }
        bos = null;
        return data;
    }

    public void write(byte[] data) {
        if (bos == null) init();
        bos.write(data, 0, data.length);
    }

    public void setAlignLeft() {
        write(new byte[]{0x1B, 0x61, 0x00});
    }

    public void setAlignCenter() {
        write(new byte[]{0x1B, 0x61, 0x01});
    }

    public void setEmphasizedOn() {
        write(new byte[]{0x1B, 0x45, 0x01});
    }

    public void setEmphasizedOff() {
        write(new byte[]{0x1B, 0x45, 0x00});
    }

    /** 0 = normal, 1..7 = that many times wider and taller (GS ! n). */
    public void setFontSize(int size) {
        fontSize = size < 0 ? 0 : Math.min(size, 7);
        write(new byte[]{0x1D, 0x21, (byte) (fontSize << 4 | fontSize)});
    }

    public void print(String text) {
        if (text != null) write(text.getBytes(CHARSET));
    }

    public void printLineFeed() {
        write(new byte[]{0x0A});
    }

    /** A full-width rule of '-'. */
    public void printLine() {
        print(repeat('-', getLineStringWidth(fontSize)));
    }

    /** A full-width row of '*'. */
    public void printAsterisk() {
        print(repeat('*', getLineStringWidth(fontSize)));
    }

    /** str1 left, str2 right. */
    public void printInOneLine(String str1, String str2, int textSize) {
        int gap = getLineStringWidth(textSize) - width(str1) - width(str2);
        print(str1 + spaces(Math.max(gap, 1)) + str2);
    }

    /** str1 left, str2 centred on the line, str3 right. */
    public void printInOneLine(String str1, String str2, String str3, int textSize) {
        int line = getLineStringWidth(textSize);
        int w1 = width(str1), w2 = width(str2), w3 = width(str3);
        int gap1 = Math.max(line / 2 - w1 - w2 / 2, 1);
        int gap2 = Math.max(line - w1 - gap1 - w2 - w3, 1);
        print(str1 + spaces(gap1) + str2 + spaces(gap2) + str3);
    }

    /** Feeds the paper and cuts it partially (GS V 66 0). */
    public void feedPaperCutPartial() {
        write(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    /**
     * The drawable as raster images (GS v 0), scaled down to the paper's image width and cut into
     * strips of at most the parting height; empty when it cannot be decoded.
     */
    public ArrayList<byte[]> getImageByte(Resources res, int id) {
        ArrayList<byte[]> data = new ArrayList<>();
        Bitmap image = BitmapFactory.decodeResource(res, id);
        if (image == null) return data;
        int maxWidth = getDrawableMaxWidth();
        if (image.getWidth() > maxWidth) {
            int h = Math.max(1, image.getHeight() * maxWidth / image.getWidth());
            image = Bitmap.createScaledBitmap(image, maxWidth, h, true);
        }
        for (int top = 0; top < image.getHeight(); top += heightParting) {
            int h = Math.min(heightParting, image.getHeight() - top);
            data.add(rasterBytes(image, top, h));
        }
        return data;
    }

    static byte[] rasterBytes(Bitmap image, int top, int height) {
        int width = image.getWidth();
        int rowBytes = (width + 7) / 8;
        byte[] out = new byte[8 + rowBytes * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0x00;
        out[4] = (byte) (rowBytes & 0xFF);
        out[5] = (byte) (rowBytes >> 8);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) (height >> 8);
        int k = 8;
        for (int y = top; y < top + height; y++) {
            for (int x = 0; x < rowBytes * 8; x += 8) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = x + bit;
                    if (px < width && isDark(image.getPixel(px, y))) b |= 0x80 >> bit;
                }
                out[k++] = (byte) b;
            }
        }
        return out;
    }

    private static boolean isDark(int c) {
        if (Color.alpha(c) < 128) return false;
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < 128;
    }

    /** Columns a string takes: 1 per ASCII character, 2 per other (GBK double width). */
    static int width(String s) {
        int w = 0;
        if (s == null) return 0;
        for (int i = 0; i < s.length(); i++) w += s.charAt(i) < 0x80 ? 1 : 2;
        return w;
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(c);
        return sb.toString();
    }

    private static String spaces(int n) {
        return repeat(' ', n);
    }

    /** Characters per line at the given font size (0 = normal). */
    protected abstract int getLineStringWidth(int textSize);

    /** Widest image in dots. */
    protected abstract int getDrawableMaxWidth();
}
