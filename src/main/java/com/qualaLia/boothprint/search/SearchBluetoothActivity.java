/*
 * Builds a plain ListView in code from paired devices only, with no discovery scan. devices and
 * labels are filled in step, so one list position indexes both. A tap stores that device through
 * PrintUtil, shows a toast and closes the screen.
 */
package com.qualaLia.boothprint.search;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qualaLia.boothprint.print.PrintUtil;
import com.qualaLia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** Lists the paired Bluetooth devices; tapping one saves it as the printer. */
public class SearchBluetoothActivity extends Activity {
    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择蓝牙打印机");
        ListView list = new ListView(this);
        setContentView(list);
        List<String> labels = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.getBondedDevices() != null) {
                for (BluetoothDevice d : adapter.getBondedDevices()) {
                    devices.add(d);
                    // The label is the name (empty when null) and the address on two lines; the
                    // newline becomes a space in the confirmation toast.
                    labels.add((d.getName() == null ? "" : d.getName()) + "\n" + d.getAddress());
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from the Bluetooth calls is reported by toast instead of
            // crashing the screen.
            ToastUtils.SingleToastUtil(this, "没有蓝牙权限");
        }
        // devices is empty when there is no adapter, no paired device, or the query threw before
        // any device was added.
        if (devices.isEmpty()) ToastUtils.SingleToastUtil(this, "没有已配对的蓝牙设备，请先在系统设置中配对打印机");
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice d = devices.get(position);
            PrintUtil.setDefaultBluetoothDevice(this, d.getAddress(), d.getName());
            ToastUtils.SingleToastUtil(this, "已绑定打印机：" + labels.get(position).replace('\n', ' '));
            finish();
        });
    }
}
