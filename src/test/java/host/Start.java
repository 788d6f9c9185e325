package host;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;

import standin.server.PlatformServer;

/**
 * Starts the app in its host as a phone does (the application, then the launcher activity), with the
 * platform server's stand-in running, and plays the steps of the file named by -Dhost.steps
 * (tools/start passes it), printing the screen after each:
 *   tap ID [N] | press ID | type ID TEXT | back | wait MILLIS | shot FILE.png | span ID TEXT | open URL
 *   | clip TEXT | pick FILE | net wifi|mobile|none | page JSON | page-confirm TEXT | scroll ID up|down
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Rooms are registered before the app is launched, so they exist from the app's very first
     * request.
     */
    @Test
    public void run() throws Exception {
        PlatformServer server = new PlatformServer().start();
        server.addRoom("2024060100000000001", "Demo live", "anchor", "guest", "assistant", "");
        server.room("2024060100000000001").cloudSetting.addProperty("is_customer_service", true);
        server.addRoom("2024060100000000002", "Second live", "anchor", "guest", "assistant", ""); // for a link's switch
        try {
            Application app = RuntimeEnvironment.getApplication();
            Phone.bindServices(app);
            Screen screen = new Screen(app).launch();
            System.out.println(screen.describe());
            String steps = System.getProperty("host.steps");
            // With no host.steps property, the empty reader yields no steps, so only the launch
            // screen is printed.
            try (BufferedReader in = new BufferedReader(steps == null ? new StringReader("") : new FileReader(steps))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // A limit of 3 keeps the rest of the line in the third word: "type name Ann
                    // Lee" gives ["type", "name", "Ann Lee"].
                    String[] w = line.trim().split("\\s+", 3);
                    // After trim, a blank line splits to a single empty word, so blank lines and
                    // lines starting with # are skipped.
                    if (w[0].isEmpty() || w[0].startsWith("#")) {
                        continue;
                    }
                    // "rest" is everything after the command word, so clip, page and page-confirm
                    // get text or JSON with its spaces intact.
                    String rest = line.trim().substring(w[0].length()).trim();
                    System.out.println("> " + line.trim());
                    try {
                        switch (w[0]) {
                            // The tap count defaults to 1; a count that is not a number throws
                            // NumberFormatException, which is caught below as a failed step.
                            case "tap": screen.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1); break;
                            case "press": screen.press(w[1]); break;
                            case "type": screen.type(w[1], w.length > 2 ? w[2] : ""); break;
                            case "back": screen.back(); break;
                            case "wait": screen.settle(Long.parseLong(w[1])); break;
                            case "shot": screen.shot(w[1]); break;
                            case "span": screen.span(w[1], w[2]); break;
                            case "scroll": screen.scroll(w[1], w.length > 2 ? w[2] : ""); break;
                            case "open": screen.open(w[1]); break;
                            // Clipboard and network changes are followed by a short settle so the
                            // app can react before the screen is printed.
                            case "clip": Phone.clip(app, rest); screen.settle(100); break;
                            case "pick": screen.pick(w[1]); break;
                            case "net": Phone.network(app, w[1]); screen.settle(300); break;
                            case "page": screen.page(rest); break;
                            case "page-confirm": screen.pageConfirm(rest); break;
                            case "as": Others.in(server).as(w[1], w.length > 2 ? w[2] : ""); break;
                            case "drop": Others.in(server).drop(Long.parseLong(w[1])); break;
                            case "release": server.release = w[1]; break;
                            default: System.out.println("unknown step: " + w[0]);
                        }
                    } catch (AssertionError | RuntimeException e) {
                        // A failed step is logged and the run goes on. A missing argument throws
                        // ArrayIndexOutOfBoundsException, which is caught here too. valueOf turns
                        // a null message into "null", and only its first line is kept.
                        System.out.println("step failed: " + String.valueOf(e.getMessage()).split("\n")[0]);
                    }
                    // The screen is printed after every step, including failed and unknown ones.
                    System.out.println(screen.describe());
                }
            }
        } finally {
            // Runs even if launch or a step throws past the catch, so the server is always
            // stopped.
            server.stop();
        }
    }
}
