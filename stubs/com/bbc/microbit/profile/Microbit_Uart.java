/*
 * Stand-in for the micro:bit UART extension, com.bbc.microbit.profile.Microbit_Uart, written for this project's
 * compiled screen: writes text to the micro:bit's UART service through the BluetoothLE component set as its
 * BluetoothDevice.
 */
package com.bbc.microbit.profile;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import edu.mit.appinventor.ble.BluetoothLE;
import java.nio.charset.StandardCharsets;

public class Microbit_Uart extends AndroidNonvisibleComponent {
  private static final String UART_SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
  // The micro:bit reads on RX and sends on TX, 6E400002.
  private static final String RX_CHARACTERISTIC = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
  private BluetoothLE bluetoothDevice;

  public Microbit_Uart(ComponentContainer container) {
    super(container.$form());
  }

  public void BluetoothDevice(BluetoothLE device) {
    bluetoothDevice = device;
  }

  public void WriteRXCharacteristic(String text) {
    bluetoothDevice.WriteBytes(UART_SERVICE, RX_CHARACTERISTIC, text.getBytes(StandardCharsets.UTF_8));
  }
}
