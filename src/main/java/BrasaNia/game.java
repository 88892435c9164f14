package BrasaNia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The gameplay screens: 5 ready, 3 play, 6 pause, 8 level failed and 9 level complete. They work
 * on main's own state: the chain mBall on the path mPixel, the blasts, the star mZombie and the
 * shooter's ball mCB.
 */
public class game {
    static final int TL = Graphics.TOP | Graphics.LEFT;
    static final int CENTER = Graphics.VCENTER | Graphics.HCENTER;
    // The mTex_Button of each pause button: resume, retry, levels, help, about, music, sound.
    static final int PAUSE[] = {2, 0, 1, 3, 4, 5, 7};
    main mGR;

    public game(main gr) {
        mGR = gr;
    }

    public void paint(Graphics g) {
        DrawPlay(g);
        switch (M.GameScreen) {
            case 3:
                Update();
                break;
            case 5:
                g.drawImage(mGR.mTex_Tap[0], (int) mGR.TX / 2, (int) mGR.TY / 2, CENTER);
                g.drawImage(mGR.mTex_Tap[1], (int) mGR.TX / 2, (int) mGR.TY / 2 + mGR.mTex_Tap[0].getHeight(), CENTER);
                break;
            case 6:
                DrawPause(g);
                break;
            case 8:
            case 9:
                DrawOver(g);
                break;
        }
    }

    /**
     * The level as it stands: background, path, chain, blasts, star, shooter and the HUD.
     */
    void DrawPlay(Graphics g) {
        main gr = mGR;
        Pixel p[] = gr.mPixel;
        g.drawImage(gr.mTex_GameBG, 0, 0, TL);
        for (int i = 0; i < p.length; i++) {
            g.drawImage(gr.dotpath, p[i].x, p[i].y, CENTER);
        }
        g.drawImage(gr.mTex_Gun[1], p[0].x, p[0].y, CENTER);
        g.drawImage(gr.mTex_Gun[2], p[p.length - 1].x, p[p.length - 1].y, CENTER);
        for (int i = 0; i < gr.mBall.length; i++) {
            Ball b = gr.mBall[i];
            if (b.type >= 0 && b.pos >= 0) {
                Pixel at = p[(int) b.pos];
                g.drawImage(gr.mTex_Ball[b.type][(int) b.pos / 5 % 3], at.x, at.y, CENTER);
            }
        }
        for (int i = 0; i < gr.mBlast.length; i++) {
            Blast bl = gr.mBlast[i];
            if (bl.pos >= 0) {
                g.drawImage(gr.mTex_Blast[bl.frame], p[bl.pos].x, p[bl.pos].y, CENTER);
            }
        }
        Zombie z = gr.mZombie;
        if (z.pos >= 0) {
            g.drawImage(gr.mTex_Zombie[z.frame], p[z.pos].x, p[z.pos].y, CENTER);
        }
        g.drawImage(gr.mTex_Gun[0], (int) gr.TX / 2, (int) gr.TY / 2, CENTER);
        g.drawImage(gr.mTex_Ball[gr.mCB.type][0], (int) gr.mCB.x, (int) gr.mCB.y, CENTER);

        g.drawImage(gr.mTex_Score, 5, 5, TL);
        gr.Draw_number(g, gr.mScore, 5, 30);
        g.drawImage(gr.mTex_Level, 5, 60, TL);
        gr.Draw_number(g, gr.mLevel, 5, 85);
        g.drawImage(gr.mTex_Fillbar, 5, 120, TL);
        g.drawRegion(gr.mTex_Fill, 0, 0, (int) (gr.mTex_Fill.getWidth() * Math.min(gr.fillBar, 100) / 100), gr.mTex_Fill.getHeight(), 0, 5, 120, TL);
        for (int i = 0; i < z.count; i++) {
            g.drawImage(gr.mTex_Star, 5 + i * 20, 145, TL);
        }
        g.drawImage(gr.mTex_PauseBtn, (int) gr.TX - gr.mTex_PauseBtn.getWidth(), 0, TL);
        if (M.GameScreen == 3 && gr.mMenuSel == 1) {
            g.drawImage(gr.mTex_Sel, (int) gr.TX - gr.mTex_PauseBtn.getWidth(), 0, TL);
        }
    }

