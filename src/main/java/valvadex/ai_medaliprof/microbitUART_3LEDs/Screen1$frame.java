/*
 * Routes each call of one of Screen1's ModuleMethods to the code behind it. The method's selector
 * picks the target, and the applyK override chosen by the argument count narrows the search.
 * Selectors for lambda bodies call Screen1's static lambdaN methods. The others call instance
 * methods on $main, the Screen1 this frame serves: event handlers, $define, Initialize, and the
 * form-environment, event and error plumbing. Void targets return Values.empty. Java booleans are
 * boxed as Boolean.TRUE or Boolean.FALSE, so Scheme callers always get an object back.
 */
package valvadex.ai_medaliprof.microbitUART_3LEDs;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the body behind each of Screen1's ModuleMethods, picked by its selector: lambda$FnN runs lambdaN+1, and a
 * named method runs the Screen1 method of that name. Each applyK takes the methods of K arguments.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * The Screen1 instance that every named, non-lambda case calls into. It must be set before any
   * of those selectors runs, or the call fails with a NullPointerException. The static lambdaN
   * cases do not read it.
   */
  Screen1 $main;

  /**
   * Serves the zero-argument methods: component event handlers such as btnScan$Click and
   * BluetoothLE1$Connected, Screen1$Initialize, $define, and the argument-free lambdas. The case
   * numbers are not contiguous because selectors taking other argument counts are served by the
   * other overrides.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 18:
        return Screen1.lambda2();
      case 19:
        // $define returns nothing, so the case returns Values.empty as Scheme's "no value" rather
        // than null.
        $main.$define();
        return Values.empty;
      case 20:
        return Screen1.lambda3();
      case 21:
        return Screen1.lambda4();
      case 24:
        return Screen1.lambda6();
      case 25:
        return Screen1.lambda8();
      case 26:
        return Screen1.lambda10();
      case 27:
        return Screen1.lambda9();
      case 28:
        return Screen1.lambda11();
      case 29:
        return Screen1.lambda12();
      case 30:
        return Screen1.lambda13();
      case 31:
        return Screen1.lambda14();
      case 32:
        return $main.Screen1$Initialize();
      case 34:
        return Screen1.lambda15();
      case 35:
        return Screen1.lambda16();
      case 36:
        return Screen1.lambda17();
      case 37:
        return Screen1.lambda18();
      case 38:
        return $main.btnScan$Click();
      case 39:
        return Screen1.lambda19();
      case 40:
        return Screen1.lambda20();
      case 41:
        return $main.btStopScan$Click();
      case 42:
        return Screen1.lambda21();
      case 43:
        return Screen1.lambda22();
      case 44:
        return $main.btnConnect$Click();
      case 45:
        return Screen1.lambda23();
      case 46:
        return Screen1.lambda24();
      case 47:
        return $main.btnDisconnect$Click();
      case 48:
        return Screen1.lambda25();
      case 49:
        return Screen1.lambda26();
      case 50:
        return Screen1.lambda27();
      case 51:
        return Screen1.lambda28();
      case 52:
        return Screen1.lambda29();
      case 53:
        return Screen1.lambda30();
      case 54:
        return Screen1.lambda31();
      case 55:
        return Screen1.lambda32();
      case 56:
        return Screen1.lambda33();
      case 57:
        return Screen1.lambda34();
      case 58:
        return Screen1.lambda35();
      case 59:
        return Screen1.lambda36();
      case 60:
        return Screen1.lambda37();
      case 61:
        return Screen1.lambda38();
      case 62:
        return Screen1.lambda39();
      case 63:
        return Screen1.lambda40();
      case 64:
        return $main.Control_red_LED$Click();
      case 65:
        return Screen1.lambda41();
      case 66:
        return Screen1.lambda42();
      case 67:
        return $main.Control_green_LED$Click();
      case 68:
        return Screen1.lambda43();
      case 69:
        return Screen1.lambda44();
      case 70:
        return $main.control_yellow_led$Click();
      case 71:
        return Screen1.lambda45();
      case 72:
        return Screen1.lambda46();
      case 73:
        return $main.BluetoothLE1$Connected();
      case 75:
        return $main.BluetoothLE1$DeviceFound();
      case 76:
        return $main.BluetoothLE1$Disconnected();
      case 77:
        return Screen1.lambda47();
      case 78:
        return Screen1.lambda48();
      // A selector with no case here is not a zero-argument method of this frame, so ModuleBody's
      // own handling decides the outcome.
      default:
        return super.apply0(method);
    }
  }

  /**
   * Serves the one-argument methods. Arguments arrive as Object, so each case casts to the type
   * its target needs, and a wrong type fails with a ClassCastException before the target runs.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 1:
        return $main.getSimpleName(arg1);
      case 2:
        $main.onCreate((Bundle) arg1);
        return Values.empty;
      case 3:
        $main.androidLogForm(arg1);
        return Values.empty;
      // Selector 5 also appears in apply2. The same ModuleMethod can be called with one or two
      // arguments, and the override that runs picks which lookupInFormEnvironment overload is
      // used.
      case 5:
        return $main.lookupInFormEnvironment((Symbol) arg1);
      case 7:
        // Returns the boxed Boolean constants so that the Scheme side can test the result by
        // identity against its false value.
        return $main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        $main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 13:
        $main.sendError(arg1);
        return Values.empty;
      case 14:
        $main.processException(arg1);
        return Values.empty;
      case 22:
        return Screen1.lambda5(arg1);
      case 23:
        return Screen1.lambda7(arg1);
      case 33:
        return $main.Screen1$PermissionGranted(arg1);
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 4:
        $main.addToFormEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 5:
        return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
      case 8:
        $main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 9:
        $main.addToEvents(arg1, arg2);
        return Values.empty;
      case 11:
        $main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 17:
        return $main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
    // Only BluetoothLE1$BytesReceived takes three arguments; any other selector is passed on to
    // ModuleBody.
    if (method.selector == 74) {
      return $main.BluetoothLE1$BytesReceived(arg1, arg2, arg3);
    }
    return super.apply3(method, arg1, arg2, arg3);
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 10:
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15:
        // dispatchEvent's Java boolean is boxed the same way as in apply1 selector 7.
        // EventDispatcher also relies on this value to learn whether a specific handler took the
        // event.
        return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4)
            ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        // The third argument is read with Scheme truthiness: only Boolean.FALSE counts as false.
        // Null, Boolean.TRUE and any other object become true.
        $main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
        return Values.empty;
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
}
