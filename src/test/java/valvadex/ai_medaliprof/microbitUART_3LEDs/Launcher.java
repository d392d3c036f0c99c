package valvadex.ai_medaliprof.microbitUART_3LEDs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches Screen1 under Robolectric as the phone would, then prints what the screen shows, its title
 * and each visible component with its text, in layout order. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  @Test
  public void start() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Runs every task still queued on the main looper, so the printout shows the screen after
    // those tasks.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Title: " + screen.getTitle());
    show(screen.findViewById(android.R.id.content), "");
    // Prints only the latest alert and the latest toast, and each only if one was shown.
    if (ShadowAlertDialog.getLatestAlertDialog() != null) {
      System.out.println("Alert: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
  }

  private static void show(View view, String indent) {
    // A view that is not visible is skipped along with all of its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    // An AdapterView's rows come from its adapter, so its children are not walked.
    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        show(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
