/*
 * Drives Screen1 through its whole lifecycle under Robolectric, with two micro:bits played by
 * shadow Bluetooth objects. Each test starts from a fresh Screen1 built in launch, then taps
 * components and idles the main looper so posted work finishes before the asserts. The helpers
 * build up in steps: scanStopAndPickPupit, then connectToPupit, then answer. Together they take
 * the screen from scanning to a connected UART link, which the LED, byte and disconnect tests
 * depend on. The tx and rx characteristics are per-test fields, and the asserts read them to see
 * what Screen1 wrote.
 */
package valvadex.ai_medaliprof.microbitUART_3LEDs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import gnu.mapping.Procedure;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** Screen1 launched as the phone would, with two micro:bits in range played by Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * The two permissions Screen1 asks for in turn: BLUETOOTH_CONNECT first, then BLUETOOTH_SCAN
   * once CONNECT is granted.
   */
  private static final String CONNECT = "android.permission.BLUETOOTH_CONNECT";
  private static final String SCAN = "android.permission.BLUETOOTH_SCAN";
  /**
   * The descriptor on tx that Screen1 writes to turn on indications; the connect test checks it
   * holds ENABLE_INDICATION_VALUE.
   */
  private static final UUID CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  /**
   * tx is the characteristic the micro:bit sends on. Its indicate property and the notification
   * allowed in answer let onCharacteristicChanged reach Screen1.
   */
  private final BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(
      UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
  /**
   * rx is the characteristic the micro:bit reads. It is writable, and tapAndRead reads back the
   * last value Screen1 wrote to it.
   */
  private final BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(
      UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
  private BluetoothAdapter adapter;
  /**
   * Kept so tests can find the BluetoothGatt objects Screen1 opens on this device.
   */
  private BluetoothDevice pupit;
  private Screen1 screen;

  @Before
  public void launch() {
    adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    shadowOf(adapter).setEnabled(true);
    // Scan results are added in this order, so zogat is list entry 0 and pupit is entry 1. The
    // signal strengths, -60 and -70, reappear at the end of each list entry.
    inRange("C4:11:22:33:44:01", "BBC micro:bit [zogat]", -60);
    pupit = inRange("C4:11:22:33:44:02", "BBC micro:bit [pupit]", -70);
    // The adapter and scan results must exist before the activity is built, since Screen1 reads
    // them during its creation and Initialize.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    idle();
  }

  /**
   * Creates a device with that address and name and queues it on the scanner. A scan started later
   * reports it, and the device is returned for later inspection.
   */
  private BluetoothDevice inRange(String address, String name, int rssi) {
    BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
    shadowOf(device).setName(name);
    // The scan record is null and the timestamp 0; Screen1's list text uses only the address, name
    // and rssi.
    shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, rssi, 0));
    return device;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Clicking the real view goes through the component's click listener and EventDispatcher, as a
   * user's tap would. The idle then runs anything the handler posted.
   */
  private static void tap(AndroidViewComponent component) {
    component.getView().performClick();
    idle();
  }

  private static String text(AndroidViewComponent component) {
    return ((TextView) component.getView()).getText().toString();
  }

  private static boolean shown(AndroidViewComponent component) {
    return component.getView().getVisibility() == View.VISIBLE;
  }

  private BluetoothLeScanner scanner() {
    return adapter.getBluetoothLeScanner();
  }

  /**
   * Item position 1 is pupit because inRange queued it second. No click on the Connect button is
   * made here.
   */
  private void scanStopAndPickPupit() {
    tap(screen.btnScan);
    tap(screen.btStopScan);
    ((android.widget.ListView) screen.lvBLE.getView()).performItemClick(null, 1, 1);
  }

  /** Connects to pupit, the second micro:bit found. */
  private BluetoothGatt connectToPupit() {
    scanStopAndPickPupit();
    tap(screen.btnConnect);
    // Takes the first connection Screen1 opened on pupit, so it assumes no earlier connect attempt
    // in the same test.
    return answer(shadowOf(pupit).getBluetoothGatts().get(0));
  }

  /** Pupit takes the connection and offers the UART service. */
  private BluetoothGatt answer(BluetoothGatt gatt) {
    // Gives the gatt the service Screen1 looks for, with tx and rx under it, before the connection
    // is announced. Otherwise discovery would find nothing to register with.
    BluetoothGattService uart = new BluetoothGattService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"),
        BluetoothGattService.SERVICE_TYPE_PRIMARY);
    tx.addDescriptor(new BluetoothGattDescriptor(CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE));
    uart.addCharacteristic(tx);
    uart.addCharacteristic(rx);
    shadowOf(gatt).addDiscoverableService(uart);
    // Without this the shadow refuses Screen1's request for tx notifications.
    shadowOf(gatt).allowCharacteristicNotification(tx);
    // Announces the connection so Screen1's connected callback fires; idle then lets service
    // discovery and the follow-up steps run.
    shadowOf(gatt).notifyConnection(pupit.getAddress());
    idle();
    return gatt;
  }

  /**
   * Grants the permissions in the app's shadow first, so later checkSelfPermission calls see them.
   * Then it delivers the result to the screen as Android would. One grant result is sent, which
   * matches Form requesting a single permission per call.
   */
  private void allow(PermissionsRequest request) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
    idle();
  }

  @Test
  public void startShowsTheDisconnectedScreen() {
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Basic micro:bit communication with UART", screen.getTitle().toString());
    TextView header = (TextView) screen.Label6.getView();
    assertEquals("Control LEDs with Smartphone", header.getText().toString());
    assertEquals(Typeface.BOLD, header.getTypeface().getStyle());
    assertEquals(20f, header.getTextSize(), 0.01f);
    assertEquals("Status: ", text(screen.Label1));
    assertEquals("Disconnected", text(screen.lblStatus));
    assertTrue(shown(screen.btnScan));
    assertEquals("Scan", text(screen.btnScan));
    for (AndroidViewComponent hidden : new AndroidViewComponent[] {screen.btStopScan, screen.btnConnect,
        screen.btnDisconnect, screen.WebViewer1}) {
      assertFalse(shown(hidden));
    }
    // No scan has run yet, so the list adapter holds no entries.
    assertEquals(0, ((android.widget.ListView) screen.lvBLE.getView()).getAdapter().getCount());
    assertEquals(0xFF888888, ((ColorDrawable) screen.lvBLE.getView().getBackground()).getColor());
    LinearLayout row = (LinearLayout) screen.HorizontalArrangement3.getView();
    assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    for (Button led : new Button[] {screen.Control_red_LED, screen.Control_green_LED, screen.control_yellow_led}) {
      assertSame(row, led.getView().getParent());
      // The LED buttons use pictures from the app's assets as backgrounds, and each bitmap loaded
      // is 96 pixels wide.
      assertEquals(96, ((BitmapDrawable) led.getView().getBackground()).getBitmap().getWidth());
    }
    // On start only CONNECT has been asked for; SCAN waits until CONNECT is granted.
    assertArrayEquals(new String[] {CONNECT}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
  }

  @Test
  public void allowingConnectAsksForScanThenNothingMore() {
    allow(shadowOf(screen).getLastRequestedPermission());
    PermissionsRequest scan = shadowOf(screen).getLastRequestedPermission();
    assertArrayEquals(new String[] {SCAN}, scan.requestedPermissions);
    allow(scan);
    // After SCAN is granted no new request is recorded, so the last request is still the same
    // object.
    assertSame(scan, shadowOf(screen).getLastRequestedPermission());
  }

  @Test
  public void aGrantedPermissionFiresAtOnceAndARefusalIsShown() {
    // With CONNECT already held, AskForPermission fires PermissionGranted at once instead of
    // requesting. That is why the only recorded request is for SCAN.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT);
    Screen1 granted = Robolectric.buildActivity(Screen1.class).setup().get();
    idle();
    assertArrayEquals(new String[] {SCAN}, shadowOf(granted).getLastRequestedPermission().requestedPermissions);
    // Form turns a denial into PermissionDenied, whose toast names the permission with the
    // android.permission. prefix removed.
    granted.onRequestPermissionsResult(1, new String[] {SCAN}, new int[] {PackageManager.PERMISSION_DENIED});
    assertTrue(ShadowToast.getTextOfLatestToast().contains("BLUETOOTH_SCAN"));
  }

  @Test
  public void scanListsEachMicrobitInTheOrderFound() {
    tap(screen.btnScan);
    // A single active scan shows that tapping Scan started exactly one scan on the shadow scanner.
    assertEquals(1, shadowOf(scanner()).getActiveScans().size());
    assertEquals("Scanning", text(screen.lblStatus));
    assertTrue(shown(screen.lvBLE) && shown(screen.btStopScan));
    ListAdapter entries = ((android.widget.ListView) screen.lvBLE.getView()).getAdapter();
    assertEquals(2, entries.getCount());
    // Each entry is address, name and rssi joined by single spaces, in the order the scan reported
    // them.
    assertEquals("C4:11:22:33:44:01 BBC micro:bit [zogat] -60", entries.getItem(0));
    assertEquals("C4:11:22:33:44:02 BBC micro:bit [pupit] -70", entries.getItem(1));
  }

  @Test
  public void stopScanStopsTheScanAndOffersConnect() {
    tap(screen.btnScan);
    tap(screen.btStopScan);
    assertTrue(shadowOf(scanner()).getActiveScans().isEmpty());
    assertEquals("Stopped Scanning", text(screen.lblStatus));
    assertTrue(shown(screen.btnConnect));
  }

  @Test
  public void connectOpensThePickedMicrobitAndRegistersForItsBytes() {
    scanStopAndPickPupit();
    tap(screen.btnConnect);
    assertEquals("Connecting", text(screen.lblStatus));
    assertEquals(1, shadowOf(pupit).getBluetoothGatts().size());
    BluetoothGatt failed = shadowOf(pupit).getBluetoothGatts().get(0);
    // A failed service discovery must not move Screen1 past "Connecting".
    shadowOf(failed).getGattCallback().onServicesDiscovered(failed, BluetoothGatt.GATT_FAILURE);
    idle();
    assertEquals("Connecting", text(screen.lblStatus));
    // Tapping Connect again closes the failed gatt and opens a second one on pupit, which is why
    // answer takes index 1 below.
    tap(screen.btnConnect);
    assertTrue(shadowOf(failed).isClosed());
    answer(shadowOf(pupit).getBluetoothGatts().get(1));
    assertTrue(shadowOf(scanner()).getActiveScans().isEmpty());
    assertEquals("Connected: C4:11:22:33:44:02 BBC micro:bit [pupit] -70", text(screen.lblStatus));
    assertTrue(shown(screen.btnDisconnect));
    assertFalse(shown(screen.lvBLE) || shown(screen.btnScan) || shown(screen.btStopScan) || shown(screen.btnConnect));
    // Screen1 enabled indications on tx by writing the standard value to its configuration
    // descriptor.
    assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, tx.getDescriptor(CONFIGURATION).getValue());
  }

  @Test
  public void disconnectClosesTheLinkAndResetsTheScreen() {
    BluetoothGatt gatt = connectToPupit();
    assertTrue(screen.BluetoothLE1.IsDeviceConnected());
    tap(screen.btnDisconnect);
    // Disconnect closes the gatt itself, not only the link, and IsDeviceConnected reports false
    // afterwards.
    assertTrue(shadowOf(gatt).isClosed());
    assertFalse(screen.BluetoothLE1.IsDeviceConnected());
    assertEquals("Disconnected", text(screen.lblStatus));
    assertTrue(shown(screen.btnScan));
    assertFalse(shown(screen.btStopScan) || shown(screen.btnConnect) || shown(screen.btnDisconnect));
  }

  private String tapAndRead(Button led) {
    tap(led);
    // Decodes what Screen1 last wrote to rx, for example red_on# after the first red tap.
    return new String(rx.getValue(), StandardCharsets.UTF_8);
  }

  @Test
  public void ledButtonsSwitchTheMicrobitsLeds() {
    BluetoothGatt gatt = connectToPupit();
    assertEquals("red_on#", tapAndRead(screen.Control_red_LED));
    assertEquals("red_off#", tapAndRead(screen.Control_red_LED));
    // A busy write makes Screen1 show a "Bluetooth Error" alert. The next green tap still sends
    // green_on#, so the failed write left green's flag unchanged.
    shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
    tap(screen.Control_green_LED);
    assertEquals("Bluetooth Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
    assertEquals("green_on#", tapAndRead(screen.Control_green_LED));
    assertEquals("yellow_on#", tapAndRead(screen.control_yellow_led));
    assertEquals("yellow_off#", tapAndRead(screen.control_yellow_led));
  }

  @Test
  public void ledButtonsAskToConnectFirstAndKeepTheirFlags() {
    Button[] leds = {screen.Control_red_LED, screen.Control_green_LED, screen.control_yellow_led};
    for (Button led : leds) {
      // Clears earlier toasts so each tap's own "Connect first!" is what gets checked.
      ShadowToast.reset();
      tap(led);
      assertEquals("Connect first!", ShadowToast.getTextOfLatestToast());
    }
    connectToPupit();
    // Taps made while disconnected did not flip the flags, so each LED's first tap after
    // connecting still sends its _on# command.
    assertEquals("red_on#", tapAndRead(leds[0]));
    assertEquals("green_on#", tapAndRead(leds[1]));
    assertEquals("yellow_on#", tapAndRead(leds[2]));
  }

  @Test
  public void bytesFromTheMicrobitReachTheWebViewer() {
    BluetoothGatt gatt = connectToPupit();
    WebView web = (WebView) screen.WebViewer1.getView();
    assertNotNull(shadowOf(web).getLastLoadData());
    // Each received byte array reaches the web viewer as its byte values joined by commas. For
    // example, "hi" gives 104,105, and an empty array gives an empty list.
    String[] rows = {"104,105", "79,75", ""};
    String[] sent = {"hi", "OK", ""};
    for (int i = 0; i < sent.length; i++) {
      shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx, sent[i].getBytes(StandardCharsets.UTF_8));
      idle();
      // The JavaScript shown is the one posted for the bytes just sent, so the idle before this
      // check is needed.
      assertEquals("window.ValvaDex.setWebViewString(String.fromCharCode(" + rows[i] + "));",
          shadowOf(web).getLastEvaluatedJavascript());
    }
  }

  @Test
  public void anErrorInAHandlerIsShownAndEndsTheApp() {
    // With Bluetooth off, the scan handler fails. The error reaches the user as an alert instead
    // of changing the status.
    shadowOf(adapter).setEnabled(false);
    tap(screen.btnScan);
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bluetooth is off, so scanning cannot start. Switch Bluetooth on.",
        shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    assertEquals("Disconnected", text(screen.lblStatus));
    // The alert's only button ends the app, and the activity is then finishing.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void anEventFromAnotherInstanceUnderABoundNameRunsNothing() {
    // The name btnScan is bound, but the event comes from a different Button. No handler runs, and
    // dispatchEvent returns false.
    assertFalse(screen.dispatchEvent(new Button(screen), "btnScan", "Click", new Object[0]));
    assertEquals("Disconnected", text(screen.lblStatus));
  }

  @Test
  public void anEventUnderAnUnboundNameIsNoLongerDelivered() {
    Button ghost = new Button(screen);
    // An array, so the anonymous Procedure can record the call from inside the effectively final
    // capture.
    boolean[] ran = {false};
    EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
    // ghost is registered with EventDispatcher but not bound in the form environment, so this
    // dispatch is not handled.
    assertFalse(screen.dispatchEvent(ghost, "ghost", "Click", new Object[0]));
    // Binding the name and a handler only after that failed dispatch still does not deliver later
    // taps, as the assert below shows.
    screen.addToFormEnvironment(misc.string$To$Symbol("ghost"), ghost);
    screen.addToFormEnvironment(misc.string$To$Symbol("ghost$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return ran[0] = true;
      }
    });
    tap(ghost);
    assertFalse(ran[0]);
  }

  @Test
  public void aHandlerThatStopsBlocksIsNotHandledAndShowsNoAlert() {
    // Replaces btnScan's bound handler with one that throws StopBlocksExecution, to see how
    // dispatch treats that exception.
    screen.addToFormEnvironment(misc.string$To$Symbol("btnScan$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new StopBlocksExecution();
      }
    });
    // StopBlocksExecution ends the handler without counting as handled, and it raises no error
    // alert.
    assertFalse(screen.dispatchEvent(screen.btnScan, "btnScan", "Click", new Object[0]));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
