package BrasaNia;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.ui.EventDispatcher;

/**
 * Runs BrasaNiaMIDlet as the program starts it, in MicroEmulator headless on a 640x360 screen with
 * an in-memory record store, and plays it through the emulator's event queue as a player would.
 */
class Phone {
    static main start() {
        EventDispatcher.maxFps = Window.FPS;
        Headless.main(new String[] {"--resizableDevice", "640", "360", "--appclassloader", "system",
            "BrasaNia.BrasaNiaMIDlet"});
        return current();
    }

    /**
     * Starts the MIDlet anew in the same emulator, which keeps its record stores.
     */
    static main restart() {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return current();
    }

    static main current() {
        return ((BrasaNiaMIDlet) MIDletBridge.getCurrentMIDlet()).mMain;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        sync();
    }

    static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        sync();
    }

    /**
     * Runs r on the event thread, after every event queued before it.
     */
    static void on(final Runnable r) {
        final boolean done[] = new boolean[1];
        current().dis.callSerially(new Runnable() {
            public void run() {
                r.run();
                synchronized (done) {
                    done[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            long end = System.currentTimeMillis() + 10000;
            while (!done[0] && System.currentTimeMillis() < end) {
                try {
                    done.wait(100);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    static void sync() {
        on(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Waits, up to ten seconds, for the game to show screen.
     */
    static boolean waitScreen(int screen) {
        long end = System.currentTimeMillis() + 10000;
        while (M.GameScreen != screen && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
            }
        }
        return M.GameScreen == screen;
    }
}
