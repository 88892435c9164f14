package BrasaNia;

import org.microemu.device.ui.EventDispatcher;

/**
 * Starts MicroEmulator's window with a phone's screen rate: at most FPS paints a second, the pace
 * that the game's frame counts (splash, loading, banners, the chain's speed) are made for.
 */
public class Window {
    static final int FPS = 30;

    public static void main(String[] args) {
        EventDispatcher.maxFps = FPS;
        org.microemu.app.Main.main(args);
    }
}
