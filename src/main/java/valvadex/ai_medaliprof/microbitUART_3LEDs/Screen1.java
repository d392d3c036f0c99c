/*
 * Builds one App Inventor screen that scans for Bluetooth LE devices, connects to a chosen one,
 * toggles three LEDs by writing text commands through the micro:bit UART component, and hands
 * received bytes to a hidden web view as JavaScript. run(CallContext) declares the global
 * variables, form properties, components and event handlers. When the REPL flag is set it applies
 * each one at once; otherwise it queues them in four lists that $define later replays in a fixed
 * order: register events, set form properties, create components, bind globals, run property
 * thunks, then call Initialize. At run time dispatchEvent finds the handler bound under the
 * component and event names in form$Mnenvironment and applies it. The handlers share LED state
 * through the string globals g$red, g$green and g$yellow, and send commands through the procedure
 * stored in p$SendText. The constructor builds the ModuleMethod objects that run binds into the
 * environments, so it must finish before $define runs.
 */
package valvadex.ai_medaliprof.microbitUART_3LEDs;

import android.os.Bundle;

import com.bbc.microbit.profile.Microbit_Uart;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListView;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import edu.mit.appinventor.ble.BluetoothLE;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Screen of a micro:bit app that connects over Bluetooth LE and switches a red, a green and a yellow LED through the
 * UART service.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static handle to the screen instance: run clears it and $define assigns this only after run
   * returns, so anything reading it while run is still declaring things sees null.
   */
  public static Screen1 Screen1;
  /**
   * Procedure objects for the anonymous thunks and helpers. They are static but assigned in the
   * constructor, so each new Screen1 replaces them with methods of its own frame; run hands them
   * to the queueing methods and $define later applies them.
   */
  static ModuleMethod lambda$Fn1 = null;
  static ModuleMethod lambda$Fn10 = null;
  static ModuleMethod lambda$Fn11 = null;
  static ModuleMethod lambda$Fn12 = null;
  static ModuleMethod lambda$Fn13 = null;
  static ModuleMethod lambda$Fn14 = null;
  static ModuleMethod lambda$Fn15 = null;
  static ModuleMethod lambda$Fn16 = null;
  static ModuleMethod lambda$Fn17 = null;
  static ModuleMethod lambda$Fn18 = null;
  static ModuleMethod lambda$Fn19 = null;
  static ModuleMethod lambda$Fn2 = null;
  static ModuleMethod lambda$Fn20 = null;
  static ModuleMethod lambda$Fn21 = null;
  static ModuleMethod lambda$Fn22 = null;
  static ModuleMethod lambda$Fn23 = null;
  static ModuleMethod lambda$Fn24 = null;
  static ModuleMethod lambda$Fn25 = null;
  static ModuleMethod lambda$Fn26 = null;
  static ModuleMethod lambda$Fn27 = null;
  static ModuleMethod lambda$Fn28 = null;
  static ModuleMethod lambda$Fn29 = null;
  static ModuleMethod lambda$Fn3 = null;
  static ModuleMethod lambda$Fn30 = null;
  static ModuleMethod lambda$Fn31 = null;
  static ModuleMethod lambda$Fn32 = null;
  static ModuleMethod lambda$Fn33 = null;
  static ModuleMethod lambda$Fn34 = null;
  static ModuleMethod lambda$Fn35 = null;
  static ModuleMethod lambda$Fn36 = null;
  static ModuleMethod lambda$Fn37 = null;
  static ModuleMethod lambda$Fn38 = null;
  static ModuleMethod lambda$Fn39 = null;
  static ModuleMethod lambda$Fn4 = null;
  static ModuleMethod lambda$Fn40 = null;
  static ModuleMethod lambda$Fn41 = null;
  static ModuleMethod lambda$Fn42 = null;
  static ModuleMethod lambda$Fn43 = null;
  static ModuleMethod lambda$Fn44 = null;
  static ModuleMethod lambda$Fn45 = null;
  static ModuleMethod lambda$Fn46 = null;
  static ModuleMethod lambda$Fn47 = null;
  static ModuleMethod lambda$Fn5 = null;
  static ModuleMethod lambda$Fn6 = null;
  static ModuleMethod lambda$Fn7 = null;
  static ModuleMethod lambda$Fn8 = null;
  static ModuleMethod lambda$Fn9 = null;
  /**
   * Interned symbols, strings, numbers and argument-type lists, filled once by the static
   * initializer. Symbols name components, properties, events, methods and variables for the
   * runtime lookups, and the PairWithPosition lists give the argument types used for coercion; for
   * example, Lit9 is (text text) for the two-part join in the send helper.
   */
  static final SimpleSymbol Lit174;
  static final SimpleSymbol Lit173;
  static final SimpleSymbol Lit172;
  static final SimpleSymbol Lit171;
  static final SimpleSymbol Lit170;
  static final SimpleSymbol Lit169;
  static final SimpleSymbol Lit168;
  static final SimpleSymbol Lit167;
  static final SimpleSymbol Lit166;
  static final SimpleSymbol Lit165;
  static final SimpleSymbol Lit164;
  static final SimpleSymbol Lit163;
  static final SimpleSymbol Lit162;
  static final SimpleSymbol Lit161;
  static final SimpleSymbol Lit160;
  static final FString Lit159;
  static final SimpleSymbol Lit158;
  static final FString Lit157;
  static final FString Lit156;
  static final SimpleSymbol Lit155;
  static final SimpleSymbol Lit154;
  static final FString Lit153;
  static final FString Lit152;
  static final FString Lit151;
  static final SimpleSymbol Lit150;
  static final SimpleSymbol Lit149;
  static final SimpleSymbol Lit148;
  static final SimpleSymbol Lit147;
  static final SimpleSymbol Lit146;
  static final SimpleSymbol Lit145;
  static final SimpleSymbol Lit144;
  static final SimpleSymbol Lit143;
  static final SimpleSymbol Lit16;
  static final PairWithPosition Lit142;
  static final PairWithPosition Lit141;
  static final PairWithPosition Lit140;
  static final PairWithPosition Lit139;
  static final SimpleSymbol Lit138;
  static final SimpleSymbol Lit137;
  static final SimpleSymbol Lit136;
  static final SimpleSymbol Lit135;
  static final SimpleSymbol Lit19;
  static final PairWithPosition Lit134;
  static final SimpleSymbol Lit133;
  static final PairWithPosition Lit132;
  static final SimpleSymbol Lit131;
  static final FString Lit130;
  static final FString Lit129;
  static final FString Lit128;
  static final SimpleSymbol Lit127;
  static final FString Lit126;
  static final FString Lit125;
  static final SimpleSymbol Lit124;
  static final FString Lit123;
  static final SimpleSymbol Lit122;
  static final PairWithPosition Lit121;
  static final PairWithPosition Lit120;
  static final FString Lit119;
  static final SimpleSymbol Lit118;
  static final FString Lit117;
  static final SimpleSymbol Lit116;
  static final PairWithPosition Lit115;
  static final PairWithPosition Lit114;
  static final FString Lit113;
  static final IntNum Lit112;
  static final SimpleSymbol Lit111;
  static final FString Lit110;
  static final SimpleSymbol Lit109;
  static final PairWithPosition Lit108;
  static final SimpleSymbol Lit107;
  static final SimpleSymbol Lit106;
  static final PairWithPosition Lit105;
  static final SimpleSymbol Lit104;
  static final FString Lit103;
  static final SimpleSymbol Lit102;
  static final IntNum Lit101;
  static final SimpleSymbol Lit100;
  static final FString Lit99;
  static final FString Lit98;
  static final IntNum Lit97;
  static final SimpleSymbol Lit96;
  static final SimpleSymbol Lit95;
  static final FString Lit94;
  static final FString Lit93;
  static final IntNum Lit92;
  static final SimpleSymbol Lit91;
  static final SimpleSymbol Lit90;
  static final FString Lit89;
  static final FString Lit88;
  static final IntNum Lit87;
  static final SimpleSymbol Lit86;
  static final SimpleSymbol Lit85;
  static final SimpleSymbol Lit84;
  static final FString Lit83;
  static final FString Lit82;
  static final IntNum Lit81;
  static final SimpleSymbol Lit80;
  static final IntNum Lit79;
  static final SimpleSymbol Lit78;
  static final FString Lit77;
  static final FString Lit76;
  static final FString Lit75;
  static final FString Lit74;
  static final SimpleSymbol Lit73;
  static final FString Lit72;
  static final FString Lit71;
  static final SimpleSymbol Lit70;
  static final FString Lit69;
  static final SimpleSymbol Lit68;
  static final SimpleSymbol Lit67;
  static final FString Lit66;
  static final FString Lit65;
  static final SimpleSymbol Lit64;
  static final SimpleSymbol Lit28;
  static final PairWithPosition Lit63;
  static final SimpleSymbol Lit62;
  static final SimpleSymbol Lit61;
  static final FString Lit60;
  static final FString Lit59;
  static final SimpleSymbol Lit58;
  static final SimpleSymbol Lit57;
  static final FString Lit56;
  static final FString Lit55;
  static final SimpleSymbol Lit54;
  static final SimpleSymbol Lit53;
  static final SimpleSymbol Lit52;
  static final SimpleSymbol Lit51;
  static final SimpleSymbol Lit50;
  static final FString Lit49;
  static final FString Lit48;
  static final FString Lit47;
  static final IntNum Lit46;
  static final SimpleSymbol Lit45;
  static final SimpleSymbol Lit44;
  static final FString Lit43;
  static final SimpleSymbol Lit42;
  static final SimpleSymbol Lit41;
  static final PairWithPosition Lit40;
  static final PairWithPosition Lit39;
  static final SimpleSymbol Lit38;
  static final SimpleSymbol Lit37;
  static final SimpleSymbol Lit36;
  static final PairWithPosition Lit35;
  static final SimpleSymbol Lit34;
  static final SimpleSymbol Lit33;
  static final SimpleSymbol Lit32;
  static final SimpleSymbol Lit31;
  static final SimpleSymbol Lit30;
  static final SimpleSymbol Lit29;
  static final IntNum Lit27;
  static final SimpleSymbol Lit26;
  static final SimpleSymbol Lit25;
  static final SimpleSymbol Lit24;
  static final SimpleSymbol Lit23;
  static final SimpleSymbol Lit22;
  static final SimpleSymbol Lit21;
  static final SimpleSymbol Lit20;
  static final SimpleSymbol Lit18;
  static final SimpleSymbol Lit17;
  static final SimpleSymbol Lit15;
  static final SimpleSymbol Lit14;
  static final SimpleSymbol Lit13;
  static final PairWithPosition Lit12;
  static final PairWithPosition Lit11;
  static final PairWithPosition Lit10;
  static final PairWithPosition Lit9;
  static final SimpleSymbol Lit8;
  static final SimpleSymbol Lit7;
  static final SimpleSymbol Lit6;
  static final SimpleSymbol Lit5;
  static final SimpleSymbol Lit4;
  static final SimpleSymbol Lit3;
  static final SimpleSymbol Lit2;
  static final SimpleSymbol Lit1;
  static final SimpleSymbol Lit0;
  /**
   * Debug flag for the form; run sets it to FALSE before anything else is declared.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * $define fills these component fields by name through SlotSet, so each field name must equal
   * the symbol passed as the component name to addToComponents; run sets each field to null just
   * before declaring it.
   */
  public BluetoothClient BluetoothClient1;
  public BluetoothLE BluetoothLE1;
  public Button Control_green_LED;
  public Button Control_red_LED;
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public HorizontalArrangement HorizontalArrangement3;
  public Label Label1;
  public Label Label4;
  public Label Label5;
  public Label Label6;
  public Microbit_Uart Microbit_Uart1;
  public Notifier Notifier1;
  public WebViewer WebViewer1;
  public Button btStopScan;
  public Button btnConnect;
  public Button btnDisconnect;
  public Button btnScan;
  /**
   * Queue of (container type name init-thunk) lists. addToComponents prepends, so $define reverses
   * the queue to create components in declaration order.
   */
  public LList components$Mnto$Mncreate;
  public Button control_yellow_led;
  /**
   * Queue of (component . event) pairs prepended by addToEvents; $define walks it without
   * reversing, so events are registered in the reverse of the order run queued them.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Queue of Promise objects that wrap form-property thunks; $define reverses it and forces each
   * one before any child component exists.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to this form, its components and its event handlers; dispatchEvent and the
   * component-creation loop in $define both read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Separate environment named Screen1-global-vars, built from the form name plus a suffix, which
   * receives the evaluated values of the queued global variables.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Queue of (variable value-thunk) lists; $define applies each thunk in declaration order and
   * stores the result.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  public Label lblStatus;
  public ListView lvBLE;
  /**
   * One ModuleMethod wrapper per callable member, built in the constructor; the ones run binds
   * into the form environment are what dispatchEvent later applies.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Screen1$PermissionGranted;
  public final ModuleMethod btnScan$Click;
  public final ModuleMethod btStopScan$Click;
  public final ModuleMethod btnConnect$Click;
  public final ModuleMethod btnDisconnect$Click;
  public final ModuleMethod Control_red_LED$Click;
  public final ModuleMethod Control_green_LED$Click;
  public final ModuleMethod control_yellow_led$Click;
  public final ModuleMethod BluetoothLE1$Connected;
  public final ModuleMethod BluetoothLE1$BytesReceived;
  public final ModuleMethod BluetoothLE1$DeviceFound;
  public final ModuleMethod BluetoothLE1$Disconnected;

  static {
    // Each SimpleSymbol goes through readResolve, which returns the shared symbol for that name,
    // so the symbols built here are the same objects the runtime compares against. Assignment
    // order matters: a list literal can only use a symbol field already set above it, such as
    // Lit16 before Lit142, Lit19 before Lit134 or Lit174 before Lit120; otherwise the list would
    // capture null.
    try {
      Lit174 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      Lit173 = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      Lit172 = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      Lit171 = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      Lit170 = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      Lit169 = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit168 = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      Lit167 = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      Lit166 = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      Lit165 = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit164 = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit163 = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit162 = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      Lit161 = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      Lit160 = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      Lit159 = new FString("com.google.appinventor.components.runtime.BluetoothClient");
      Lit158 = (SimpleSymbol) new SimpleSymbol("BluetoothClient1").readResolve();
      Lit157 = new FString("com.google.appinventor.components.runtime.BluetoothClient");
      Lit156 = new FString("com.bbc.microbit.profile.Microbit_Uart");
      Lit155 = (SimpleSymbol) new SimpleSymbol("component").readResolve();
      Lit154 = (SimpleSymbol) new SimpleSymbol("BluetoothDevice").readResolve();
      Lit153 = new FString("com.bbc.microbit.profile.Microbit_Uart");
      Lit152 = new FString("com.google.appinventor.components.runtime.Notifier");
      Lit151 = new FString("com.google.appinventor.components.runtime.Notifier");
      Lit150 = (SimpleSymbol) new SimpleSymbol("Disconnected").readResolve();
      Lit149 = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Disconnected").readResolve();
      Lit148 = (SimpleSymbol) new SimpleSymbol("DeviceFound").readResolve();
      Lit147 = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$DeviceFound").readResolve();
      Lit146 = (SimpleSymbol) new SimpleSymbol("DeviceList").readResolve();
      Lit145 = (SimpleSymbol) new SimpleSymbol("ElementsFromString").readResolve();
      Lit144 = (SimpleSymbol) new SimpleSymbol("BytesReceived").readResolve();
      Lit143 = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$BytesReceived").readResolve();
      Lit16 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Single-element type list (text) used to coerce the one JavaScript string passed to
      // RunJavaScript.
      Lit142 = PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762303);
      // (text text text) for the three-part join that wraps the byte list in a JavaScript call.
      Lit141 = PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762286),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762281),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762275);
      // (text text text) for replace-all: the source text, the substring to find and its
      // replacement.
      Lit140 = PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762245),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762240),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762234);
      // (list) for the list-to-CSV-row conversion of the received bytes.
      Lit139 = PairWithPosition.make((SimpleSymbol) new SimpleSymbol("list").readResolve(), LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          762198);
      Lit138 = (SimpleSymbol) new SimpleSymbol("$byteValues").readResolve();
      Lit137 = (SimpleSymbol) new SimpleSymbol("RunJavaScript").readResolve();
      Lit136 = (SimpleSymbol) new SimpleSymbol("Connected").readResolve();
      Lit135 = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Connected").readResolve();
      Lit19 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      // (text text boolean) for RegisterForBytes: service UUID, characteristic UUID and the FALSE
      // flag passed last.
      Lit134 = PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit19, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          754280),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          754275),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          754269);
      Lit133 = (SimpleSymbol) new SimpleSymbol("RegisterForBytes").readResolve();
      // (text text) for joining the prefix Connected: with the selected list item.
      Lit132 = PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          753823),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          753817);
      Lit131 = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
      Lit130 = new FString("edu.mit.appinventor.ble.BluetoothLE");
      Lit129 = new FString("edu.mit.appinventor.ble.BluetoothLE");
      Lit128 = new FString("com.google.appinventor.components.runtime.WebViewer");
      Lit127 = (SimpleSymbol) new SimpleSymbol("WebViewer1").readResolve();
      Lit126 = new FString("com.google.appinventor.components.runtime.WebViewer");
      Lit125 = new FString("com.google.appinventor.components.runtime.Label");
      Lit124 = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
      Lit123 = new FString("com.google.appinventor.components.runtime.Label");
      Lit122 = (SimpleSymbol) new SimpleSymbol("control_yellow_led$Click").readResolve();
      Lit121 = PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          676235);
      // (any any) for the yail-equal comparison of an LED state with "0". Each LED click handler
      // has its own copy with a different source position; this one belongs to the yellow handler.
      Lit120 = PairWithPosition.make(Lit174,
          PairWithPosition.make(Lit174, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          675993),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          675988);
      Lit119 = new FString("com.google.appinventor.components.runtime.Button");
      Lit118 = (SimpleSymbol) new SimpleSymbol("control_yellow_led").readResolve();
      Lit117 = new FString("com.google.appinventor.components.runtime.Button");
      Lit116 = (SimpleSymbol) new SimpleSymbol("Control_green_LED$Click").readResolve();
      Lit115 = PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          639366);
      Lit114 = PairWithPosition.make(Lit174,
          PairWithPosition.make(Lit174, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          639128),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          639123);
      Lit113 = new FString("com.google.appinventor.components.runtime.Button");
      // ARGB green, kept as an unsigned two-word number
      int[] greenColor = new int[2];
      // With a zero high word the IntNum is the low word read as unsigned: -16711936 + 4294967296
      // = 4278255360.
      greenColor[0] = -16711936;
      Lit112 = IntNum.make(greenColor);
      Lit111 = (SimpleSymbol) new SimpleSymbol("Control_green_LED").readResolve();
      Lit110 = new FString("com.google.appinventor.components.runtime.Button");
      Lit109 = (SimpleSymbol) new SimpleSymbol("Control_red_LED$Click").readResolve();
      Lit108 = PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          594300);
      Lit107 = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
      Lit106 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      Lit105 = PairWithPosition.make(Lit174,
          PairWithPosition.make(Lit174, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          594070),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          594065);
      Lit104 = (SimpleSymbol) new SimpleSymbol("IsDeviceConnected").readResolve();
      Lit103 = new FString("com.google.appinventor.components.runtime.Button");
      Lit102 = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
      // ARGB red
      int[] redColor = new int[2];
      // Same two-word construction: -65536 + 4294967296 = 4294901760, a positive value rather than
      // the negative int.
      redColor[0] = -65536;
      Lit101 = IntNum.make(redColor);
      Lit100 = (SimpleSymbol) new SimpleSymbol("Control_red_LED").readResolve();
      Lit99 = new FString("com.google.appinventor.components.runtime.Button");
      Lit98 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit97 = IntNum.make(2);
      Lit96 = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      Lit95 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement3").readResolve();
      Lit94 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit93 = new FString("com.google.appinventor.components.runtime.Label");
      Lit92 = IntNum.make(40);
      Lit91 = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      Lit90 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      Lit89 = new FString("com.google.appinventor.components.runtime.Label");
      Lit88 = new FString("com.google.appinventor.components.runtime.Label");
      Lit87 = IntNum.make(20);
      Lit86 = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      Lit85 = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      Lit84 = (SimpleSymbol) new SimpleSymbol("Label6").readResolve();
      Lit83 = new FString("com.google.appinventor.components.runtime.Label");
      Lit82 = new FString("com.google.appinventor.components.runtime.ListView");
      // Same low word as the red button background, used as the device list's SelectionColor and
      // built the same two-word way.
      int[] selectionColor = new int[2];
      selectionColor[0] = -65536;
      Lit81 = IntNum.make(selectionColor);
      Lit80 = (SimpleSymbol) new SimpleSymbol("SelectionColor").readResolve();
      // ARGB gray
      int[] grayColor = new int[2];
      // Background of the device list; the zero high word makes the value -7829368 + 4294967296 =
      // 4287137928.
      grayColor[0] = -7829368;
      Lit79 = IntNum.make(grayColor);
      Lit78 = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      Lit77 = new FString("com.google.appinventor.components.runtime.ListView");
      Lit76 = new FString("com.google.appinventor.components.runtime.Label");
      Lit75 = new FString("com.google.appinventor.components.runtime.Label");
      Lit74 = new FString("com.google.appinventor.components.runtime.Label");
      Lit73 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      Lit72 = new FString("com.google.appinventor.components.runtime.Label");
      Lit71 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit70 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
      Lit69 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit68 = (SimpleSymbol) new SimpleSymbol("btnDisconnect$Click").readResolve();
      Lit67 = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
      Lit66 = new FString("com.google.appinventor.components.runtime.Button");
      Lit65 = new FString("com.google.appinventor.components.runtime.Button");
      Lit64 = (SimpleSymbol) new SimpleSymbol("btnConnect$Click").readResolve();
      Lit28 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      Lit63 = PairWithPosition.make(Lit28, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          262331);
      Lit62 = (SimpleSymbol) new SimpleSymbol("SelectionIndex").readResolve();
      Lit61 = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
      Lit60 = new FString("com.google.appinventor.components.runtime.Button");
      Lit59 = new FString("com.google.appinventor.components.runtime.Button");
      Lit58 = (SimpleSymbol) new SimpleSymbol("btStopScan$Click").readResolve();
      Lit57 = (SimpleSymbol) new SimpleSymbol("StopScanning").readResolve();
      Lit56 = new FString("com.google.appinventor.components.runtime.Button");
      Lit55 = new FString("com.google.appinventor.components.runtime.Button");
      Lit54 = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      Lit53 = (SimpleSymbol) new SimpleSymbol("btnScan$Click").readResolve();
      Lit52 = (SimpleSymbol) new SimpleSymbol("lvBLE").readResolve();
      Lit51 = (SimpleSymbol) new SimpleSymbol("StartScanning").readResolve();
      Lit50 = (SimpleSymbol) new SimpleSymbol("BluetoothLE1").readResolve();
      Lit49 = new FString("com.google.appinventor.components.runtime.Button");
      Lit48 = new FString("com.google.appinventor.components.runtime.Button");
      Lit47 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      // Width value shared by all three horizontal arrangements. Unlike the colors it is a small
      // signed integer, so IntNum.make(int) is enough.
      Lit46 = IntNum.make(-2);
      Lit45 = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      Lit44 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      Lit43 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      Lit42 = (SimpleSymbol) new SimpleSymbol("PermissionGranted").readResolve();
      Lit41 = (SimpleSymbol) new SimpleSymbol("Screen1$PermissionGranted").readResolve();
      Lit40 = PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          114917);
      Lit39 = PairWithPosition.make(Lit174,
          PairWithPosition.make(Lit174, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          114809),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          114804);
      Lit38 = (SimpleSymbol) new SimpleSymbol("$permissionName").readResolve();
      Lit37 = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      Lit36 = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      Lit35 = PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          106593);
      Lit34 = (SimpleSymbol) new SimpleSymbol("AskForPermission").readResolve();
      Lit33 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      Lit32 = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      Lit31 = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      Lit30 = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      Lit29 = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      // AlignHorizontal value used for the form, HorizontalArrangement1 and
      // HorizontalArrangement3, always coerced as a number.
      Lit27 = IntNum.make(3);
      Lit26 = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      // Names of the three LED state globals. They only ever hold the strings "0" or "1", and the
      // click handlers compare them with "0".
      Lit25 = (SimpleSymbol) new SimpleSymbol("g$yellow").readResolve();
      Lit24 = (SimpleSymbol) new SimpleSymbol("g$green").readResolve();
      Lit23 = (SimpleSymbol) new SimpleSymbol("g$red").readResolve();
      Lit22 = (SimpleSymbol) new SimpleSymbol("btnConnect").readResolve();
      Lit21 = (SimpleSymbol) new SimpleSymbol("btStopScan").readResolve();
      Lit20 = (SimpleSymbol) new SimpleSymbol("btnDisconnect").readResolve();
      Lit18 = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      Lit17 = (SimpleSymbol) new SimpleSymbol("btnScan").readResolve();
      Lit15 = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      Lit14 = (SimpleSymbol) new SimpleSymbol("lblStatus").readResolve();
      // Name of the global that holds the reset procedure called from Screen1$Initialize and
      // BluetoothLE1$Disconnected.
      Lit13 = (SimpleSymbol) new SimpleSymbol("p$setDisconnected").readResolve();
      Lit12 = PairWithPosition.make(Lit174, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          41173);
      Lit11 = PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          41156),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          41150);
      Lit10 = PairWithPosition.make(Lit174, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          41173);
      Lit9 = PairWithPosition.make(Lit16,
          PairWithPosition.make(Lit16, LList.Empty,
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          41156),
          "/tmp/1694887245066_0.48093643962114496-0/youngandroidproject/../src/valvadex/ai_sampleuser/microbitUART_3LEDs/Screen1.yail",
          41150);
      // Names used by the send helper: the parameter $cmd for the unbound-variable message, the
      // UART component and its write method.
      Lit8 = (SimpleSymbol) new SimpleSymbol("$cmd").readResolve();
      Lit7 = (SimpleSymbol) new SimpleSymbol("WriteRXCharacteristic").readResolve();
      Lit6 = (SimpleSymbol) new SimpleSymbol("Microbit_Uart1").readResolve();
      Lit5 = (SimpleSymbol) new SimpleSymbol("p$SendText").readResolve();
      // Global names of the UART service and characteristic UUID strings, read together in
      // BluetoothLE1$Connected.
      Lit4 = (SimpleSymbol) new SimpleSymbol("g$uartServiceUuid").readResolve();
      Lit3 = (SimpleSymbol) new SimpleSymbol("g$uartCharUuid").readResolve();
      // Name of the global that $define queues last; global lookups in the handlers also pass
      // runtime.$Stthe$Mnnull$Mnvalue$St as their default.
      Lit2 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      Lit1 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      Lit0 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Declares everything the screen needs. Each block tests runtime.$Stthis$Mnis$Mnthe$Mnrepl$St:
   * when it is anything but FALSE, the value, property, component or event is applied to the
   * current form right away and any result is written to the context's consumer; otherwise it is
   * only queued through the add-to methods for $define. Keep the blocks in this order, because
   * outside the REPL a component's container has to be queued before the component, and the queues
   * keep this order once reversed.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // Loads the YAIL runtime module and runs it before any form state is set; a module that is not
    // Runnable fails with WrongType.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runnable;
    try {
      runnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol, so it is called Screen1.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(Lit0), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Screen1 = null;
    form$Mnname$Mnsymbol = Lit0;
    // The four queues start empty on every run, so a second run does not replay the previous
    // declarations.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    // Looks up and runs the runtime module a second time before the declarations start.
    runtimeModule = require.find("com.google.youngandroid.runtime");
    try {
      runnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runnable.run();
    // UUID globals: the REPL branch stores the string directly, while the queued branch stores a
    // thunk that returns the same string.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit3,
          "6e400002-b5a3-f393-e0a9-e50e24dcca9e"), $result);
    } else {
      addToGlobalVars(Lit3, lambda$Fn2);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit4,
          "6e400001-b5a3-f393-e0a9-e50e24dcca9e"), $result);
    } else {
      addToGlobalVars(Lit4, lambda$Fn3);
    }
    // p$SendText holds a procedure, not data. The REPL branch stores the one-argument method
    // lambda$Fn4 directly; the queued branch stores lambda$Fn5, and the variable is bound to
    // whatever lambda$Fn5 returns when $define applies it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit5, lambda$Fn4), $result);
    } else {
      addToGlobalVars(Lit5, lambda$Fn5);
    }
    // p$setDisconnected follows the same pattern: a procedure in the REPL, or a thunk whose result
    // becomes the variable's value.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit13, lambda$Fn7), $result);
    } else {
      addToGlobalVars(Lit13, lambda$Fn8);
    }
    // Each LED starts off as the string "0"; the click handlers switch it between "0" and "1".
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit23, "0"), $result);
    } else {
      addToGlobalVars(Lit23, lambda$Fn10);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit24, "0"), $result);
    } else {
      addToGlobalVars(Lit24, lambda$Fn11);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit25, "0"), $result);
    } else {
      addToGlobalVars(Lit25, lambda$Fn12);
    }
    // Form properties: the REPL branch sets them at once. Otherwise a Promise wrapping lambda$Fn13
    // is queued, and $define forces it after events are registered but before any child component
    // exists.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(Lit0, Lit26, Lit27, Lit28);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit29, "Microbit_UART_3LEDs", Lit16);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit30, "portrait", Lit16);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit31, Boolean.TRUE, Lit19);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit32, "Responsive", Lit16);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Lit0, Lit33, "Basic micro:bit communication with UART",
          Lit16), $result);
    } else {
      addToFormDoAfterCreation(new Promise(lambda$Fn13));
    }
    // Every event handler follows the same two steps: bind the handler ModuleMethod under its
    // component$event symbol, then register the component and event so the form receives it. In
    // the REPL registration is immediate; otherwise $define registers the queued pairs.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit36, Screen1$Initialize);
    } else {
      addToFormEnvironment(Lit36, Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "Initialize");
    } else {
      addToEvents(Lit0, Lit37);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit41, Screen1$PermissionGranted);
    } else {
      addToFormEnvironment(Lit41, Screen1$PermissionGranted);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "PermissionGranted");
    } else {
      addToEvents(Lit0, Lit42);
    }
    // Components: the field is cleared, then the declaration names the container, the type string,
    // the component's own name and its init thunk. The REPL call and the queued call use separate
    // type strings with the same text.
    HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit43, Lit44, lambda$Fn14), $result);
    } else {
      addToComponents(Lit0, Lit47, Lit44, lambda$Fn15);
    }
    btnScan = null;
    // btnScan and the next three buttons name HorizontalArrangement1 (Lit44) as their container,
    // so HorizontalArrangement1 must be queued earlier; $define looks up the container by name
    // when it creates each child.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit44, Lit48, Lit17, lambda$Fn16), $result);
    } else {
      addToComponents(Lit44, Lit49, Lit17, lambda$Fn17);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit53, btnScan$Click);
    } else {
      addToFormEnvironment(Lit53, btnScan$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "btnScan",
          "Click");
    } else {
      addToEvents(Lit17, Lit54);
    }
    btStopScan = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit44, Lit55, Lit21, lambda$Fn18), $result);
    } else {
      addToComponents(Lit44, Lit56, Lit21, lambda$Fn19);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit58, btStopScan$Click);
    } else {
      addToFormEnvironment(Lit58, btStopScan$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "btStopScan", "Click");
    } else {
      addToEvents(Lit21, Lit54);
    }
    btnConnect = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit44, Lit59, Lit22, lambda$Fn20), $result);
    } else {
      addToComponents(Lit44, Lit60, Lit22, lambda$Fn21);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit64, btnConnect$Click);
    } else {
      addToFormEnvironment(Lit64, btnConnect$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "btnConnect", "Click");
    } else {
      addToEvents(Lit22, Lit54);
    }
    btnDisconnect = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit44, Lit65, Lit20, lambda$Fn22), $result);
    } else {
      addToComponents(Lit44, Lit66, Lit20, lambda$Fn23);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit68, btnDisconnect$Click);
    } else {
      addToFormEnvironment(Lit68, btnDisconnect$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "btnDisconnect", "Click");
    } else {
      addToEvents(Lit20, Lit54);
    }
    HorizontalArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit69, Lit70, lambda$Fn24), $result);
    } else {
      addToComponents(Lit0, Lit71, Lit70, lambda$Fn25);
    }
    // Label1 and lblStatus sit inside HorizontalArrangement2, which is queued just above.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit70, Lit72, Lit73, lambda$Fn26), $result);
    } else {
      addToComponents(Lit70, Lit74, Lit73, lambda$Fn27);
    }
    lblStatus = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit70, Lit75, Lit14, lambda$Fn28), $result);
    } else {
      addToComponents(Lit70, Lit76, Lit14, lambda$Fn29);
    }
    lvBLE = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit77, Lit52, lambda$Fn30), $result);
    } else {
      addToComponents(Lit0, Lit82, Lit52, lambda$Fn31);
    }
    Label6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit83, Lit84, lambda$Fn32), $result);
    } else {
      addToComponents(Lit0, Lit88, Lit84, lambda$Fn33);
    }
    Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit89, Lit90, lambda$Fn34), $result);
    } else {
      addToComponents(Lit0, Lit93, Lit90, lambda$Fn35);
    }
    HorizontalArrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit94, Lit95, lambda$Fn36), $result);
    } else {
      addToComponents(Lit0, Lit98, Lit95, lambda$Fn37);
    }
    // The three LED buttons go into HorizontalArrangement3, queued just above them.
    Control_red_LED = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit95, Lit99, Lit100, lambda$Fn38), $result);
    } else {
      addToComponents(Lit95, Lit103, Lit100, lambda$Fn39);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit109, Control_red_LED$Click);
    } else {
      addToFormEnvironment(Lit109, Control_red_LED$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "Control_red_LED", "Click");
    } else {
      addToEvents(Lit100, Lit54);
    }
    Control_green_LED = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit95, Lit110, Lit111, lambda$Fn40), $result);
    } else {
      addToComponents(Lit95, Lit113, Lit111, lambda$Fn41);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit116, Control_green_LED$Click);
    } else {
      addToFormEnvironment(Lit116, Control_green_LED$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "Control_green_LED", "Click");
    } else {
      addToEvents(Lit111, Lit54);
    }
    control_yellow_led = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit95, Lit117, Lit118, lambda$Fn42), $result);
    } else {
      addToComponents(Lit95, Lit119, Lit118, lambda$Fn43);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit122, control_yellow_led$Click);
    } else {
      addToFormEnvironment(Lit122, control_yellow_led$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "control_yellow_led", "Click");
    } else {
      addToEvents(Lit118, Lit54);
    }
    Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE as the init thunk means no property setup, and $define skips FALSE entries
      // when it runs init thunks. BluetoothLE1, Notifier1 and BluetoothClient1 are declared the
      // same way.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit123, Lit124, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit125, Lit124, Boolean.FALSE);
    }
    WebViewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit126, Lit127, lambda$Fn44), $result);
    } else {
      addToComponents(Lit0, Lit128, Lit127, lambda$Fn45);
    }
    // BluetoothLE1 is declared before Microbit_Uart1, whose init thunk looks BluetoothLE1 up by
    // name.
    BluetoothLE1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit129, Lit50, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit130, Lit50, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit135, BluetoothLE1$Connected);
    } else {
      addToFormEnvironment(Lit135, BluetoothLE1$Connected);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "BluetoothLE1", "Connected");
    } else {
      addToEvents(Lit50, Lit136);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit143, BluetoothLE1$BytesReceived);
    } else {
      addToFormEnvironment(Lit143, BluetoothLE1$BytesReceived);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "BluetoothLE1", "BytesReceived");
    } else {
      addToEvents(Lit50, Lit144);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit147, BluetoothLE1$DeviceFound);
    } else {
      addToFormEnvironment(Lit147, BluetoothLE1$DeviceFound);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "BluetoothLE1", "DeviceFound");
    } else {
      addToEvents(Lit50, Lit148);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit149, BluetoothLE1$Disconnected);
    } else {
      addToFormEnvironment(Lit149, BluetoothLE1$Disconnected);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "BluetoothLE1", "Disconnected");
    } else {
      addToEvents(Lit50, Lit150);
    }
    Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit151, Lit106, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit152, Lit106, Boolean.FALSE);
    }
    Microbit_Uart1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit153, Lit6, lambda$Fn46), $result);
    } else {
      addToComponents(Lit0, Lit156, Lit6, lambda$Fn47);
    }
    BluetoothClient1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit157, Lit158, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, Lit159, Lit158, Boolean.FALSE);
    }
    // Hands control to the runtime once all declarations are in place.
    runtime.initRuntime();
  }

  /**
   * Returns the same string that the REPL branch of run stores under g$uartCharUuid.
   */
  static String lambda3() {
    return "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
  }

  /**
   * Returns the same string that the REPL branch of run stores under g$uartServiceUuid.
   */
  static String lambda4() {
    return "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
  }

  /**
   * Sends a command to the micro:bit. It appends # to the command text, so red_on becomes red_on#,
   * and passes that single string to Microbit_Uart1.WriteRXCharacteristic, coerced as any. If $cmd
   * is a Package instance, the method calls signalRuntimeError with an Unbound Variable message
   * instead of sending anything. The LED handlers reach this method through the p$SendText global.
   */
  static Object lambda5(Object $cmd) throws Throwable {
    return runtime.callComponentMethod(Lit6, Lit7,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
        LList.list2($cmd instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
        runtime.getDisplayRepresentation(Lit8), " is not bound in the current context"), "Unbound Variable")
        : $cmd, "#"), Lit9, "join")), Lit10);
  }

  /**
   * Returns the one-argument procedure lambda$Fn6 itself rather than calling it, so when $define
   * applies a global-variable thunk, the variable ends up bound to a procedure.
   */
  static Procedure lambda6() {
    return lambda$Fn6;
  }

  /**
   * Same send logic as lambda5, using its own type-list literals Lit11 and Lit12, so both bindings
   * of p$SendText produce the same # terminated write.
   */
  static Object lambda7(Object $cmd) throws Throwable {
    return runtime.callComponentMethod(Lit6, Lit7,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
        LList.list2($cmd instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
        runtime.getDisplayRepresentation(Lit8), " is not bound in the current context"), "Unbound Variable")
        : $cmd, "#"), Lit11, "join")), Lit12);
  }

  /**
   * Resets the screen to the disconnected layout: the status text reads Disconnected, and btnScan
   * is the only one of the four connection buttons left visible. Screen1$Initialize and
   * BluetoothLE1$Disconnected both reach it through p$setDisconnected, so any visibility changed
   * by scanning or connecting is undone.
   */
  static Object lambda10() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit14, Lit15, "Disconnected", Lit16);
    runtime.setAndCoerceProperty$Ex(Lit17, Lit18, Boolean.TRUE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit20, Lit18, Boolean.FALSE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit21, Lit18, Boolean.FALSE, Lit19);
    return runtime.setAndCoerceProperty$Ex(Lit22, Lit18, Boolean.FALSE, Lit19);
  }

  /**
   * Same reset steps as lambda10; a change to the disconnected layout has to be made in both.
   */
  static Object lambda8() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit14, Lit15, "Disconnected", Lit16);
    runtime.setAndCoerceProperty$Ex(Lit17, Lit18, Boolean.TRUE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit20, Lit18, Boolean.FALSE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit21, Lit18, Boolean.FALSE, Lit19);
    return runtime.setAndCoerceProperty$Ex(Lit22, Lit18, Boolean.FALSE, Lit19);
  }

  /**
   * Returns the procedure lambda$Fn9 itself, so the global it initializes holds a callable reset
   * procedure.
   */
  static Procedure lambda9() {
    return lambda$Fn9;
  }

  /**
   * Initial "0" for an LED state variable, matching what the REPL branch stores for g$red, g$green
   * and g$yellow.
   */
  static String lambda11() {
    return "0";
  }

  /**
   * Same initial off state as lambda11.
   */
  static String lambda12() {
    return "0";
  }

  /**
   * Same initial off state as lambda11.
   */
  static String lambda13() {
    return "0";
  }

  /**
   * Form property thunk with the same six settings as the REPL branch: AlignHorizontal is coerced
   * as a number, ShowListsAsJson as a boolean, and the rest as text.
   */
  static Object lambda14() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit0, Lit26, Lit27, Lit28);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit29, "Microbit_UART_3LEDs", Lit16);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit30, "portrait", Lit16);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit31, Boolean.TRUE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit32, "Responsive", Lit16);
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit33, "Basic micro:bit communication with UART", Lit16);
  }

  /**
   * Runs when the screen starts. It asks the form for BLUETOOTH_CONNECT, then applies the
   * p$setDisconnected procedure with no arguments so the buttons start in the scan-only state.
   * setThisForm comes first so the current-form lookups that follow resolve against this screen.
   */
  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(Lit0, Lit34, LList.list1("BLUETOOTH_CONNECT"), Lit35);
    return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit13,
        runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * The permission name is sanitized before comparison. Any name other than BLUETOOTH_CONNECT
   * yields Values.empty, so the chain ends after one extra request: granting BLUETOOTH_CONNECT
   * requests BLUETOOTH_SCAN, and when that grant arrives here it does nothing further.
   */
  public Object Screen1$PermissionGranted(Object $permissionName) throws Throwable {
    Object permissionName = runtime.sanitizeComponentData($permissionName);
    runtime.setThisForm();
    // once the connect permission is granted, ask for the scan permission
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(permissionName instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
        runtime.getDisplayRepresentation(Lit38), " is not bound in the current context"), "Unbound Variable")
        : permissionName, "BLUETOOTH_CONNECT"), Lit39, "=") != Boolean.FALSE
        ? runtime.callComponentMethod(Lit0, Lit34, LList.list1("BLUETOOTH_SCAN"), Lit40) : Values.empty;
  }

  /**
   * Init thunk for HorizontalArrangement1: AlignHorizontal 3 and the shared Width value, both
   * coerced as numbers.
   */
  static Object lambda15() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit44, Lit26, Lit27, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit44, Lit45, Lit46, Lit28);
  }

  /**
   * Same settings as lambda15.
   */
  static Object lambda16() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit44, Lit26, Lit27, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit44, Lit45, Lit46, Lit28);
  }

  /**
   * Sets the scan button's caption to Scan.
   */
  static Object lambda17() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit17, Lit15, "Scan", Lit16);
  }

  static Object lambda18() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit17, Lit15, "Scan", Lit16);
  }

  /**
   * Starts a BLE scan, reports Scanning, and shows the device list and the stop button. Found
   * devices arrive through BluetoothLE1$DeviceFound, which refills lvBLE; btnConnect stays hidden
   * until the scan is stopped.
   */
  public Object btnScan$Click() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(Lit50, Lit51, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(Lit14, Lit15, "Scanning", Lit16);
    runtime.setAndCoerceProperty$Ex(Lit52, Lit18, Boolean.TRUE, Lit19);
    return runtime.setAndCoerceProperty$Ex(Lit21, Lit18, Boolean.TRUE, Lit19);
  }

  /**
   * Sets the stop button's caption to Stop Scan.
   */
  static Object lambda19() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit21, Lit15, "Stop Scan", Lit16);
  }

  static Object lambda20() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit21, Lit15, "Stop Scan", Lit16);
  }

  /**
   * Stops the scan and shows btnConnect, so connecting is only offered after a stopped scan; the
   * device list and the stop button stay visible.
   */
  public Object btStopScan$Click() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(Lit50, Lit57, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(Lit14, Lit15, "Stopped Scanning", Lit16);
    return runtime.setAndCoerceProperty$Ex(Lit22, Lit18, Boolean.TRUE, Lit19);
  }

  /**
   * Sets the connect button's caption to Connect.
   */
  static Object lambda21() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit22, Lit15, "Connect", Lit16);
  }

  static Object lambda22() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit22, Lit15, "Connect", Lit16);
  }

  /**
   * Stops scanning again, then connects to the device at lvBLE.SelectionIndex, coerced as a
   * number; that list was filled from BluetoothLE1.DeviceList in DeviceFound. Only the status
   * changes here, and the layout switches when BluetoothLE1$Connected fires.
   */
  public Object btnConnect$Click() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(Lit50, Lit57, LList.Empty, LList.Empty);
    runtime.callComponentMethod(Lit50, Lit61, LList.list1(runtime.getProperty$1(Lit52, Lit62)), Lit63);
    return runtime.setAndCoerceProperty$Ex(Lit14, Lit15, "Connecting", Lit16);
  }

  /**
   * Sets the disconnect button's caption to Disconnect.
   */
  static Object lambda23() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit20, Lit15, "Disconnect", Lit16);
  }

  static Object lambda24() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit20, Lit15, "Disconnect", Lit16);
  }

  /**
   * Only asks BluetoothLE1 to disconnect; the layout reset happens in BluetoothLE1$Disconnected.
   * The LED state globals keep their last values, so after a reconnect each button continues its
   * toggle from where it stopped.
   */
  public Object btnDisconnect$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Lit50, Lit67, LList.Empty, LList.Empty);
  }

  /**
   * HorizontalArrangement2 gets only the shared Width value.
   */
  static Object lambda25() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit70, Lit45, Lit46, Lit28);
  }

  static Object lambda26() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit70, Lit45, Lit46, Lit28);
  }

  /**
   * Label1 shows the fixed prefix Status: next to lblStatus, which the handlers overwrite.
   */
  static Object lambda27() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit73, Lit15, "Status: ", Lit16);
  }

  static Object lambda28() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit73, Lit15, "Status: ", Lit16);
  }

  /**
   * Initial status placeholder, shown until a handler or the reset procedure replaces it.
   */
  static Object lambda29() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit14, Lit15, " --", Lit16);
  }

  static Object lambda30() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit14, Lit15, " --", Lit16);
  }

  /**
   * Device list colors: the gray background Lit79 and the selection color Lit81, both two-word
   * IntNums coerced as numbers.
   */
  static Object lambda31() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit52, Lit78, Lit79, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit52, Lit80, Lit81, Lit28);
  }

  static Object lambda32() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit52, Lit78, Lit79, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit52, Lit80, Lit81, Lit28);
  }

  /**
   * Title label: bold, font size 20, fixed text.
   */
  static Object lambda33() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit84, Lit85, Boolean.TRUE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit84, Lit86, Lit87, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit84, Lit15, "Control LEDs with Smartphone", Lit16);
  }

  static Object lambda34() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit84, Lit85, Boolean.TRUE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit84, Lit86, Lit87, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit84, Lit15, "Control LEDs with Smartphone", Lit16);
  }

  /**
   * Label4 gets only a Height of 40 and no text.
   */
  static Object lambda35() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit90, Lit91, Lit92, Lit28);
  }

  static Object lambda36() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit90, Lit91, Lit92, Lit28);
  }

  /**
   * LED row: AlignHorizontal 3, AlignVertical 2 and the shared Width.
   */
  static Object lambda37() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit95, Lit26, Lit27, Lit28);
    runtime.setAndCoerceProperty$Ex(Lit95, Lit96, Lit97, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit95, Lit45, Lit46, Lit28);
  }

  static Object lambda38() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit95, Lit26, Lit27, Lit28);
    runtime.setAndCoerceProperty$Ex(Lit95, Lit96, Lit97, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit95, Lit45, Lit46, Lit28);
  }

  /**
   * Red LED button: red background, bold, and the image red_led_on.jpg. The click handler never
   * changes the image, so it stays the same whatever the LED state is.
   */
  static Object lambda39() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit100, Lit78, Lit101, Lit28);
    runtime.setAndCoerceProperty$Ex(Lit100, Lit85, Boolean.TRUE, Lit19);
    return runtime.setAndCoerceProperty$Ex(Lit100, Lit102, "red_led_on.jpg", Lit16);
  }

  static Object lambda40() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit100, Lit78, Lit101, Lit28);
    runtime.setAndCoerceProperty$Ex(Lit100, Lit85, Boolean.TRUE, Lit19);
    return runtime.setAndCoerceProperty$Ex(Lit100, Lit102, "red_led_on.jpg", Lit16);
  }

  /**
   * Acts only when BluetoothLE1.IsDeviceConnected is not FALSE; otherwise it shows a Connect
   * first! alert and leaves g$red unchanged. When connected it toggles: with g$red at "0" it sends
   * red_on, which the send procedure writes as red_on#, then stores "1"; the next click sees "1",
   * sends red_off and stores "0". The state is written only after the send call returns, so a send
   * that throws leaves it unchanged.
   */
  public Object Control_red_LED$Click() throws Throwable {
    runtime.setThisForm();
    Object result;
    if (runtime.getProperty$1(Lit50, Lit104) != Boolean.FALSE) {
      // toggle: "0" means the LED is off
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit23, runtime.$Stthe$Mnnull$Mnvalue$St),
          "0"), Lit105, "=") != Boolean.FALSE) {
        // Applies the procedure stored in p$SendText to the command text; the lookup falls back to
        // the null value if that global is unbound.
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5,
            runtime.$Stthe$Mnnull$Mnvalue$St), "red_on");
        // Rebinding the global in the current form environment is how the new toggle state is
        // saved for the next click.
        result = runtime.addGlobalVarToCurrentFormEnvironment(Lit23, "1");
      } else {
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5,
            runtime.$Stthe$Mnnull$Mnvalue$St), "red_off");
        result = runtime.addGlobalVarToCurrentFormEnvironment(Lit23, "0");
      }
    } else {
      result = runtime.callComponentMethod(Lit106, Lit107, LList.list1("Connect first!"), Lit108);
    }
    return result;
  }

  /**
   * Green LED button: green background from the two-word constant and the image green_led_on.jpg;
   * unlike the red button, it sets no FontBold.
   */
  static Object lambda41() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit111, Lit78, Lit112, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit111, Lit102, "green_led_on.jpg", Lit16);
  }

  static Object lambda42() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Lit111, Lit78, Lit112, Lit28);
    return runtime.setAndCoerceProperty$Ex(Lit111, Lit102, "green_led_on.jpg", Lit16);
  }

  /**
   * Same connection check and toggle as the red button, applied to g$green with green_on and
   * green_off.
   */
  public Object Control_green_LED$Click() throws Throwable {
    runtime.setThisForm();
    Object result;
    if (runtime.getProperty$1(Lit50, Lit104) != Boolean.FALSE) {
      // Only the exact string "0" counts as off; any other value, including "1", takes the else
      // branch and sends green_off.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit24, runtime.$Stthe$Mnnull$Mnvalue$St),
          "0"), Lit114, "=") != Boolean.FALSE) {
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5,
            runtime.$Stthe$Mnnull$Mnvalue$St), "green_on");
        result = runtime.addGlobalVarToCurrentFormEnvironment(Lit24, "1");
      } else {
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5,
            runtime.$Stthe$Mnnull$Mnvalue$St), "green_off");
        result = runtime.addGlobalVarToCurrentFormEnvironment(Lit24, "0");
      }
    } else {
      result = runtime.callComponentMethod(Lit106, Lit107, LList.list1("Connect first!"), Lit115);
    }
    return result;
  }

  /**
   * Yellow LED button: only the image yellow_led_on.jpg, with no background color or bold.
   */
  static Object lambda43() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit118, Lit102, "yellow_led_on.jpg", Lit16);
  }

  static Object lambda44() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit118, Lit102, "yellow_led_on.jpg", Lit16);
  }

  /**
   * Same connection check and toggle as the other two buttons, applied to g$yellow with yellow_on
   * and yellow_off; when not connected it shows the same Connect first! alert.
   */
  public Object control_yellow_led$Click() throws Throwable {
    runtime.setThisForm();
    Object result;
    if (runtime.getProperty$1(Lit50, Lit104) != Boolean.FALSE) {
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit25, runtime.$Stthe$Mnnull$Mnvalue$St),
          "0"), Lit120, "=") != Boolean.FALSE) {
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5,
            runtime.$Stthe$Mnnull$Mnvalue$St), "yellow_on");
        result = runtime.addGlobalVarToCurrentFormEnvironment(Lit25, "1");
      } else {
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5,
            runtime.$Stthe$Mnnull$Mnvalue$St), "yellow_off");
        result = runtime.addGlobalVarToCurrentFormEnvironment(Lit25, "0");
      }
    } else {
      result = runtime.callComponentMethod(Lit106, Lit107, LList.list1("Connect first!"), Lit121);
    }
    return result;
  }

  /**
   * Keeps WebViewer1 hidden; it only serves as the target of RunJavaScript in
   * BluetoothLE1$BytesReceived.
   */
  static Object lambda45() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit127, Lit18, Boolean.FALSE, Lit19);
  }

  static Object lambda46() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit127, Lit18, Boolean.FALSE, Lit19);
  }

  /**
   * Fires after a Connect succeeds. It shows Connected: followed by lvBLE.Selection; for example,
   * a selected item abc gives Connected: abc. It then hides the device list and the scan, connect
   * and stop buttons, shows btnDisconnect, and finally registers for bytes using the service UUID
   * and then the characteristic UUID read from the two globals.
   */
  public Object BluetoothLE1$Connected() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(Lit14, Lit15,
        runtime.callYailPrimitive(strings.string$Mnappend,
        LList.list2("Connected: ", runtime.getProperty$1(Lit52, Lit131)), Lit132, "join"), Lit16);
    runtime.setAndCoerceProperty$Ex(Lit52, Lit18, Boolean.FALSE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit20, Lit18, Boolean.TRUE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit17, Lit18, Boolean.FALSE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit22, Lit18, Boolean.FALSE, Lit19);
    runtime.setAndCoerceProperty$Ex(Lit21, Lit18, Boolean.FALSE, Lit19);
    return runtime.callComponentMethod(Lit50, Lit133,
        LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit4, runtime.$Stthe$Mnnull$Mnvalue$St),
        runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.FALSE),
        Lit134);
  }

  /**
   * Turns the received byte list into a JavaScript call for the hidden web view. Example: bytes 72
   * and 105 become a CSV row such as 72,105, replace-all removes any double quotes, and the joined
   * script ends in String.fromCharCode(72,105)); which RunJavaScript evaluates. If byteValues is a
   * Package instance, an Unbound Variable runtime error is raised instead.
   */
  public Object BluetoothLE1$BytesReceived(Object $serviceUuid, Object $characteristicUuid, Object $byteValues)
      throws Throwable {
    runtime.sanitizeComponentData($serviceUuid);
    runtime.sanitizeComponentData($characteristicUuid);
    Object byteValues = runtime.sanitizeComponentData($byteValues);
    runtime.setThisForm();
    // hands the received bytes to the web viewer as a string built from their char codes
    return runtime.callComponentMethod(Lit127, Lit137,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
        LList.list3("window.ValvaDex.setWebViewString(String.fromCharCode(",
        runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall,
        LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnto$Mncsv$Mnrow,
        LList.list1(byteValues instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
        runtime.getDisplayRepresentation(Lit138), " is not bound in the current context"), "Unbound Variable")
        : byteValues), Lit139, "list to csv row"), "\"", ""), Lit140, "replace all"), "));"), Lit141, "join")),
        Lit142);
  }

  /**
   * Runs on every found device and replaces the whole lvBLE content by copying
   * BluetoothLE1.DeviceList, coerced as text, into ElementsFromString. Because the list is
   * replaced rather than appended to, the index that btnConnect reads refers to this latest list.
   */
  public Object BluetoothLE1$DeviceFound() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Lit52, Lit145, runtime.getProperty$1(Lit50, Lit146), Lit16);
  }

  /**
   * Calls the p$setDisconnected procedure on every Disconnected event, including the one that
   * follows btnDisconnect, which restores the scan-only layout.
   */
  public Object BluetoothLE1$Disconnected() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit13,
        runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Init thunk for Microbit_Uart1: sets its BluetoothDevice property to the BluetoothLE1 object
   * found by name in the current form environment, coerced as a component. In $define every
   * component is created before any init thunk runs, so BluetoothLE1 is already bound when this
   * runs there.
   */
  static Object lambda47() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit6, Lit154, runtime.lookupInCurrentFormEnvironment(Lit50), Lit155);
  }

  /**
   * Same binding as lambda47.
   */
  static Object lambda48() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit6, Lit154, runtime.lookupInCurrentFormEnvironment(Lit50), Lit155);
  }

  /**
   * dispatchGenericEvent uses this to build handler names; for example, a Button instance gives
   * Button. A null argument throws NullPointerException.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Classic mode is switched on before super.onCreate, so it is already in effect while the base
   * form is created.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Formats a log line, then binds name in the form environment; $define uses this to bind the
   * form itself and then each created component.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Returns default$Mnvalue when the environment has not been built yet or when name is unbound,
   * so callers get the default instead of an exception.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name)
        ? form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Expects form$Mnenvironment to be set already. dispatchEvent calls it first to choose between
   * running a handler and unregistering the event.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Stores one evaluated global value in global$Mnvar$Mnenvironment, logging it first just like
   * addToFormEnvironment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair; because cons makes an improper pair, $define reads the
   * event with cdr rather than cadr.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element list; $define reads the container with car, the type with cadr, the
   * name with caddr and the init thunk with cadddr, so this element order is fixed.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname,
      Object init$Mnthunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), components$Mnto$Mncreate);
  }

  /**
   * Prepends (var thunk); $define reverses the queue so variables are evaluated in the order run
   * declared them.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a Promise; $define reverses the queue and forces each entry.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's string form, or null for a null error, to RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Calls getMessage on the exception through Kawa's named-part lookup, then shows a runtime error
   * alert. The alert title is the error type for a YailRuntimeError and Runtime Error for any
   * other throwable, and it offers an End Application button. Any failure inside is rethrown
   * unchecked through rethrow$.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit1));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Entry point for component events. It returns false when the name is no longer bound here (and
   * also removes the delegation), when the bound object is not the sending component, or when the
   * handler ends with any throwable. Example: a click on btnScan looks up the symbol btnScan,
   * finds the same Button, gets the handler from lookupHandler and applies it.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args) {
    boolean handled = true;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject)) {
      // Identity comparison: a different object bound under the same name does not receive this
      // component's events.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The args array becomes a Scheme list starting at index 0, so the handler receives
          // every event argument, for example three for BytesReceived.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (StopBlocksExecution execution) {
          // A handler that stops block execution ends quietly, with no alert, but the event still
          // counts as unhandled.
          handled = false;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // PermissionDenied is reported unless the form itself raised the exception while
          // handling its own PermissionNeeded event; that one case goes to the error alert
          // instead.
          if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          handled = false;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // An event for a name that is not bound here is unregistered, so the form stops receiving
      // it.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Runs a handler for any component of a class, bound under any$, the class simple name, $ and
   * the event name; for example, a button click looks for any$Button$Click. The handler receives
   * the component, whether no specific handler already handled the event, and the event arguments.
   * None of the names bound by run or $define start with any$, so outside the REPL the lookup
   * returns FALSE and nothing runs.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(componentObject), "$", eventName));
    Object handler = lookupInFormEnvironment(handler$Mnsymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler,
            lists.cons(componentObject,
            lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution execution) {
      } catch (PermissionException exception) {
        exception.printStackTrace();
        if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Null names become null strings before EventDispatcher builds the full event name; the result
   * is FALSE when nothing is bound under it. The handlers bound in run use names such as
   * btnScan$Click.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Builds the screen from the queues that run filled. The order is fixed: run, bind this form
   * under Screen1, register events, force the property promises, create each component and bind it
   * to both its field and the form environment, evaluate the globals, run init thunks, then call
   * callInitialize on each component. Init thunks read other components by name, so they must come
   * after creation. An Exception from run is shown and the steps continue; a YailRuntimeError in
   * the later steps is shown and stops the rest.
   */
  @Override
  public void $define() {
    try {
      // Makes Scheme the default Kawa language before run declares anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Screen1 = this;
      // Binding the form under its own name lets components whose container is Lit0 find it during
      // creation.
      addToFormEnvironment(Lit0, this);
      LList events = events$Mnto$Mnregister;
      Pair pair;
      // Registers each queued pair with EventDispatcher so the form receives those events; a list
      // cell that is not a Pair raises WrongType.
      for (Object o = events; o != LList.Empty; o = pair.getCdr()) {
        try {
          pair = (Pair) o;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, o);
        }
        Object event$Mninfo = pair.getCar();
        Object componentName = lists.car.apply1(event$Mninfo);
        Object eventName = lists.cdr.apply1(event$Mninfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by all three component loops, so creation, init thunks and
        // Initialize calls all follow declaration order.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // Queued after the reverse above, so it ends up at the head of the global-variable queue
        // and, once that queue is reversed, is evaluated after every declared global.
        addToGlobalVars(Lit2, lambda$Fn1);
        Pair pair1;
        for (Object o = lists.reverse(form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = pair1.getCdr()) {
          try {
            pair1 = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          // Forces each property promise in declaration order; here that sets the form's own
          // properties.
          misc.force(pair1.getCar());
        }
        LList component$Mndescriptors = components;
        Pair pair2;
        for (Object o = component$Mndescriptors; o != LList.Empty; o = pair2.getCdr()) {
          try {
            pair2 = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object component$Mninfo = pair2.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object containerName = lists.car.apply1(component$Mninfo);
          Symbol symbol;
          try {
            symbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound: Screen1 from the step above, or an arrangement
          // created earlier in this same loop.
          Object component$Mncontainer = lookupInFormEnvironment(symbol);
          // Invoke.make instantiates the class named by the type string, passing the container as
          // the constructor argument; for example, a Button placed inside HorizontalArrangement1.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // SlotSet writes the public field whose name equals the component name, so every
          // declared name needs a matching field.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol symbol1;
          try {
            symbol1 = (Symbol) component$Mnname;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(symbol1, component$Mnobject);
        }
        // Reversal restores declaration order: UUIDs, send procedure, reset procedure, LED states,
        // then *the-null-value*.
        LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
        Pair pair3;
        for (Object o = var$Mnval$Mnpairs; o != LList.Empty; o = pair3.getCdr()) {
          try {
            pair3 = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object var$Mnval = pair3.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol symbol;
          try {
            symbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each thunk is applied with no arguments and its result is stored; for p$SendText and
          // p$setDisconnected the stored result is itself a procedure.
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        component$Mndescriptors = components;
        Pair pair4;
        for (Object o = component$Mndescriptors; o != LList.Empty; o = pair4.getCdr()) {
          try {
            pair4 = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object component$Mninfo = pair4.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          // FALSE marks a component without property setup, such as BluetoothLE1 or Notifier1.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair pair5;
        for (Object o = component$Mndescriptors; o != LList.Empty; o = pair5.getCdr()) {
          try {
            pair5 = (Pair) o;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, o);
          }
          Object component$Mninfo = pair5.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          // Reads each component back from its field by name and passes it to callInitialize,
          // after every component's properties are set.
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
        return;
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Joins any number of symbols into one symbol by name. Each argument becomes its string, the
   * strings are collected in reverse, put back in order with reverseInPlace and string-appended;
   * for example, btnScan, $ and Click give the symbol btnScan$Click. A non-symbol argument raises
   * WrongType for symbol->string.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray) throws Throwable {
    LList list = LList.Empty;
    Object arg0 = LList.makeList(argsArray, 0);
    while (arg0 != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) arg0;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, arg0);
      }
      arg0 = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      list = Pair.make(misc.symbol$To$String(symbol), list);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list));
    CharSequence sequence;
    try {
      sequence = (CharSequence) joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(sequence);
  }

  static Object lambda2() {
    return null;
  }

  /**
   * Registers the module and builds one frame shared by every ModuleMethod, each with its own
   * selector number. The last argument packs arity as maximum arguments times 4096 plus minimum:
   * 8193 = 2*4096+1 lets lookup-in-form-environment take one or two arguments, matching its two
   * overloads, and 12291 gives BytesReceived exactly three. These fields must exist before
   * $define, because run passes them into the environments.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, Lit160, 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, Lit161, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, Lit162, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Lit163, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, Lit164, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, Lit165, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, Lit166, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, Lit167, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, Lit168, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, Lit169, 4097);
    send$Mnerror = new ModuleMethod(frame, 13, Lit170, 4097);
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, Lit171, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, Lit172, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 17, Lit173, 8194);
    lambda$Fn1 = new ModuleMethod(frame, 18, null, 0);
    lambda$Fn1.setProperty("source-location", "/tmp/runtime5611351216234412513.scm:634");
    $define = new ModuleMethod(frame, 19, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 21, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 22, null, 4097);
    lambda$Fn6 = new ModuleMethod(frame, 23, null, 4097);
    lambda$Fn5 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 25, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 26, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 27, null, 0);
    lambda$Fn10 = new ModuleMethod(frame, 28, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn12 = new ModuleMethod(frame, 30, null, 0);
    lambda$Fn13 = new ModuleMethod(frame, 31, null, 0);
    Screen1$Initialize = new ModuleMethod(frame, 32, Lit36, 0);
    Screen1$PermissionGranted = new ModuleMethod(frame, 33, Lit41, 4097);
    lambda$Fn14 = new ModuleMethod(frame, 34, null, 0);
    lambda$Fn15 = new ModuleMethod(frame, 35, null, 0);
    lambda$Fn16 = new ModuleMethod(frame, 36, null, 0);
    lambda$Fn17 = new ModuleMethod(frame, 37, null, 0);
    btnScan$Click = new ModuleMethod(frame, 38, Lit53, 0);
    lambda$Fn18 = new ModuleMethod(frame, 39, null, 0);
    lambda$Fn19 = new ModuleMethod(frame, 40, null, 0);
    btStopScan$Click = new ModuleMethod(frame, 41, Lit58, 0);
    lambda$Fn20 = new ModuleMethod(frame, 42, null, 0);
    lambda$Fn21 = new ModuleMethod(frame, 43, null, 0);
    btnConnect$Click = new ModuleMethod(frame, 44, Lit64, 0);
    lambda$Fn22 = new ModuleMethod(frame, 45, null, 0);
    lambda$Fn23 = new ModuleMethod(frame, 46, null, 0);
    btnDisconnect$Click = new ModuleMethod(frame, 47, Lit68, 0);
    lambda$Fn24 = new ModuleMethod(frame, 48, null, 0);
    lambda$Fn25 = new ModuleMethod(frame, 49, null, 0);
    lambda$Fn26 = new ModuleMethod(frame, 50, null, 0);
    lambda$Fn27 = new ModuleMethod(frame, 51, null, 0);
    lambda$Fn28 = new ModuleMethod(frame, 52, null, 0);
    lambda$Fn29 = new ModuleMethod(frame, 53, null, 0);
    lambda$Fn30 = new ModuleMethod(frame, 54, null, 0);
    lambda$Fn31 = new ModuleMethod(frame, 55, null, 0);
    lambda$Fn32 = new ModuleMethod(frame, 56, null, 0);
    lambda$Fn33 = new ModuleMethod(frame, 57, null, 0);
    lambda$Fn34 = new ModuleMethod(frame, 58, null, 0);
    lambda$Fn35 = new ModuleMethod(frame, 59, null, 0);
    lambda$Fn36 = new ModuleMethod(frame, 60, null, 0);
    lambda$Fn37 = new ModuleMethod(frame, 61, null, 0);
    lambda$Fn38 = new ModuleMethod(frame, 62, null, 0);
    lambda$Fn39 = new ModuleMethod(frame, 63, null, 0);
    Control_red_LED$Click = new ModuleMethod(frame, 64, Lit109, 0);
    lambda$Fn40 = new ModuleMethod(frame, 65, null, 0);
    lambda$Fn41 = new ModuleMethod(frame, 66, null, 0);
    Control_green_LED$Click = new ModuleMethod(frame, 67, Lit116, 0);
    lambda$Fn42 = new ModuleMethod(frame, 68, null, 0);
    lambda$Fn43 = new ModuleMethod(frame, 69, null, 0);
    control_yellow_led$Click = new ModuleMethod(frame, 70, Lit122, 0);
    lambda$Fn44 = new ModuleMethod(frame, 71, null, 0);
    lambda$Fn45 = new ModuleMethod(frame, 72, null, 0);
    BluetoothLE1$Connected = new ModuleMethod(frame, 73, Lit135, 0);
    BluetoothLE1$BytesReceived = new ModuleMethod(frame, 74, Lit143, 12291);
    BluetoothLE1$DeviceFound = new ModuleMethod(frame, 75, Lit147, 0);
    BluetoothLE1$Disconnected = new ModuleMethod(frame, 76, Lit149, 0);
    lambda$Fn46 = new ModuleMethod(frame, 77, null, 0);
    lambda$Fn47 = new ModuleMethod(frame, 78, null, 0);
  }

  /**
   * One-argument lookup that returns FALSE for unbound names; dispatchEvent and
   * dispatchGenericEvent rely on that default.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Runnable entry point: runs run(CallContext) with the context's consumer swapped for
   * VoidConsumer, so values written by the REPL branches are discarded. It then passes the saved
   * consumer and any caught throwable to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable e;
    try {
      run(instance);
      e = null;
    } catch (Throwable e1) {
      e = e1;
    }
    ModuleBody.runCleanup(instance, e, consumer);
  }

  /**
   * Throws any Throwable without declaring it, by casting to the inferred type parameter. It never
   * returns; the RuntimeException return type only lets callers write throw rethrow$(e).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
