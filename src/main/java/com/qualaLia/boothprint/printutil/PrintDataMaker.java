/*
 * Contract for anything that turns its data into printer byte chunks.
 */
package com.qualaLia.boothprint.printutil;

import java.util.List;

public interface PrintDataMaker {

    public List<byte[]> getPrintData(int degree);
}
