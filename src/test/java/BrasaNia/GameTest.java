/*
 * Drives the whole MIDlet through Phone with taps at points of the 640x360 emulator screen, then
 * checks main's state and the record store after each step. Each test starts at the menu with
 * Phone.start and reaches a ready level with Phone.level. Phone.chain and Phone.win fix the
 * chain's colours and stop it, so a shot straight up from the centre hits a known ball. The frame
 * loop moves the shot on its own thread, so tests wait on waitShot or Phone.waitScreen, each
 * bounded by ten seconds, before they assert.
 */
package BrasaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/**
 * Playing a level: the shooter, the chain, the star, winning, losing and the pause.
 */
public class GameTest {
    /**
     * True once the shooter's ball is at rest again, which ResetBall brings about after a hit or
     * after the ball leaves the screen; false if it is still flying after ten seconds.
     */
    static boolean waitShot(main m) {
        long end = System.currentTimeMillis() + 10000;
        while ((m.mCB.vx != 0 || m.mCB.vy != 0) && System.currentTimeMillis() < end) {
            Phone.sleep(5);
        }
        return m.mCB.vx == 0 && m.mCB.vy == 0;
    }

    @Test
    public void aLevelStartsWithItsPathAndSettings() {
        main m = Phone.start();
        Phone.level(1);
        assertEquals(2811, m.mPixel.length);
        assertEquals(120, m.mPixel[0].x);
        assertEquals(28, m.mPixel[0].y);
        assertEquals(230, m.mPixel[2810].x);
        assertEquals(232, m.mPixel[2810].y);
        assertEquals(3, m.noBall);
        assertEquals(3, (int) m.mCB.tPower);
        assertEquals(5f, M.incFill, 0);
        float pos = m.mBall[0].pos;
        Phone.sleep(300);
        assertEquals(pos, m.mBall[0].pos, 0);

        // The tap that leaves the ready screen starts play without firing, so the shot stays at
        // rest while the chain begins to move.
        Phone.tap(320, 100);
        assertEquals(3, M.GameScreen);
        assertEquals(0, m.mCB.vx, 0);
        assertEquals(0, m.mCB.vy, 0);
        Phone.sleep(300);
        assertTrue(m.mBall[0].pos > pos);
    }

    @Test
    public void aShotBlastsItsColourAndComesBack() {
        main m = Phone.start();
        Phone.level(1);
        Phone.chain(m, 2);
        m.mBall[3].type = 0;
        Phone.tap(500, 300);
        Phone.tap(321, 100);
        assertEquals(0, m.angle);
        assertTrue(m.mCB.vy < 0);
        assertTrue(waitShot(m));
        // Balls 0 and 1 share the shot's colour and blast together. Ball 2, of type 1, ends the
        // run, so ball 3 survives although it is also of type 0.
        assertEquals(-1, m.mBall[0].type);
        assertEquals(-1, m.mBall[1].type);
        assertEquals(0, m.mBall[3].type);
        assertEquals(20, m.mScore);
        // Two blasts give 2 × 10 score and add 2 × incFill = 10 to the bar; 320 is TX / 2, the
        // centre that ResetBall returns the ball to.
        assertEquals(11, m.fillBar, 0);
        assertEquals(320, m.mCB.x, 0);

        // Another colour: only the shot is lost. The new ball gets its type a moment after it stops.
        Phone.sleep(100);
        m.mCB.type = 0;
        Phone.tap(290, 28);
        assertEquals(348, m.angle);
        assertTrue(waitShot(m));
        assertEquals(m.mBall[2].type, 1 + 2 % 2);
        assertEquals(20, m.mScore);

        // A miss leaves the screen and comes back as a new ball.
        Phone.tap(330, 350);
        assertEquals(177, m.angle);
        assertTrue(waitShot(m));
        // 180 is TY / 2: the missed ball left the screen and was reset to the centre.
        assertEquals(180, m.mCB.y, 0);
        assertEquals(20, m.mScore);
    }

    @Test
    public void theAngleFollowsTheTapInEachQuadrant() {
        main m = Phone.start();
        // Each row is a tap point and its angle, in degrees clockwise from straight up about the
        // centre (320, 180). Right of it is 90, down-right is 135, and just left of straight up is
        // 359.
        int taps[][] = {{420, 180, 90}, {420, 280, 135}, {220, 280, 225}, {220, 80, 314}, {200, 179, 269},
            {319, 0, 359}};
        for (int i = 0; i < taps.length; i++) {
            m.check_anglepoints_keypress(taps[i][0], taps[i][1]);
            assertEquals(taps[i][2], m.angle);
        }
        // 600000 stands for a rise 60 times the run, above tan[89] = 572900, so no degree of the
        // table fits.
        assertEquals(-1, mmath1.check_tan(600000, 1));
    }

