/*
 * Runs on the IntentService worker thread, one intent at a time. It checks the action, reads the
 * serialized order and the stored printer address from PrintUtil, and renders the order into byte
 * chunks with PrintOrderDataMaker for 58 mm paper. It then opens an RFCOMM socket and writes the
 * chunks in order. A missing order, adapter, address or data ends the job without output.
 */
package com.qualaLia.boothprint.print;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.qualaLia.boothprint.printutil.PrintOrderDataMaker;
import com.qualaLia.entity.TicketOrder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/** Prints a ticket order ("action_print", extra "print_extra") on the saved Bluetooth printer over SPP. */
public class BtPrintService extends IntentService {
    public static final String ACTION_PRINT = "action_print";
    public static final String EXTRA_PRINT = "print_extra";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int PAPER = 58;
    private static final int IMAGE_WIDTH = 380;
    private static final int IMAGE_PARTING = 255;

    public BtPrintService() {
        super("BtPrintService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_PRINT.equals(intent.getAction())) return;
        TicketOrder order = (TicketOrder) intent.getSerializableExtra(EXTRA_PRINT);
        String address = PrintUtil.getDefaultBluethoothDeviceAddress(this);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (order == null || adapter == null || TextUtils.isEmpty(address)) return;
        List<byte[]> data = new PrintOrderDataMaker(order, this, "", IMAGE_WIDTH, IMAGE_PARTING).getPrintData(PAPER);
        if (data.isEmpty()) return;
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect() blocks until the link is up or fails; here that happens off the UI thread.
            socket.connect();
            OutputStream out = socket.getOutputStream();
            for (byte[] chunk : data) {
                out.write(chunk);
                // Flushing after each chunk pushes it out before the next one is written.
                out.flush();
            }
        } catch (IOException | SecurityException e) {
            Log.e("BtPrintService", "print failed", e);
        } finally {
            // socket stays null if creation threw, so close runs only for a socket that was
            // created, whatever failed later.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
