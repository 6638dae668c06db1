/*
 * Creates one shared printer helper on first use and loads the saved printer MAC address. On each
 * print call it checks the Bluetooth adapter, reloads the address and passes the order to a print
 * service through an intent. Every failure shows a toast and returns false.
 */
package com.qualaLia.boothprint;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualaLia.boothprint.print.BtPrintService;
import com.qualaLia.boothprint.print.PrintUtil;
import com.qualaLia.boothprint.search.SearchBluetoothActivity;
import com.qualaLia.entity.TicketOrder;
import com.qualaLia.utils.ToastUtils;

public class BluetoothPrinter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static BluetoothPrinter sInstance = null;
    //蓝牙打印机地址
    public static String btAddress;
    /**
     * Fetched lazily on the first print call, then reused.
     */
    private BluetoothAdapter mBluetoothAdapter;

    private BluetoothPrinter(Context context) {
        btAddress = PrintUtil.getDefaultBluethoothDeviceAddress(context);
    }

    /**
     * The context matters only on the first call; later calls ignore it.
     */
    public static BluetoothPrinter getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BluetoothPrinter.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothPrinter(context);
                }
            }
        }
        return sInstance;
    }

    public boolean print(Context context, TicketOrder ticketOrder) {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                // A fully off adapter is asked to enable, but this print still aborts and must be
                // retried; states such as turning on just abort.
                if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    mBluetoothAdapter.enable();
                    ToastUtils.SingleToastUtil(context, "蓝牙被关闭请打开...");
                    return false;
                } else {
                    ToastUtils.SingleToastUtil(context, "蓝牙未打开");
                    return false;
                }
            }
            //重置蓝牙打印机的MAC地址
            btAddress = PrintUtil.getDefaultBluethoothDeviceAddress(context.getApplicationContext());
            // Null or empty means no printer is bound, so the search screen is opened.
            if (TextUtils.isEmpty(btAddress)) {
                ToastUtils.SingleToastUtil(context, "请绑定蓝牙打印机");
                context.startActivity(new Intent(context, SearchBluetoothActivity.class));
                return false;
            }
            // True only means the job reached the service, not that printing succeeded.
            Intent intent = new Intent(context.getApplicationContext(), BtPrintService.class);
            intent.setAction("action_print");
            intent.putExtra("print_extra", ticketOrder);
            context.startService(intent);
            return true;
        } else {
            ToastUtils.SingleToastUtil(context, "该设备没有蓝牙模块");
            return false;
        }
    }
}
