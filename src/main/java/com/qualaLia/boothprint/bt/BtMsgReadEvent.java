/*
 * Decodes the first bytes entries of buffer into a String using the platform default charset.
 */
package com.qualaLia.boothprint.bt;

public class BtMsgReadEvent {
    public byte[] buffer;
    public int bytes;
    public String message;
    public BtMsgReadEvent(int bytes, byte[] buffer){
        this.buffer=buffer;
        this.bytes=bytes;
        message = new String(this.buffer, 0, bytes);
    }
}
