package BrasaNia;

import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.MutableImage;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.device.ui.EventDispatcher;

/**
 * Runs BrasaNiaMIDlet as the program starts it, in MicroEmulator headless on a 640x360 screen with
 * an in-memory record store, and plays it through the emulator's event queue as a player would.
 */
class Phone {
    static main start() {
        // The program that an earlier test started ends first.
        if (MIDletBridge.getMIDletAccess() != null) {
            try {
                MIDletBridge.getMIDletAccess().destroyApp(true);
            } catch (Exception e) {
            }
        }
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

    static void press(int x, int y) {
        display().pointerPressed(x, y);
        sync();
    }

    static void tap(int x, int y) {
        press(x, y);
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
     * The colour on the screen at (x, y) a few frames from now.
     */
    static int pixel(final int x, final int y) {
        sleep(200);
        final int rgb[] = new int[1];
        on(new Runnable() {
            public void run() {
                MutableImage screen = DeviceImpl.getEmulatorContext().getDisplayComponent().getDisplayImage();
                rgb[0] = ((BufferedImage) ((J2SEMutableImage) screen).getImage()).getRGB(x, y) & 0xFFFFFF;
            }
        });
        return rgb[0];
    }

    /**
     * Paints the current screen frames times more, off the emulator's screen, on the event thread;
     * returns what paint threw, or null.
     */
    static Exception paint(final int frames) {
        final Exception thrown[] = new Exception[1];
        final Image img = Image.createImage(640, 360);
        on(new Runnable() {
            public void run() {
                try {
                    for (int i = 0; i < frames; i++) {
                        current().paint(img.getGraphics());
                    }
                } catch (Exception e) {
                    thrown[0] = e;
                }
            }
        });
        return thrown[0];
    }

    /**
     * The flat colour of a placeholder image.
     */
    static int colour(Image img) {
        int rgb[] = new int[1];
        img.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    /**
     * From the menu to level n's ready screen (5), as a player goes: play, the right arrow to its
     * world, the world, the level's button.
     */
    static void level(int n) {
        waitScreen(1);
        tap(320, 180);
        for (int w = 0; w < (n - 1) / 10; w++) {
            tap(580, 180);
        }
        tap(320, 180);
        int i = (n - 1) % 10;
        tap((i % 5 + 1) * 640 / 6, i < 5 ? 117 : 243);
        waitScreen(5);
    }

    /**
     * From a level, ready or in play, through the pause panel's levels button to the level screen.
     */
    static void levels() {
        if (M.GameScreen == 5) {
            tap(500, 300);
        }
        tap(620, 20);
        sleep(500);
        tap(350, 140);
    }

    /**
     * On the ready screen: the chain stands still with the first ball straight above the centre,
     * of the shooter's colour, followed by count - 1 more of that colour and then others.
     */
    static void chain(main m, int count) {
        M.Speed = 0;
        m.mZombie.pos = -1;
        m.mCB.type = 0;
        for (int i = 0; i < m.mBall.length; i++) {
            m.mBall[i].set(200 - m.mGap * i, i < count ? 0 : 1 + i % 2);
        }
    }

    /**
     * Plays the ready level to its end: a shot straight up blasts count balls, which fill the bar.
     */
    static void win(main m, int count) {
        chain(m, count);
        m.fillBar = 100 - count * M.incFill;
        tap(500, 300);
        tap(321, 100);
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
