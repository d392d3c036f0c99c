/*
 * Stand-in for the BluetoothLE extension, edu.mit.appinventor.ble.BluetoothLE, written for this project's compiled
 * screen: a small working replacement on android.bluetooth. It scans, keeps the devices found in order, connects
 * to one, turns notifications of a characteristic into BytesReceived, and writes bytes for Microbit_Uart. Its
 * events reach the form on the main thread.
 */
package edu.mit.appinventor.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothLE extends AndroidNonvisibleComponent {
  private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  private final Handler mainThread = new Handler(Looper.getMainLooper());
  private final List<BluetoothDevice> devices = new ArrayList<>();
  private final List<String> entries = new ArrayList<>();
  // Whether the bytes of each registered characteristic are signed
  private final Map<UUID, Boolean> registered = new HashMap<>();
  private BluetoothGatt gatt;
  private boolean connected;

  private final ScanCallback scanCallback = new ScanCallback() {
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
      BluetoothDevice device = result.getDevice();
      if (!devices.contains(device)) {
        devices.add(device);
        entries.add(device.getAddress() + " " + device.getName() + " " + result.getRssi());
        fire("DeviceFound");
      }
    }
  };

  private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      if (newState == BluetoothProfile.STATE_CONNECTED) {
        gatt.discoverServices();
      } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        connected = false;
        gatt.close();
        fire("Disconnected");
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        connected = true;
        fire("Connected");
      }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
        byte[] value) {
      Boolean signed = registered.get(characteristic.getUuid());
      if (signed != null) {
        List<Integer> byteValues = new ArrayList<>();
        for (byte b : value) {
          byteValues.add(signed ? b : b & 0xFF);
        }
        fire("BytesReceived", characteristic.getService().getUuid().toString(),
            characteristic.getUuid().toString(), byteValues);
      }
    }
  };

  public BluetoothLE(ComponentContainer container) {
    super(container.$form());
  }

  private void fire(String eventName, Object... args) {
    mainThread.post(() -> EventDispatcher.dispatchEvent(this, eventName, args));
  }

  private BluetoothAdapter adapter() {
    return ((BluetoothManager) form.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
  }

  /** Starts a scan; the devices found are listed anew. */
  public void StartScanning() {
    if (!adapter().isEnabled()) {
      throw new YailRuntimeError("Bluetooth is off, so scanning cannot start. Switch Bluetooth on.",
          "Bluetooth Error");
    }
    devices.clear();
    entries.clear();
    adapter().getBluetoothLeScanner().startScan(scanCallback);
  }

  public void StopScanning() {
    adapter().getBluetoothLeScanner().stopScan(scanCallback);
  }

  /** One entry for each device found, its address, name and signal strength; comma-separated, in the order found. */
  public String DeviceList() {
    return String.join(",", entries);
  }

  /**
   * Connects to the device at that place in DeviceList, counted from 1. Connected fires once its services are known;
   * an attempt still under way gives way to the new one.
   */
  public void Connect(int index) {
    if (gatt != null) {
      gatt.close();
    }
    gatt = devices.get(index - 1).connectGatt(form, false, gattCallback);
  }

  public boolean IsDeviceConnected() {
    return connected;
  }

  public void Disconnect() {
    gatt.disconnect();
  }

  /** Turns on notifications of the characteristic; each one fires BytesReceived with its byte values. */
  public void RegisterForBytes(String serviceUuid, String characteristicUuid, boolean signed) {
    BluetoothGattCharacteristic characteristic = characteristic(serviceUuid, characteristicUuid);
    registered.put(characteristic.getUuid(), signed);
    gatt.setCharacteristicNotification(characteristic, true);
    BluetoothGattDescriptor configuration = characteristic.getDescriptor(CLIENT_CONFIGURATION);
    if (configuration != null) {
      gatt.writeDescriptor(configuration,
          (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
          ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }
  }

  /** Writes the bytes to the characteristic of the connected device; a write that it does not take is an error. */
  public void WriteBytes(String serviceUuid, String characteristicUuid, byte[] values) {
    if (gatt.writeCharacteristic(characteristic(serviceUuid, characteristicUuid), values,
        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) != BluetoothStatusCodes.SUCCESS) {
      throw new YailRuntimeError("The device did not take the write, so nothing was sent. Try again.",
          "Bluetooth Error");
    }
  }

  private BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
    return gatt.getService(UUID.fromString(serviceUuid)).getCharacteristic(UUID.fromString(characteristicUuid));
  }
}