    @Test
    public void theStarIsCollectedUpToFive() {
        main m = Phone.start();
        Phone.level(1);
        Phone.chain(m, 0);
        for (int i = 0; i < m.mBall.length; i++) {
            // The hit test skips any ball with a negative pos, and with Speed at 0 from chain
            // these balls stay there.
            m.mBall[i].pos -= 1000;
        }
        m.mZombie.pos = 200;
        // The star moves on to a random point: one below the shooter, off the shot's way up.
        long seed = 0;
        while (m.mPixel[Math.abs(new Random(seed).nextInt() % m.mPixel.length)].y < 240) {
            seed++;
        }
        m.mRand = new Random(seed);
        Phone.tap(500, 300);
        Phone.tap(321, 100);
        assertTrue(waitShot(m));
        assertEquals(1, m.mZombie.count);
        assertTrue(m.mZombie.pos >= 0);

        m.mZombie.count = 4;
        m.mZombie.pos = 200;
        Phone.tap(321, 100);
        assertTrue(waitShot(m));
        // The fifth star takes the star off the path instead of moving it.
        assertEquals(5, m.mZombie.count);
        assertEquals(-1, m.mZombie.pos);
    }

    @Test
    public void aFullBarWinsAndNextNeedsAllStarsAtTen() {
        main m = Phone.start();
        Phone.level(1);
        m.mZombie.count = 2;
        // fillBar starts at 95, so the one blast of 5 brings it to 100, and Complete ends the
        // level with 2 stars and score 10.
        Phone.win(m, 1);
        assertTrue(Phone.waitScreen(9));
        assertEquals(2, m.db.Read_Star(1));
        assertEquals(10, m.db.Read_Score(1));
        assertEquals(1, m.db.READ_LEVEL());
        Phone.tap(410, 255);
        assertTrue(Phone.waitScreen(5));
        assertEquals(2, m.mLevel);

        // Records level 9 as cleared, then restarts the MIDlet, which keeps the record store, so
        // level 10 can be reached.
        m.db.INSERT_LEVEL("9");
        m = Phone.restart();
        Phone.level(10);
        Phone.win(m, 1);
        assertTrue(Phone.waitScreen(9));
        Phone.tap(410, 255);
        // With fewer than five stars on its levels, next keeps the game on screen 9 and shows the
        // collect image. Five stars for levels 1-10 in the store let the same tap go on to level
        // 11.
        assertEquals(9, M.GameScreen);
        assertEquals(Phone.colour(m.collect), Phone.pixel(320, 300));
        for (int i = 1; i <= 10; i++) {
            m.db.Write_Star(i, 5);
        }
        Phone.tap(410, 255);
        assertTrue(Phone.waitScreen(5));
        assertEquals(11, m.mLevel);
    }

    @Test
    public void aBallAtTheEndLosesThenRetryAndLevels() {
        main m = Phone.start();
        Phone.level(1);
        // Twenty points before the end, the ball reaches it soon after play starts and fails the
        // level; a lost level writes no cleared level to the store.
        m.mBall[0].pos = m.mPixel.length - 20;
        Phone.tap(500, 300);
        assertTrue(Phone.waitScreen(8));
        assertEquals(0, m.db.READ_LEVEL());
        Phone.tap(320, 255);
        assertTrue(Phone.waitScreen(5));
        assertEquals(0, m.mBall[0].pos, 0);

        m.mBall[0].pos = m.mPixel.length - 20;
        Phone.tap(500, 300);
        assertTrue(Phone.waitScreen(8));
        Phone.tap(230, 255);
        assertEquals(2, M.GameScreen);
    }

    @Test
    public void pauseFreezesAndItsButtonsWork() {
        main m = Phone.start();
        Phone.level(1);
        Phone.tap(500, 300);
        // A press alone highlights the pause button; its release opens the panel.
        Phone.press(620, 20);
        assertEquals(1, m.mMenuSel);
        Phone.tap(620, 20);
        assertEquals(6, M.GameScreen);
        float pos = m.mBall[0].pos;
        Phone.sleep(500);
        assertEquals(pos, m.mBall[0].pos, 0);
        // The slide-in has finished, held at 0 by the clamp in DrawPause.
        assertEquals(0, m.pauseX, 0);

        // These taps fall on the ButtonX and ButtonY grid: music and sound in the lower row, about
        // at its left, and resume, retry, levels and help in the upper row.
        Phone.tap(315, 210);
        assertFalse(M.BackValue);
        Phone.tap(385, 210);
        assertFalse(M.setValue);
        // With music off, its button shows mTex_Button[6].
        assertEquals(Phone.colour(m.mTex_Button[6]), Phone.pixel(300, 195));
        Phone.tap(315, 210);
        Phone.tap(385, 210);
        assertTrue(M.BackValue && M.setValue);

        Phone.tap(420, 140);
        assertEquals(7, M.GameScreen);
        Phone.tap(620, 345);
        assertEquals(6, M.GameScreen);
        Phone.tap(245, 210);
        assertEquals(4, M.GameScreen);
        // Key -7 leaves the about screen for the pause panel.
        Phone.key(-7);
        assertEquals(6, M.GameScreen);

        Phone.tap(210, 140);
        assertEquals(3, M.GameScreen);
        Phone.sleep(300);
        assertTrue(m.mBall[0].pos > pos);

        Phone.tap(620, 20);
        Phone.sleep(500);
        Phone.tap(280, 140);
        // Retry passes through screen 10 to the ready screen, with the chain back at its start.
        assertEquals(10, M.GameScreen);
        assertTrue(Phone.waitScreen(5));
        assertEquals(0, m.mBall[0].pos, 0);
        Phone.levels();
        assertEquals(2, M.GameScreen);
    }
}
