package com.qualaLia.boothprint.printutil;

/** 58 mm paper: 32 columns, images up to 380 dots (or the given width). */
public class PrinterWriter58mm extends PrinterWriter {
    public int width = 380;

    public PrinterWriter58mm(int parting, int width) {
        super(parting);
        if (width > 0) this.width = width;
    }

    @Override
    protected int getLineStringWidth(int textSize) {
        return 32 / (textSize + 1);
    }

    @Override
    protected int getDrawableMaxWidth() {
        return width;
    }
}
