/*
 * Drives the program from its start through the splash, menu, world chooser, level grid and
 * game-complete screen, and checks each step against fields on main and the static screen fields
 * on M. Each test gets a fresh program from Phone.start() or Phone.restart() and steers it with
 * taps at screen points, key codes from getKeyCode, and direct writes to m.db. Pixel checks
 * compare Phone.pixel at a point with Phone.colour of the image expected to be drawn there.
 * Phone.sleep and Phone.waitScreen give the program time to change state before checks that depend
 * on timing.
 */
package BrasaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The screens around the game, from the program's start.
 */
public class ScreensTest {
    @Test
    public void splashThenMenuWithTwinklingStars() {
        final main m = Phone.start();
        // Right after start the program is on screen 0, not yet the menu.
        assertEquals(0, M.GameScreen);
        // The splash's second frame, 40 ms after its first, sets run()'s wait: at most 30 ms.
        Phone.on(new Runnable() {
            public void run() {
                // Both timing fields start from zero so the two paints below are the only frames
                // measured.
                m.new_t = 0;
                m.temp_t = 0;
                // An off-screen 640 by 360 image gives paint a Graphics to draw on without going
                // through the display.
                Image img = Image.createImage(640, 360);
                m.paint(img.getGraphics());
                Phone.sleep(40);
                m.paint(img.getGraphics());
            }
        });
        assertEquals(30, m.sleep_time);
        assertTrue(Phone.waitScreen(1));
        // By the time the menu is up, count has reached at least 50.
        assertTrue(m.count >= 50);
        Phone.sleep(500);
        int shown = 0;
        for (int i = 0; i < m.mStarAni.length; i++) {
            StarAnimation s = m.mStarAni[i];
            // A star counts as shown when scal is positive and x and y both lie strictly inside
            // -1.5 to 1.5; x 1.4, y -0.2, scal 0.3 counts, but x 1.6 does not.
            if (s.scal > 0 && s.x > -1.5 && s.x < 1.5 && s.y > -1.5 && s.y < 1.5) {
                shown++;
            }
        }
        assertTrue(shown > 0);
        assertNull(Phone.paint(400));
    }

    @Test
    public void playOpensTheWorldsAndExitEndsTheProgram() {
        main m = Phone.start();
        Phone.waitScreen(1);
        // Holding the centre selects menu item 3, and while it is held the centre pixel takes
        // mTex_Play's colour.
        Phone.press(320, 180);
        assertEquals(3, m.mMenuSel);
        assertEquals(Phone.colour(m.mTex_Play), Phone.pixel(320, 180));
        // The release goes straight to the display, and that is what opens screen 12 on world 0.
        Phone.display().pointerReleased(320, 180);
        assertTrue(Phone.waitScreen(12));
        assertEquals(0, M.WorldofLevels);
        Phone.tap(620, 345);
        assertTrue(Phone.waitScreen(1));
        // The current MIDlet is captured so the check below can see that the exit tap replaced it.
        BrasaNiaMIDlet midlet = (BrasaNiaMIDlet) MIDletBridge.getCurrentMIDlet();
        Phone.tap(600, 320);
        Phone.sleep(200);
        assertFalse(MIDletBridge.getCurrentMIDlet() == midlet);
    }

    @Test
    public void worldsMoveShowTheirLockAndOpen() {
        main m = Phone.start();
        Phone.waitScreen(1);
        Phone.tap(320, 180);
        Phone.tap(580, 180);
        assertEquals(1, M.WorldofLevels);
        // World 1 stays locked on a fresh store, so the centre tap leaves screen 12 showing the
        // lock and collect images.
        Phone.tap(320, 180);
        assertEquals(12, M.GameScreen);
        assertEquals(Phone.colour(m.mImg_world_lock[1]), Phone.pixel(200, 100));
        assertEquals(Phone.colour(m.collect), Phone.pixel(320, 300));
        Phone.tap(60, 180);
        assertEquals(0, M.WorldofLevels);
        Phone.tap(320, 180);
        assertEquals(2, M.GameScreen);
        Phone.tap(620, 345);
        assertEquals(12, M.GameScreen);

        // Three RIGHT presses end on world 2, not 3, so RIGHT stops at the last world.
        Phone.key(m.getKeyCode(Canvas.RIGHT));
        Phone.key(m.getKeyCode(Canvas.RIGHT));
        Phone.key(m.getKeyCode(Canvas.RIGHT));
        assertEquals(2, M.WorldofLevels);
        Phone.key(m.getKeyCode(Canvas.LEFT));
        Phone.key(m.getKeyCode(Canvas.LEFT));
        assertEquals(0, M.WorldofLevels);
        Phone.key(m.getKeyCode(Canvas.FIRE));
        assertEquals(2, M.GameScreen);
        Phone.tap(620, 345);
        // Key code -7 on screen 12 returns to screen 1.
        Phone.key(-7);
        assertEquals(1, M.GameScreen);
    }