    /**
     * One frame of play: the chain moves on, the blasts and the star animate, the shot flies.
     */
    void Update() {
        main gr = mGR;
        Pixel p[] = gr.mPixel;
        for (int i = 0; i < gr.mBall.length; i++) {
            Ball b = gr.mBall[i];
            if (b.type >= 0) {
                b.pos += M.Speed;
                // A ball at the end of the path fails the level.
                if (b.pos >= p.length - 1) {
                    b.pos = p.length - 1;
                    M.GameScreen = 8;
                    gr.mMenuSel = 0;
                    gr.SoundSTOP();
                }
            }
        }
        for (int i = 0; i < gr.mBlast.length; i++) {
            Blast bl = gr.mBlast[i];
            if (bl.pos >= 0 && ++bl.frame >= gr.mTex_Blast.length) {
                bl.set(-1);
            }
        }
        Zombie z = gr.mZombie;
        z.frame = (z.frame + 1) % gr.mTex_Zombie.length;

        CenterBall cb = gr.mCB;
        if (cb.vx == 0 && cb.vy == 0) {
            return;
        }
        cb.x += cb.vx;
        cb.y += cb.vy;
        int r = gr.mTex_Ball[0][0].getWidth() / 2;
        if (z.pos >= 0 && gr.CirCir(p[z.pos].x, p[z.pos].y, gr.mTex_Zombie[0].getWidth() / 2, cb.x, cb.y, r)) {
            z.count++;
            gr.mp3play(1);
            if (z.count < 5) {
                z.move();
            } else {
                z.pos = -1;
            }
        }
        for (int i = 0; i < gr.mBall.length; i++) {
            Ball b = gr.mBall[i];
            if (b.type >= 0 && b.pos >= 0 && gr.CirCir(p[(int) b.pos].x, p[(int) b.pos].y, r, cb.x, cb.y, r)) {
                if (b.type == cb.type) {
                    // The ball and its touching neighbours of its type; a ball that has left
                    // the chain breaks it.
                    int first = i, last = i;
                    while (first > 0 && gr.mBall[first - 1].type == b.type) {
                        first--;
                    }
                    while (last < gr.mBall.length - 1 && gr.mBall[last + 1].type == b.type) {
                        last++;
                    }
                    for (int j = first; j <= last; j++) {
                        Explode(gr.mBall[j]);
                    }
                    if (gr.fillBar >= 100) {
                        Complete();
                    }
                }
                cb.ResetBall();
                return;
            }
        }
        if (cb.x < 0 || cb.x > gr.TX || cb.y < 0 || cb.y > gr.TY) {
            cb.ResetBall();
        }
    }

    /**
     * The ball leaves the chain in a blast, for score and fill.
     */
    void Explode(Ball b) {
        main gr = mGR;
        for (int k = 0; k < gr.mBlast.length; k++) {
            if (gr.mBlast[k].pos < 0) {
                gr.mBlast[k].set((int) b.pos);
                break;
            }
        }
        b.type = -1;
        gr.mScore += 10;
        gr.fillBar += M.incFill;
        gr.mp3play(0);
    }

    /**
     * The level is won: its best stars and score and the next level's opening are stored.
     */
    void Complete() {
        main gr = mGR;
        LevelDetail ld = gr.mLD[gr.mLevel - 1];
        if (gr.mZombie.count > ld.stars) {
            ld.stars = gr.mZombie.count;
        }
        if (gr.mScore > ld.highScore) {
            ld.highScore = gr.mScore;
        }
        if (gr.clearLevel < gr.mLevel) {
            gr.clearLevel = gr.mLevel;
        }
        gr.db.Write_Star(gr.mLevel, ld.stars);
        gr.db.Write_Score(gr.mLevel, ld.highScore);
        gr.db.INSERT_LEVEL("" + gr.clearLevel);
        gr.mMenuSel = 0;
        M.GameScreen = gr.mLevel == 30 ? 11 : 9;
        gr.SoundSTOP();
    }

    public void HandlePlay(int x, int y) {
        main gr = mGR;
        gr.mMenuSel = 0;
        // The touch that left screen 5 starts the music and nothing else.
        if (gr.checktouch == 1) {
            gr.SoundStart();
        } else if (PauseButton(x, y)) {
            gr.mMenuSel = 1;
        }
    }

    public void HandlePlay2(int x, int y) {
        main gr = mGR;
        gr.mMenuSel = 0;
        if (gr.checktouch == 1) {
            gr.checktouch = 0;
            return;
        }
        if (PauseButton(x, y)) {
            gr.pauseX = 1.3f;
            M.GameScreen = 6;
            gr.SoundSTOP();
            return;
        }
        CenterBall cb = gr.mCB;
        if (cb.vx == 0 && cb.vy == 0) {
            gr.check_anglepoints_keypress(x, y);
            double a = Math.toRadians(gr.angle);
            cb.vx = (float) (Math.sin(a) * cb.tPower * 2);
            cb.vy = (float) (-Math.cos(a) * cb.tPower * 2);
        }
    }

