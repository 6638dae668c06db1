package com.qualaLia.boothprint.printutil;

/** 80 mm paper: 48 columns, images up to 500 dots (or the given width). */
public class PrinterWriter80mm extends PrinterWriter {
    public int width = 500;

    public PrinterWriter80mm(int parting, int width) {
        super(parting);
        if (width > 0) this.width = width;
    }

    @Override
    protected int getLineStringWidth(int textSize) {
        return 48 / (textSize + 1);
    }

    @Override
    protected int getDrawableMaxWidth() {
        return width;
    }
}
