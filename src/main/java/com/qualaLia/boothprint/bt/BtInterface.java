/*
 * One callback per Bluetooth event, each handed the raw Intent to read its extras.
 */
package com.qualaLia.boothprint.bt;

import android.content.Intent;

public interface BtInterface {
    void btStatusChanged(Intent intent);

    void btBondStatusChange(Intent intent);

    void btStartDiscovery(Intent intent);

    void btFinishDiscovery(Intent intent);

    void btPairingRequest(Intent intent);

    void btFoundDevice(Intent intent);

}