    @Test
    public void levelsShowOpenAndLockedAndStart() {
        main m = Phone.start();
        Phone.waitScreen(1);
        Phone.tap(320, 180);
        Phone.tap(320, 180);
        // On a fresh store the first grid cell shows mTex_levellock[1] with its number and start
        // mark, while the second cell shows mTex_levellock[0].
        assertEquals(Phone.colour(m.mTex_levellock[1]), Phone.pixel(80, 90));
        assertEquals(Phone.colour(m.img_fontstrip), Phone.pixel(104, 112));
        assertEquals(Phone.colour(m.mTex_LvlStart[1]), Phone.pixel(79, 165));
        assertEquals(Phone.colour(m.mTex_levellock[0]), Phone.pixel(187, 90));
        // Tapping the second cell leaves the program on screen 2.
        Phone.tap(213, 117);
        assertEquals(2, M.GameScreen);
        Phone.tap(620, 345);
        assertEquals(12, M.GameScreen);

        Phone.tap(320, 180);
        Phone.key(m.getKeyCode(Canvas.RIGHT));
        Phone.key(m.getKeyCode(Canvas.RIGHT));
        Phone.key(m.getKeyCode(Canvas.RIGHT));
        // From where the grid's keyboard selection starts, three RIGHT presses and one DOWN leave
        // levelmenu at 7.
        Phone.key(m.getKeyCode(Canvas.DOWN));
        assertEquals(7, m.levelmenu);
        Phone.key(m.getKeyCode(Canvas.UP));
        // The selection after UP does not start a level, and one LEFT more does, reaching screen 5
        // with level 1 and score 0.
        Phone.key(m.getKeyCode(Canvas.FIRE));
        assertEquals(2, M.GameScreen);
        Phone.key(m.getKeyCode(Canvas.LEFT));
        Phone.key(m.getKeyCode(Canvas.FIRE));
        assertEquals(10, M.GameScreen);
        assertTrue(Phone.waitScreen(5));
        assertEquals(1, m.mLevel);
        assertEquals(0, m.mScore);

        Phone.levels();
        Phone.key(-7);
        assertEquals(1, M.GameScreen);
        Phone.tap(320, 180);
        Phone.tap(320, 180);
        // The first cell at 106,117 starts a level from a tap as well.
        Phone.tap(106, 117);
        assertEquals(10, M.GameScreen);
        assertTrue(Phone.waitScreen(5));
    }

    @Test
    public void gameCompleteShowsFireworksUntilATap() {
        main m = Phone.start();
        for (int i = 1; i <= 20; i++) {
            // Five stars on levels 1 to 20 plus the level record "29" put the store one level
            // short of the end, and restart loads them.
            m.db.Write_Star(i, 5);
        }
        m.db.INSERT_LEVEL("29");
        m = Phone.restart();
        Phone.level(30);
        assertEquals(30, m.mLevel);
        Phone.win(m, 1);
        assertTrue(Phone.waitScreen(11));
        Phone.sleep(300);
        float x = 0;
        // The stars' x values are summed, then summed again 100 ms later; a nonzero difference
        // shows the fireworks are moving.
        for (int i = 0; i < m.mStarAni.length; i++) {
            x += m.mStarAni[i].x;
        }
        Phone.sleep(100);
        for (int i = 0; i < m.mStarAni.length; i++) {
            x -= m.mStarAni[i].x;
        }
        assertTrue(x != 0);
        assertNull(Phone.paint(100));
        assertEquals(Phone.colour(m.Cong), Phone.pixel(320, 180));
        // A tap anywhere on the congratulation image returns to screen 1.
        Phone.tap(320, 180);
        assertEquals(1, M.GameScreen);
    }
}
