package BrasaNia;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: the canvas main on this MIDlet's display, and its frame loop on a thread.
 */
public class BrasaNiaMIDlet extends MIDlet {
    main mMain;

    protected void startApp() {
        if (mMain == null) {
            mMain = new main(this);
            mMain.dis = Display.getDisplay(this);
            mMain.dis.setCurrent(mMain);
            new Thread(mMain).start();
        }
    }

    protected void pauseApp() {
        mMain.SoundSTOP();
    }

    protected void destroyApp(boolean unconditional) {
        if (mMain != null) {
            mMain.SoundSTOP();
        }
    }
}