    boolean PauseButton(int x, int y) {
        Image img = mGR.mTex_PauseBtn;
        return mGR.check_touch(x, y, (int) mGR.TX - img.getWidth(), 0, img.getWidth(), img.getHeight());
    }

    /**
     * The panel slides in from the right; its buttons ride on it.
     */
    void DrawPause(Graphics g) {
        main gr = mGR;
        gr.pauseX = Math.max(0, gr.pauseX + gr.pauseVx);
        g.drawImage(gr.mTex_Pause, gr.Xpos(gr.pauseX), gr.Ypos(0), CENTER);
        for (int k = 0; k < PAUSE.length; k++) {
            g.drawImage(PauseImage(k), ButtonX(k), ButtonY(k), TL);
            if (gr.mMenuSel == k + 1) {
                g.drawImage(gr.mTex_Sel, ButtonX(k), ButtonY(k), TL);
            }
        }
    }

    /**
     * Music and sound show their off image (6 and 9) while switched off.
     */
    Image PauseImage(int k) {
        if (k == 5 && !M.BackValue) {
            return mGR.mTex_Button[6];
        }
        if (k == 6 && !M.setValue) {
            return mGR.mTex_Button[9];
        }
        return mGR.mTex_Button[PAUSE[k]];
    }

    // Four buttons in the upper row of the panel, three in the lower.
    int ButtonX(int k) {
        return mGR.Xpos(mGR.pauseX) + (k < 4 ? -130 + k * 70 : -95 + (k - 4) * 70);
    }

    int ButtonY(int k) {
        return mGR.Ypos(0) + (k < 4 ? -60 : 10);
    }

    /**
     * The pause button under (x, y), 0-6, or -1.
     */
    int PauseHit(int x, int y) {
        for (int k = 0; k < PAUSE.length; k++) {
            Image img = PauseImage(k);
            if (mGR.check_touch(x, y, ButtonX(k), ButtonY(k), img.getWidth(), img.getHeight())) {
                return k;
            }
        }
        return -1;
    }

    public void HandlePause(int x, int y) {
        mGR.mMenuSel = PauseHit(x, y) + 1;
    }

    public void HandlePause2(int x, int y) {
        main gr = mGR;
        gr.mMenuSel = 0;
        switch (PauseHit(x, y)) {
            case 0:
                M.GameScreen = 3;
                gr.SoundStart();
                break;
            case 1:
                gr.count = 0;
                gr.reset();
                M.GameScreen = 10;
                break;
            case 2:
                M.GameScreen = 2;
                break;
            case 3:
                M.GameScreen = 7;
                break;
            case 4:
                M.GameScreen = 4;
                break;
            case 5:
                M.BackValue = !M.BackValue;
                break;
            case 6:
                M.setValue = !M.setValue;
                break;
        }
    }

    /**
     * The failed (8) or completed (9) panel with the run's score, the level's stars and the
     * buttons where main's HandleOver and HandleOver2 test them.
     */
    void DrawOver(Graphics g) {
        main gr = mGR;
        int cx = (int) gr.TX / 2;
        int cy = (int) gr.TY / 2;
        g.drawImage(M.GameScreen == 8 ? gr.mTex_Over : gr.mTex_Comp, cx, cy, CENTER);
        gr.Draw_number(g, gr.mScore, cx - 30, cy - 70);
        for (int j = 0; j < 5; j++) {
            g.drawImage(gr.mTex_LvlStart[gr.mLD[gr.mLevel - 1].stars > j ? 0 : 1], cx - 40 + j * 20, cy - 20, CENTER);
        }
        int left = cx - gr.mTex_Over.getWidth() / 2;
        OverButton(g, 1, left + gr.mTex_Button[1].getWidth(), 1);
        OverButton(g, 0, cx - gr.mTex_Button[0].getWidth() / 2, 2);
        if (M.GameScreen == 9) {
            OverButton(g, 8, left + gr.mTex_Over.getWidth() - gr.mTex_Button[8].getWidth() * 2, 3);
            // Next was refused for want of stars: the collect message, for a while.
            if (gr.touch == 1) {
                g.drawImage(gr.collect, cx - gr.collect.getWidth() / 2, 280, TL);
                if (++gr.notstarco > 100) {
                    gr.touch = 0;
                }
            }
        }
    }

    void OverButton(Graphics g, int button, int x, int sel) {
        g.drawImage(mGR.mTex_Button[button], x, 235, TL);
        if (mGR.mMenuSel == sel) {
            g.drawImage(mGR.mTex_Sel, x, 235, TL);
        }
    }
}
