/*
 * Runs a touch and keypad game on a full-screen canvas. It loads every image and sound once and
 * keeps the current screen number in M.GameScreen. paint, pointerPressed, pointerReleased and
 * keyPressed switch on that number, so each screen is one drawing method plus press and release
 * handlers. Presses mostly only highlight a button through mMenuSel, leftar, rightar, sel or
 * levelmenu, and releases perform the action. A level starts by setting mLevel, creating a game,
 * calling reset() to trace the level path image into mPixel and reset the pools, and then showing
 * loading screen 10. run() repaints in a loop, paced by sleep_time, which the splash screen
 * measures.
 */
package BrasaNia;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class main extends Canvas implements Runnable {
    MIDlet mid;

    boolean press_left = false;
    boolean press_right = false;
    /**
     * Fallback 640x360 layout size. The constructor replaces both with the real canvas size, and
     * every position below is computed from TX and TY.
     */
    float TX = 640;
    float TY = 360;
    game mGame;
    Display dis;
    Random mRand = new Random();
    /**
     * Shared frame and tick counter. The splash ends at 50 and the loading screen at 81, and the
     * menu spawns a star whenever it is a multiple of 3. Handlers reset it to 0 before entering a
     * timed screen.
     */
    int count = 0;
    int count2 = 0;
    /**
     * scal moves by scalS each menu frame and turns around above 1 or below 0.5, so it swings
     * between about 0.5 and 1.
     */
    float scal = 1;
    float scalS = 0.04f;
    int countan;
    /**
     * Path points traced from levels/path/<mLevel>.png by getArr, already shifted by xpos and ypos
     * into screen coordinates.
     */
    Pixel mPixel[];
    /**
     * Fixed pools of 120 objects. They are reused rather than reallocated: retry repositions them
     * and parks blasts and stars.
     */
    Ball mBall[];
    Blast mBlast[];
    Zombie mZombie = new Zombie(this);
    StarAnimation mStarAni[];
    boolean isGameLoad = true;
    int noBall;
    /**
     * Ball images indexed [kind][frame], loaded from "kind/frame.png", so [9][2] comes from
     * "9/2.png".
     */
    Image mTex_Ball[][];
    Image mTex_Font[];
    Image mTex_levellock[];

    Image mTex_Blast[];
    Image mTex_StarAni[];
    Image mTex_LvlStart[];
    Image mTex_Zombie[];
    Image mTex_Starts[];
    Image mTex_BG;
    Image mTex_Gun[];
    Image mTex_Pause;
    Image mTex_GameBG;
    Image mTex_Splash;
    Image mTex_HelpScr;
    Image mTex_Aboutus;
    Image mTex_Splash1;
    Image mTex_Play;
    Image mTex_PauseBtn;
    Image mTex_Score;
    Image mTex_Level;
    Image mTex_Fill;
    Image mTex_Fillbar;
    Image mTex_Rate;
    Image mTex_Exit;
    Image mTex_Sel;
    Image mTex_Comp;
    Image mTex_Over;
    Image mTex_Star;
    Image mTex_Loading;

    Image mTex_Button[];
    Image mTex_Back[];

    Image mTex_Tap[];
    Image targetico;

    /**
     * Highlighted control. 500 marks the back button on several screens; 1 to 3 pick the buttons
     * of the level-over screens, and 1 and 3 pick exit and play on the menu.
     */
    int mMenuSel = 0;
    /**
     * Horizontal spacing between consecutive balls when retry lines them up.
     */
    final int mGap = 15;
    int unlockLevel;
    int mScore;

    /**
     * One-based level number. World w holds levels w*10+1 to w*10+10, so world 1 is levels 11 to
     * 20.
     */
    int mLevel = 1;
    float fillBar = 1;
    float pauseX = 1.3f;
    float pauseVx = -0.1f;
    LevelDetail mLD[];

    /**
     * Highest cleared level read from the store. Level n may start when n-1 <= clearLevel, and
     * slot i of world w is drawn unlocked when clearLevel >= i + w*10.
     */
    int clearLevel = 10;
    public Image img_fontstrip;

    Image leftarrow[];
    Image rightarrow[];
    int leftar;
    int rightar;
    Image mImg_world[];
    Image mImg_world_lock[];
    int sel;
    /**
     * Offset added to every traced path pixel, so pixel column 0, row 40 becomes point (120, 58).
     */
    int xpos = 120, ypos = 18;

    /**
     * Aim direction in degrees, 0 to 359, set by check_anglepoints_keypress.
     */
    public int angle = 0;
    int ball_pointerx = 0;
    int ball_pointery = 0;

    public int slider_move = 0;
    /**
     * Sum of stored stars over levels 1-10 or 1-20. 50 opens world 1 and 100 opens world 2, which
     * is five stars for each of 10 or 20 levels.
     */
    int starcount;

    ZuluxDb db;
    int unLockLevel = 10;
    /**
     * Highlighted level slot, 1 to 10. The release handler sets it to -1, which suppresses the
     * selection rectangle.
     */
    int levelmenu;
    Image path1;
    Image path2;
    Image dotpath;

    Player midiPlayer = null;
    int totalstar;
    Image Cong;
    /**
     * Frames since the world image was tapped. The collect hint shows on a locked world while this
     * is below 100.
     */
    int tempcount;
    /**
     * notstarco and touch are set to 0 and 1 when the next-level button is refused for too few
     * stars.
     */
    int notstarco;
    int touch;
    CenterBall mCB;
    public Player[] soundplay;
    Image collect;
    /**
     * Set to 1 when the first tap on ready screen 5 starts play.
     */
    int checktouch = 0;
    /**
     * Frame timing state used by the splash screen measurement in paint and the sleep in run.
     */
    long sleep_time = 0, new_t = 0, old_t = 0, temp_t = 0;

    /**
     * The constructor sizes the canvas, opens the store and loads all assets, then shows splash
     * screen 0. Any failure in init is swallowed, so the canvas is still built.
     */
    public main(MIDlet mid) {
        this.mid = mid;
        // Full-screen mode is set before getWidth and getHeight are read, so TX and TY are the
        // full-screen size.
        setFullScreenMode(true);

        TX = getWidth();
        TY = getHeight();

        // The store must exist before init, which reads saved levels, scores and stars from it.
        db = new ZuluxDb();
        M.WorldofLevels = 0;
        // mCB is created before init because init ends in reset, and retry calls mCB.ResetBall and
        // sets mCB.tPower.
        mCB = new CenterBall(this);
        try {
            init();
        } catch (Exception e) {
        }
        M.GameScreen = 0;
    }

    /**
     * Loads all images by path, creates the sound players, builds the object pools, seeds the
     * store on first run, reads per-level records and prepares level 1. A missing image yields
     * null from add. Any exception in this block skips every later step and is only printed.
     */
    void init() {
        try {
            img_fontstrip = add("fontstrip.png");
            mTex_GameBG = add("gamebg/5.jpg");
            mTex_BG = add("gamebg/1.jpg");
            mTex_Splash = add("mano.png");
            mTex_Splash1 = add("splash.jpg");
            targetico = add("ball04.png");
            mTex_Button = new Image[10];
            for (int i = 0; i < mTex_Button.length; i++) {
                mTex_Button[i] = add("BUTTON/" + i + ".png");
            }
            mTex_Sel = add("buttonse.png");
            mTex_PauseBtn = add("pouse.png");

            mTex_Score = add("score.png");
            mTex_Level = add("level.png");
            mTex_Rate = add("rateus.png");
            mTex_Exit = add("closese.png");
            mTex_Play = add("playse.png");
            mTex_Comp = add("levelcompleted.png");
            mTex_Over = add("levelfailed.png");
            mTex_Pause = add("resume.png");
            mTex_Back = new Image[2];
            mTex_Back[0] = add("back.png");
            mTex_Back[1] = add("backse.png");
            mTex_levellock = new Image[2];
            mTex_levellock[0] = add("levellock.png");
            mTex_levellock[1] = add("levelse.png");
            mTex_Aboutus = add("aboutus.png");
            mTex_HelpScr = add("help.png");
            mTex_LvlStart = new Image[2];
            mTex_LvlStart[0] = add("levelstar.png");
            mTex_LvlStart[1] = add("levelstar1.png");
            mTex_Tap = new Image[2];
            mTex_Tap[0] = add("tapsign.png");
            mTex_Tap[1] = add("taptoplay.png");
            mTex_Starts = new Image[3];
            mTex_Starts[0] = add("centerstar0.png");
            mTex_Starts[1] = add("centerstar1.png");
            mTex_Starts[2] = add("centerstar2.png");
            mTex_Blast = new Image[5];
            for (int i = 0; i < mTex_Blast.length; i++) {
                mTex_Blast[i] = add("blast/" + i + ".png");
            }
            dotpath = add("smoke.png");
            mTex_Fill = add("barseek.png");
            mTex_Fillbar = add("bar.png");
            mTex_Star = add("star.png");
            mTex_Loading = add("loading.png");
            mTex_StarAni = new Image[6];
            for (int i = 0; i < mTex_StarAni.length; i++) {
                mTex_StarAni[i] = add("stars/" + i + ".png");
            }
            // Cuts the anistar.png strip into the eight mTex_Zombie frames.
            Zombie();
            // 15 ball kinds with 3 animation frames each. Both branches load the same "i/j.png"
            // path.
            mTex_Ball = new Image[15][3];
            for (int i = 0; i < mTex_Ball.length; i++) {
                for (int j = 0; j < mTex_Ball[i].length; j++) {
                    if (i < 14) {
                        mTex_Ball[i][j] = add(i + "/" + j + ".png");
                    } else {
                        mTex_Ball[i][j] = add(i + "/" + j + ".png");
                    }
                }
            }
            mTex_Gun = new Image[3];
            mTex_Gun[0] = add("gun.png");
            mTex_Gun[1] = add("start.png");
            mTex_Gun[2] = add("end.png");

            leftarrow = new Image[2];
            rightarrow = new Image[2];
            leftarrow[0] = add("leff.png");
            leftarrow[1] = add("leftse.png");
            rightarrow[0] = add("right.png");
            rightarrow[1] = add("rightse.png");
            mImg_world = new Image[3];
            mImg_world[0] = add("GameWorld/w1.png");
            mImg_world[1] = add("GameWorld/w2.png");
            mImg_world[2] = add("GameWorld/w3.png");
            mImg_world_lock = new Image[3];
            mImg_world_lock[0] = add("GameWorld/w1.png");
            mImg_world_lock[1] = add("GameWorld/w2l.png");
            mImg_world_lock[2] = add("GameWorld/w3l.png");
            Cong = add("congra.png");
            collect = add("collect.jpg");

            // Without sound the game runs on silent: the players' callers catch their failures.
            try {
                midiPlayer = Manager.createPlayer(this.getClass().getResourceAsStream(
                        "/ingame.mid"), "audio/midi");
                soundplay = new Player[2];
                soundplay[0] = Manager.createPlayer(this.getClass().
                        getResourceAsStream("/blast.wav"), "audio/x-wav");
                soundplay[1] = Manager.createPlayer(this.getClass().
                        getResourceAsStream("/star.wav"), "audio/x-wav");
            } catch (Exception e) {
                System.out.println("snd err =" + e);
            }
            // Initial ball placement 10 px apart. retry later re-spaces them by mGap.
            mBall = new Ball[120];
            for (int i = 0; i < mBall.length; i++) {
                mBall[i] = new Ball(i * -10, Math.abs(mRand.nextInt() % 4));
            }
            mBlast = new Blast[120];
            for (int i = 0; i < mBlast.length; i++) {
                mBlast[i] = new Blast(-1, 0);
            }
            mStarAni = new StarAnimation[120];
            for (int i = 0; i < mStarAni.length; i++) {
                mStarAni[i] = new StarAnimation();
            }
            // READ_db returning 0 is treated as an empty store. The store is then seeded with
            // first records before any level, score or star is read.
            if (db.READ_db() == 0) {

                db.INSERT_db("1");
                db.INSERT_LEVEL("0");
                db.writeStar();
                db.writeScore();
            }
            clearLevel = db.READ_LEVEL();
            // 30 level records, three worlds of ten. Index i holds level i+1, so mLD[10] is level
            // 11.
            mLD = new LevelDetail[30];
            for (int i = 0; i < mLD.length; i++) {
                mLD[i] = new LevelDetail();
                mLD[i].highScore = db.Read_Score(i + 1);
                mLD[i].stars = db.Read_Star(i + 1);

            }
            // Builds the path and resets the pools for the default level, so the play objects have
            // data before any level is chosen.
            reset();
        } catch (Exception e) {
            System.out.println("img err =" + e);
        }
    }

    /**
     * Loads an image from the jar root by prefixing "/". It returns null instead of throwing when
     * the resource is missing or cannot be decoded.
     */
    Image add(String path) {
        try {

            return Image.createImage("/" + path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rebuilds everything for mLevel: getArr loads the background and path, then retry resets
     * difficulty, pools, score and the centre ball.
     */
    void reset() {
        getArr();
        retry();
    }

    void retry() {
        try {
            setPower();

            for (int i = 0; i < mBall.length; i++) {
                // noBall must already be set by setPower above. While it is 0, the modulo throws
                // and the catch skips the rest of this reset. The second argument ranges over 0 to
                // noBall-1. Balls start mGap (15) apart going negative: ball 0 at 0, ball 119 at
                // -1785.
                mBall[i].set(i * -mGap, Math.abs(mRand.nextInt() % noBall));
            }
            // -1 marks each blast inactive.
            for (int i = 0; i < mBlast.length; i++) {
                mBlast[i].set(-1);
            }
            // Stars are parked at (-100, -100), outside every on-screen range the draw loops test,
            // so none is drawn until respawned.
            for (int i = 0; i < mStarAni.length; i++) {
                mStarAni[i].set(-100f, -100f, 0, 0, 0);
            }
            mCB.ResetBall();

            // Ball speed returns to normal and the fill bar to full at every restart.
            M.Speed = M.NormalSpeed;
            fillBar = 1;

            mZombie.init();
            mScore = 0;
        } catch (Exception e) {
            System.out.println("eeeeeeeeeee" + e);
        }

    }

    /**
     * Maps mLevel to the number of ball kinds (noBall), mCB.tPower and the fill increment
     * M.incFill. For example, level 12 gives 5 kinds, power 7 and incFill 2.5. The default branch
     * covers level 22 and above, and any value below 1.
     */
    void setPower() {
        try {
            switch (mLevel) {
                case 1:
                case 2:
                    noBall = 3;
                    mCB.tPower = 3;
                    M.incFill = 5f;
                    break;
                case 3:
                case 4:
                case 5:
                    noBall = 4;
                    mCB.tPower = 4;
                    M.incFill = 4.5f;
                    break;
                case 6:
                case 7:
                case 8:
                    noBall = 4;
                    mCB.tPower = 5;
                    M.incFill = 3.5f;
                    break;
                case 9:
                case 10:
                    noBall = 5;
                    mCB.tPower = 6;
                    M.incFill = 3.0f;
                    break;
                case 11:
                case 12:
                case 13:
                    noBall = 5;
                    mCB.tPower = 7;
                    M.incFill = 2.5f;
                    break;
                case 14:
                case 15:
                case 16:
                case 17:
                    noBall = 6;
                    mCB.tPower = 6;
                    M.incFill = 2.0f;
                    break;
                case 18:
                case 19:
                case 20:
                case 21:
                    noBall = 6;
                    mCB.tPower = 7;
                    M.incFill = 1.5f;
                    break;
                default:
                    noBall = 6;
                    mCB.tPower = 8;
                    M.incFill = 1.0f;
                    break;

            }
        } catch (Exception e) {
            System.out.println("ll  " + e);
        }
    }

    /**
     * nextFloat is in [0, 1), so when max-min exceeds 1 the modulo has no effect and the result
     * lies in [min, min+1). For example, getRandm(2, 5) with 0.7 drawn returns 2.7. Only when
     * max-min is at most 1 does the result span [min, max).
     */
    float getRandm(float min, float max) {
        return mRand.nextFloat() % (max - min) + min;
    }

    /**
     * Chooses the background by mLevel % 4 (level 5 uses gamebg/1.jpg) and traces the path image
     * into mPixel. Each path pixel's colour says which neighbour comes next. getPixel first walks
     * the same path to size the array exactly.
     */
    void getArr() {
        try {
            mTex_GameBG = add("gamebg/" + (mLevel % 4) + ".jpg");

            Image img = null;

            img = add("levels/path/" + mLevel + ".png");
            // If the path image fails to load, getPixel throws before this assignment, so mPixel
            // keeps the previous level's points.
            mPixel = new Pixel[getPixel(img)];
            int count = 0;
            int w = img.getWidth();
            int h = img.getHeight();
            int dp[] = new int[w * h];
            img.getRGB(dp, 0, w, 0, 0, w, h);
            int i = 0, j = 0;
            // The walk starts at column 0 of the first row whose pixel has alpha of 128 or more, as
            // in getPixel.
            for (i = 0; i < img.getHeight(); i++) {
                if (dp[i * w] < 0) {
                    break;
                }
            }
            // The walk also stops once count fills the array, which is sized by getPixel's
            // identical walk.
            while (count < mPixel.length && img.getWidth() >= j && img.getHeight() >= i) {
                int prgb = dp[i * w + j];

                // A value of 0 (fully transparent) marks the end of the path.
                if (prgb == 0) {
                    break;
                }
                int r1 = ((prgb >> 16) & 0xFF);
                int g1 = ((prgb >> 8) & 0xFF);
                int b1 = (prgb & 0xFF);
                // The current pixel is stored before stepping, so every visited pixel, including
                // the first, becomes a point.
                mPixel[count] = new Pixel(j + xpos, i + ypos);
                count++;
                // Step table, with i as the row (down is +1) and j as the column: black steps
                // right, blue down, green left, cyan up, red down-right, yellow up-right, magenta
                // down-left and white up-left. The channel tests let any colour with the same zero
                // and non-zero channel pattern match, so 0xFF800000 acts as red.
                if (prgb == 0xFF000000 || (r1 == 0 && g1 == 0 && b1 == 0)) {
                    j++;
                } else if (prgb == 0xFF0000FF || (r1 == 0 && g1 == 0 && b1 != 0)) {
                    i++;
                } else if (prgb == 0xFF00FF00 || (r1 == 0 && g1 != 0 && b1 == 0)) {
                    j--;
                } else if (prgb == 0xFF00FFFF || (r1 == 0 && g1 != 0 && b1 != 0)) {
                    i--;
                } else if (prgb == 0xFFFF0000 || (r1 != 0 && g1 == 0 && b1 == 0)) {
                    j++;
                    i++;
                } else if (prgb == 0xFFFFFF00 || (r1 != 0 && g1 != 0 && b1 == 0)) {
                    j++;
                    i--;
                } else if (prgb == 0xFFff00ff || (r1 != 0 && g1 == 0 && b1 != 0)) {
                    j--;
                    i++;
                } else if (prgb == 0xffffffff || (r1 != 0 && g1 != 0 && b1 != 0)) {
                    j--;
                    i--;
                } else {
                    break;
                }
            }

        } catch (Exception e) {
            System.out.println("    EE    " + e);
        }
    }

    /**
     * Counts path points with the same start row, stop rules and step table as getArr. Both tables
     * must stay identical: if this count differs from getArr's walk, getArr either stops early or
     * leaves null entries at the end of mPixel.
     */
    int getPixel(Image img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int count = 0;
        int dp[] = new int[w * h];
        img.getRGB(dp, 0, w, 0, 0, w, h);
        int r1 = 0, b1 = 0, g1 = 0;
        int i = 0, j = 0;
        int prgb = 0;
        for (i = 0; i < h; i++) {
            // A negative ARGB int has its top alpha bit set, which is how the first opaque row in
            // column 0 is found.
            if (dp[i * w] < 0) {
                prgb = dp[i * w];
                break;
            }
        }
        while (img.getWidth() >= j && img.getHeight() >= i) {
            prgb = dp[i * w + j];
            if (prgb == 0) {
                break;
            } else {
                r1 = ((prgb >> 16) & 0xFF);
                g1 = ((prgb >> 8) & 0xFF);
                b1 = (prgb & 0xFF);
                count++;
                if (prgb == 0xFF000000 || (r1 == 0 && g1 == 0 && b1 == 0)) {
                    j++;
                } else if ((prgb == 0xFF0000FF) || (r1 == 0 && g1 == 0 && b1 != 0)) {
                    i++;
                } else if (prgb == 0xFF00FF00 || (r1 == 0 && g1 != 0 && b1 == 0)) {
                    j--;
                } else if (prgb == 0xFF00FFFF || (r1 == 0 && g1 != 0 && b1 != 0)) {
                    i--;
                } else if (prgb == 0xFFFF0000 || (r1 != 0 && g1 == 0 && b1 == 0)) {
                    j++;
                    i++;
                } else if (prgb == 0xFFFFFF00 || (r1 != 0 && g1 != 0 && b1 == 0)) {
                    j++;
                    i--;
                } else if (prgb == 0xFFff00ff || (r1 != 0 && g1 == 0 && b1 != 0)) {
                    j--;
                    i++;
                } else if (prgb == 0xffffffff || (r1 != 0 && g1 != 0 && b1 != 0)) {
                    j--;
                    i--;
                } else {
                    break;
                }
            }
        }
        dp = null;
        return count;
    }

    /**
     * No screen reacts to drags.
     */
    protected void pointerDragged(int x, int y) {
        switch (M.GameScreen) {
            default:
                break;
        }
    }

//controll handle
    public void pointerReleased(int x, int y) {
        switch (M.GameScreen) {
            case 1:
                mMenuSel = 0;
                HandleMenu2(x, y);
                break;
            case 2:
                HandleLevel2(x, y);
                break;
            case 3:
                mGame.HandlePlay2(x, y);
                break;
            case 6:
                mGame.HandlePause2(x, y);
                break;
            case 4:
            case 7:
                HandleHelp2(x, y);
                break;
            case 8:
            case 9:
                HandleOver2(x, y);
                break;
            case 11:
                HandleComp30_2(x, y);
                break;
            case 12:
                HandleGameWorld2(x, y);
                break;


        }
    }

// keypad

    protected void keyPressed(int keyCode) {
        switch (M.GameScreen) {
            case 2:
                HandleLevel(keyCode);
                break;
            case 4:
            case 7:
                HandleHelp(keyCode);
                break;
            case 8:
            case 9:
                HandleOver(keyCode);
                break;
            case 12:
                HandleGameWorld(keyCode);
                break;
        }
    }

// controll press

    public void pointerPressed(int x, int y) {
        switch (M.GameScreen) {
            case 1:
                HandleMenu(x, y);
                break;
            case 2:
                HandleLevel(x, y);
                break;
            // This case deliberately has no break. The first tap on ready screen 5 switches to
            // play and is also handled as a play tap.
            case 5:
                checktouch = 1;
                M.GameScreen = 3;
            case 3:
                mGame.HandlePlay(x, y);
                break;
            case 6:
                mGame.HandlePause(x, y);
                break;
            case 4:
            case 7:
                HandleHelp(x, y);
                break;
            case 8:
            case 9:
                HandleOver(x, y);
                break;
            case 11:
                HandleComp30(x, y);
                break;
            case 12:
                HandleGameWorld(x, y);
                break;
        }
    }

//game 30 complete
    public void HandleComp30(int x, int y) {
        mMenuSel = 0;
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 500;
        }
    }

    /**
     * Tapping either the centred congratulations image or the back button returns to the menu.
     * This back box is only the button's own size, smaller than the press box.
     */
    public void HandleComp30_2(int x, int y) {
        mMenuSel = 0;
        if (check_touch(x, y, (int) (TX / 2 - Cong.getWidth() / 2), (int) (TY / 2 - Cong.getHeight() / 2), Cong.getWidth(), Cong.getHeight())) {
            M.GameScreen = 1;
        }
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()), mTex_Back[1].getWidth(), mTex_Back[1].getHeight())) {
            mMenuSel = 0;
            M.GameScreen = 1;
        }
    }

//controll
    void HandleOver(int x, int y) {
        mMenuSel = 0;
        count = 0;
        if (check_touch(x, y, (int) (TX / 2 - mTex_Over.getWidth() / 2) + mTex_Button[1].getWidth(), 235, mTex_Button[1].getWidth(), mTex_Button[1].getWidth())) {
            mMenuSel = 1;
        }
        if (check_touch(x, y, (int) (TX / 2 - mTex_Button[0].getWidth() / 2), 235, mTex_Button[1].getWidth(), mTex_Button[1].getWidth())) {
            mMenuSel = 2;
        }
        if (M.GameScreen == 9) {
            if (check_touch(x, y, (int) (TX / 2 - mTex_Over.getWidth() / 2 + mTex_Over.getWidth() - mTex_Button[8].getWidth() * 2), 235, mTex_Button[1].getWidth(), mTex_Button[1].getWidth())) {
                mMenuSel = 3;
            }
        }
    }

//controll
    void HandleOver2(int x, int y) {
        mMenuSel = 0;
        count = 0;
        if (check_touch(x, y, (int) (TX / 2 - mTex_Over.getWidth() / 2) + mTex_Button[1].getWidth(), 235, mTex_Button[1].getWidth(), mTex_Button[1].getWidth())) {
            mMenuSel = 0;
            M.GameScreen = 2;
        }
        if (check_touch(x, y, (int) (TX / 2 - mTex_Button[0].getWidth() / 2), 235, mTex_Button[1].getWidth(), mTex_Button[1].getWidth())) {
            mMenuSel = 0;
            count = 0;
            // Loading screen 10 counts from 0 and moves to screen 5 after 81 frames, so count is
            // cleared first.
            M.GameScreen = 10;
            reset();
        }
        //controll
        if (M.GameScreen == 9) {
            if (check_touch(x, y, (int) (TX / 2 - mTex_Over.getWidth() / 2 + mTex_Over.getWidth() - mTex_Button[8].getWidth() * 2), 235, mTex_Button[1].getWidth(), mTex_Button[1].getWidth())) {
                mMenuSel = 0;
                count = 0;
                //control
                if (mLevel == 10) {
                    starcount = 0;
                    for (int i = 0; i < 10; i++) {
                        starcount = starcount + db.Read_Star(i + 1);
                    }

                    System.out.println("starcount  press =   " + starcount);

                    if (starcount == 50) {
                        mLevel++;
                        if (mLevel % 10 == 0) {
                        }
                        M.GameScreen = 10;
                        reset();
                    } else {
                        notstarco = 0;
                        touch = 1;
                    }
                } else if (mLevel == 20) {
                    starcount = 0;
                    for (int i = 0; i < 20; i++) {
                        starcount = starcount + db.Read_Star(i + 1);
                    }
                    if (starcount == 100) {
                        mLevel++;
                        if (mLevel % 10 == 0) {
                        }
                        M.GameScreen = 10;
                        reset();
                    } else {
                        notstarco = 0;
                        touch = 1;
                    }
                } else {
                    mLevel++;
                    if (mLevel % 10 == 0) {
                    }
                    M.GameScreen = 10;
                    reset();
                }
            }
        }
    }

    /**
     * Keypad version of the level-over screen. RIGHT stops at 2, or at 3 on screen 9. LEFT stops
     * at 1. FIRE performs the highlighted button's action.
     */
    public void HandleOver(int keyCode) {
        switch (getGameAction(keyCode)) {
            case FIRE:
                switch (mMenuSel) {
                    case 1:
                        mMenuSel = 0;
                        M.GameScreen = 2;
                        return;
                    case 2:
                        mMenuSel = 0;
                        count = 0;
                        M.GameScreen = 10;
                        reset();
                        return;
                    case 3:
                        mMenuSel = 0;
                        count = 0;
                        mLevel++;
                        if (mLevel % 10 == 0) {
                        }
                        M.GameScreen = 10;
                        reset();
                        return;
                }
                break;
            case RIGHT:
                if (M.GameScreen == 9) {
                    if (mMenuSel != 3) {
                        mMenuSel++;
                    }
                    break;
                }
                if (mMenuSel != 2) {
                    mMenuSel++;
                }
                break;
            case LEFT:
                if (mMenuSel != 1) {
                    mMenuSel--;
                }
                break;
        }
    }

    /**
     * Moves the level highlight over the 2x5 grid. LEFT and RIGHT wrap through 1-10: the
     * post-decrement makes LEFT from 1 land on 10, and RIGHT from 10 lands on 1. UP and DOWN both
     * toggle rows by 5, so 3 becomes 8 and 8 becomes 3.
     */
    public void HandleLevel(int keyCode) {
        switch (getGameAction(keyCode)) {
            case LEFT:
                if (levelmenu-- == 1) {
                    levelmenu = 10;
                }
                break;
            case RIGHT:
                if (levelmenu++ == 10) {
                    levelmenu = 1;
                }
                break;
            case UP:
                if (levelmenu <= 5) {
                    levelmenu = levelmenu + 5;
                } else if (levelmenu > 5) {
                    levelmenu = levelmenu - 5;
                }
                break;
            case DOWN:
                if (levelmenu <= 5) {
                    levelmenu = levelmenu + 5;
                } else if (levelmenu > 5) {
                    levelmenu = levelmenu - 5;
                }

                break;
            case FIRE:
                // Starts the highlighted level as a tap on it does in HandleLevel2.
                mLevel = levelmenu + M.WorldofLevels * 10;
                if (levelmenu > 0 && mLevel - 1 <= clearLevel) {
                    try {
                        count = 0;
                        mGame = new game(this);
                        reset();
                        M.GameScreen = 10;
                    } catch (Exception e) {
                    }
                }
                break;
        }
        // Raw key code -7 returns to the menu whatever game action it maps to.
        if (keyCode == -7) {
            M.GameScreen = 1;
        }
    }

//controll    
    public void HandleHelp(int keyCode) {
        if (keyCode == -7) {
            mMenuSel = 6;
            M.GameScreen = 6;
        }
    }

//game world
//controll
    public void HandleGameWorld(int keyCode) {
        switch (getGameAction(keyCode)) {
            case LEFT:
                if (M.WorldofLevels != 0) {
                    M.WorldofLevels = M.WorldofLevels - 1;
                }
                break;
            case RIGHT:
                if (M.WorldofLevels != 2) {
                    M.WorldofLevels = M.WorldofLevels + 1;
                }
                break;
            case FIRE:
                M.GameScreen = 2;
                break;
        }
        if (keyCode == -7) {
            M.GameScreen = 1;
        }
    }

//paint
    public void paint(Graphics g) {
        switch (M.GameScreen) {
            case 0:
                // Frame timing. The first splash frame records a start. The second sets sleep_time
                // once to the time since the first, capped at 30 ms. temp_t = -2 then stops any
                // further measurement. run() sleeps 0 ms until this happens.
                old_t = System.currentTimeMillis();
                if (new_t == 0) {
                    new_t = temp_t = old_t;
                    temp_t = -1;
                } else if (temp_t == -1) {
                    sleep_time = old_t - new_t;
                    new_t = old_t;

                    if (sleep_time > 30) {
                        System.out.println("_______3_");
                        sleep_time = 30;
                    }
                    temp_t = -2;
                }
                g.drawImage(mTex_Splash, (int) TX / 2, (int) TY / 2, Graphics.VCENTER | Graphics.HCENTER);
                // On the 50th splash frame the second splash image is drawn over the first, and
                // the menu takes over from the next frame.
                if (count == 50) {
                    g.drawImage(mTex_Splash1, (int) TX / 2, (int) TY / 2, Graphics.VCENTER | Graphics.HCENTER);
                    M.GameScreen = 1;
                }
                count++;
                break;
            case 1:
                DrawMenu(g);
                break;
            case 2:
                DrawLevel(g);
                break;
            case 10:
                g.drawImage(mTex_BG, (int) TX / 2, (int) TY / 2, Graphics.VCENTER | Graphics.HCENTER);
                g.drawImage(mTex_Loading, (int) TX / 2 - mTex_Loading.getWidth() / 2, (int) (TY / 2 - mTex_Loading.getHeight() * 2), Graphics.TOP | Graphics.LEFT);
                g.drawImage(mTex_Ball[9][count % 3], (int) (TX / 2 - mTex_Ball[9][0].getWidth() / 2), (int) (TY / 2 - mTex_Ball[9][0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                if (count > 80) {
                    M.GameScreen = 5;
                }
                count++;
                break;
            case 3:
            case 6:
            case 9:
            case 8:
            case 5:
                mGame.paint(g);
                break;
            case 4:
                DrawAbout(g);
                break;
            case 7:
                DrawHelp(g);
                break;
            case 12:
                GameWorld(g);
                break;
            case 11:
                DrawComp30(g);
                break;
            case 13:
                g.setColor(255, 0, 255);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.drawImage(path1, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.setColor(255, 255, 255);
                break;
        }
    }
//game 30 complete

    void DrawComp30(Graphics g) {
        g.drawImage(mTex_BG, 0, 0, Graphics.TOP | Graphics.LEFT);

        boolean halfx = false;
        boolean halfy = false;
        if (mRand.nextInt() % 1 == 1) {
            halfx = true;
        } else {
            halfx = false;
        }
        if (mRand.nextInt() % 1 == 1) {
            halfy = true;
        } else {
            halfy = false;
        }
        // A float modulo by TX or TY keeps the spawn point within [0, TX) by [0, TY).
        StartReset(Math.abs(mRand.nextInt() % TX), Math.abs(mRand.nextInt() % TY));
        for (int i = 0; i < mStarAni.length; i++) {
            // Bounds run from -1.5 to twice the canvas size, so stars are still updated a little
            // past the right and bottom edges.
            if (mStarAni[i].x < TX * 2 && mStarAni[i].x > -1.5 && mStarAni[i].y < TY * 2 && mStarAni[i].y > -1.5) {
                g.drawImage(mTex_StarAni[mStarAni[i].star], (int) mStarAni[i].x, (int) mStarAni[i].y, Graphics.VCENTER | Graphics.HCENTER);
                mStarAni[i].Update2();
            }

        }
        g.drawImage(Cong, (int) (TX / 2), (int) (TY / 2), Graphics.VCENTER | Graphics.HCENTER);
        if (mMenuSel == 500) {
            g.drawImage(mTex_Back[1], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(mTex_Back[0], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * The back button uses its pressed image while mMenuSel is 500, which the press handler sets.
     */
    void DrawAbout(Graphics g) {
        g.drawImage(mTex_BG, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(mTex_Aboutus, (int) (TX / 2), (int) (TY / 2), Graphics.VCENTER | Graphics.HCENTER);
        if (mMenuSel == 500) {
            g.drawImage(mTex_Back[1], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(mTex_Back[0], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        }

    }

//touch handle

    void HandleHelp(int x, int y) {
        mMenuSel = 0;
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 500;
        }
    }
//controll

    void HandleHelp2(int x, int y) {
        mMenuSel = 0;
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 0;
            M.GameScreen = 6;
        }
    }

    void DrawHelp(Graphics g) {
        g.drawImage(mTex_HelpScr, (int) (TX / 2), (int) (TY / 2), Graphics.VCENTER | Graphics.HCENTER);
        if (mMenuSel == 500) {
            g.drawImage(mTex_Back[1], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(mTex_Back[0], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

//game world paint
    public void GameWorld(Graphics g) {
        g.drawImage(mTex_BG, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (M.WorldofLevels != 0) {
            if (leftar == 1) {
                g.drawImage(leftarrow[1], leftarrow[0].getWidth(), (int) (TY / 2 - leftarrow[0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(leftarrow[0], leftarrow[0].getWidth(), (int) (TY / 2 - leftarrow[0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
            }
        }
        if (M.WorldofLevels != 2) {
            if (rightar == 1) {
                g.drawImage(rightarrow[1], (int) (TX - rightarrow[0].getWidth() * 2), (int) (TY / 2 - rightarrow[0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(rightarrow[0], (int) (TX - rightarrow[0].getWidth() * 2), (int) (TY / 2 - rightarrow[0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
            }
        }
        // Every world image is placed using world 0's size, so all three are drawn at the same
        // centred spot.
        int x = (int) (TX / 2 - mImg_world[0].getWidth() / 2);
        int y = (int) (TY / 2 - mImg_world[0].getHeight() / 2);
        if (M.WorldofLevels == 0) {
            g.drawImage(mImg_world[0], x, y, Graphics.TOP | Graphics.LEFT);
        }
        if (M.WorldofLevels == 1) {
            if (starcount >= 50) {
                g.drawImage(mImg_world[1], x, y, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(mImg_world_lock[1], x, y, Graphics.TOP | Graphics.LEFT);
                if (tempcount < 100) {
                    g.drawImage(collect, (int) (TX / 2 - collect.getWidth() / 2), 280, Graphics.TOP | Graphics.LEFT);
                }
                tempcount++;
            }
        }
        if (M.WorldofLevels == 2) {
            if (starcount >= 100) {
                g.drawImage(mImg_world[2], x, y, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(mImg_world_lock[2], x, y, Graphics.TOP | Graphics.LEFT);
                if (tempcount < 100) {
                    g.drawImage(collect, (int) (TX / 2 - collect.getWidth() / 2), 280, Graphics.TOP | Graphics.LEFT);
                }
                tempcount++;
            }
        }
        // sel is 1 only while the world image is pressed. The yellow frame appears only on a world
        // that is open.
        if (sel == 1) {
            if (M.WorldofLevels == 0) {
                g.setColor(255, 255, 0);
                g.drawRect(x, y, mImg_world[1].getWidth(), mImg_world[1].getHeight());
            }
            if (M.WorldofLevels == 1) {
                if (starcount >= 50) {
                    g.setColor(255, 255, 0);
                    g.drawRect(x, y, mImg_world[1].getWidth(), mImg_world[1].getHeight());
                }
            }
            if (M.WorldofLevels == 2) {
                System.out.println("starcount  = " + starcount);
                if (starcount >= 100) {
                    g.setColor(255, 255, 0);
                    g.drawRect(x, y, mImg_world[1].getWidth(), mImg_world[1].getHeight());
                }
            }
        }
        if (mMenuSel == 500) {
            g.drawImage(mTex_Back[1], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()), Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawImage(mTex_Back[0], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()), Graphics.LEFT | Graphics.TOP);
        }
    }
//game world controll

    public void HandleGameWorld(int x, int y) {
        mMenuSel = 0;
        sel = 0;
        rightar = 0;
        leftar = 0;
        if (check_touch(x, y, leftarrow[0].getWidth(), (int) (TY / 2 - leftarrow[0].getHeight() / 2), leftarrow[0].getWidth(), leftarrow[0].getHeight())) {
            if (M.WorldofLevels != 0) {
                leftar = 1;
            }
            rightar = 0;
        }
        if (check_touch(x, y, (int) (TX - rightarrow[0].getWidth() * 2), (int) (TY / 2 - rightarrow[0].getHeight() / 2), rightarrow[0].getWidth(), rightarrow[0].getHeight())) {
            if (M.WorldofLevels != 2) {
                rightar = 1;
            }
            leftar = 0;
        }
        if (check_touch(x, y, (int) (TX / 2 - mImg_world[0].getWidth() / 2), (int) (TY / 2 - mImg_world[0].getHeight() / 2), mImg_world[0].getWidth(), mImg_world[0].getHeight())) {
            sel = 1;
            tempcount = 0;
        }

        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 500;
        }
    }
//game world controll

    public void HandleGameWorld2(int x, int y) {
        mMenuSel = 0;
        sel = 0;
        rightar = 0;
        leftar = 0;
        if (check_touch(x, y, leftarrow[0].getWidth(), (int) (TY / 2 - leftarrow[0].getHeight() / 2), leftarrow[0].getWidth(), leftarrow[0].getHeight())) {
            leftar = 0;
            rightar = 0;
            if (M.WorldofLevels != 0) {
                M.WorldofLevels = M.WorldofLevels - 1;
                if (M.WorldofLevels == 1) {
                    starcount = 0;
                    for (int i = 0; i < 10; i++) {
                        starcount = starcount + db.Read_Star(i + 1);
                    }
                }
                if (M.WorldofLevels == 2) {
                    starcount = 0;
                    for (int i = 0; i < 20; i++) {
                        starcount = starcount + db.Read_Star(i + 1);
                        System.out.println("db.Read_Star(i+1)  =  " + db.Read_Star(i + 1));
                    }
                    System.out.println("starcount " + M.WorldofLevels + " =" + starcount);
                }
            }
        }
        if (check_touch(x, y, (int) (TX - rightarrow[0].getWidth() * 2), (int) (TY / 2 - rightarrow[0].getHeight() / 2), rightarrow[0].getWidth(), rightarrow[0].getHeight())) {
            leftar = 0;
            rightar = 0;
            if (M.WorldofLevels != 2) {
                M.WorldofLevels = M.WorldofLevels + 1;
                if (M.WorldofLevels == 1) {
                    starcount = 0;
                    for (int i = 0; i < 10; i++) {
                        starcount = starcount + db.Read_Star(i + 1);

                    }
                    System.out.println("starcount  =" + starcount);
                }
                if (M.WorldofLevels == 2) {
                    starcount = 0;
                    for (int i = 0; i < 20; i++) {
                        starcount = starcount + db.Read_Star(i + 1);
                        System.out.println("db.Read_Star(i+1)  =  " + db.Read_Star(i + 1));
                    }
                    System.out.println("starcount " + M.WorldofLevels + " =" + starcount);
                }
            }
        }
        if (check_touch(x, y, (int) (TX / 2 - mImg_world[0].getWidth() / 2), (int) (TY / 2 - mImg_world[0].getHeight() / 2), mImg_world[0].getWidth(), mImg_world[0].getHeight())) {
            sel = 0;
            if (M.WorldofLevels == 0) {
                M.GameScreen = 2;
            }
            if (M.WorldofLevels == 1) {
                if (starcount == 50) {
                    M.GameScreen = 2;
                }
            }
            if (M.WorldofLevels == 2) {
                if (starcount == 100) {
                    M.GameScreen = 2;
                }
            }
        }
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 0;
            M.GameScreen = 1;
        }
    }

    /**
     * Fixed-pixel two-column layout. Slot i sits at (100 + (i%2)*100, 100 + 100*(i/2)), so slot 3
     * is at (200, 200). Its five star icons are 6 px apart at x-15 to x+9, 50 px below.
     */
    void DrawLevel1(Graphics g) {
        g.drawImage(mTex_BG, 0, 0, Graphics.TOP | Graphics.LEFT);

        for (int i = 0; i < 10; i++) {
            g.drawImage(mTex_levellock[1], 100 + (i % 2) * 100, 100 + 100 * (i / 2), Graphics.VCENTER | Graphics.HCENTER);
            g.setColor(255, 255, 0);
            if (levelmenu - 1 != -1) {
                g.drawRect(100 + (levelmenu - 1) % 2 * 100, 100 + 100 * ((levelmenu - 1) / 2), mTex_levellock[1].getWidth(), mTex_levellock[1].getHeight());
            }
            for (int j = 0; j < 5; j++) {
                g.drawImage(mTex_LvlStart[0], 100 + (i % 2) * 100 + (j * 6 - 15), 150 + 100 * (i / 2), Graphics.VCENTER | Graphics.HCENTER);
            }
        }
    }

    /**
     * Draws ten level slots in two rows of five for the current world. Column i%5 is centred at
     * (i%5+1)/6 of the width, so on a 640x360 canvas slot 0 is at about (106, 117) and slot 5 at
     * (106, 243). Open slots show their number and the stars earned in mLD, and the rest show the
     * lock image.
     */
    void DrawLevel(Graphics g) {
        g.drawImage(mTex_BG, 0, 0, Graphics.TOP | Graphics.LEFT);

        for (int i = 0; i < 10; i++) {
            if (clearLevel >= i + M.WorldofLevels * 10) {
                g.drawImage(mTex_levellock[1], Xpos(-1 + (i % 5 + 1) / 6f * 2), Ypos(i < 5 ? 0.35f : -0.35f), Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                if (levelmenu - 1 != -1) {
                    g.drawRect(Xpos(-1 + ((levelmenu - 1) % 5 + 1) / 6f * 2) - mTex_levellock[1].getWidth() / 2, Ypos((levelmenu - 1 < 5) ? 0.35f : -0.35f) - mTex_levellock[1].getHeight() / 2, mTex_levellock[1].getWidth(), mTex_levellock[1].getHeight());
                }
                for (int j = 0; j < 5; j++) {
                    // mLD is indexed by level minus one, so world 1 slot 2 reads mLD[12], which is
                    // level 13.
                    if (mLD[i + M.WorldofLevels * 10].stars > j) {
                        g.drawImage(mTex_LvlStart[0], Xpos(-1.1f + (i % 5 + 1) / 6f * 2 + 0.04f * j) + 5, Ypos(i < 5 ? 0.08f : -0.62f), Graphics.VCENTER | Graphics.HCENTER);
                    } else {
                        g.drawImage(mTex_LvlStart[1], Xpos(-1.1f + (i % 5 + 1) / 6f * 2 + 0.04f * j) + 5, Ypos(i < 5 ? 0.08f : -0.62f), Graphics.VCENTER | Graphics.HCENTER);
                    }
                }
                // The number is shifted 15 px left for two digits and 7 px for one. Slot 9 is
                // always 10 or more, and the others are two digits outside world 0.
                if (i < 9) {
                    if (M.WorldofLevels * 10 + (i + 1) > 9) {
                        Draw_number(g, M.WorldofLevels * 10 + (i + 1), Xpos(-1 + (i % 5 + 1) / 6f * 2) - 15, Ypos(i < 5 ? 0.35f : -0.35f) - 10);
                    } else {
                        Draw_number(g, M.WorldofLevels * 10 + (i + 1), Xpos(-1 + (i % 5 + 1) / 6f * 2) - 7, Ypos(i < 5 ? 0.35f : -0.35f) - 10);
                    }
                } else {
                    Draw_number(g, M.WorldofLevels * 10 + (i + 1), Xpos(-1 + (i % 5 + 1) / 6f * 2) - 15, Ypos(i < 5 ? 0.35f : -0.35f) - 10);
                }
            } else {
                g.drawImage(mTex_levellock[0], Xpos(-1 + (i % 5 + 1) / 6f * 2), Ypos(i < 5 ? 0.35f : -0.35f), Graphics.VCENTER | Graphics.HCENTER);
                g.setColor(255, 255, 0);
                if (levelmenu - 1 != -1) {
                    g.drawRect(Xpos(-1 + ((levelmenu - 1) % 5 + 1) / 6f * 2) - mTex_levellock[1].getWidth() / 2, Ypos((levelmenu - 1 < 5) ? 0.35f : -0.35f) - mTex_levellock[1].getHeight() / 2, mTex_levellock[1].getWidth(), mTex_levellock[1].getHeight());
                }
            }
        }
        if (mMenuSel == 500) {
            g.drawImage(mTex_Back[1], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(mTex_Back[0], (int) (TX - mTex_Back[1].getWidth()), (int) (TY - mTex_Back[1].getHeight()),
                    Graphics.TOP | Graphics.LEFT);
        }
    }
//control level select

    public void HandleLevel(int x, int y) {
        mMenuSel = 0;
        count = 0;
        for (int i = 0; i < 10; i++) {
            if (CirCir(Xpos(-1 + (i % 5 + 1) / 6f * 2), Ypos(i < 5 ? 0.35f : -0.35f), mTex_Play.getWidth() / 2, x, y, 5)) {
                levelmenu = i + 1;
                System.out.println("yes");
            }
        }
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 500;
        }
    }
//control level select

    public void HandleLevel2(int x, int y) {
        mMenuSel = 0;
        levelmenu = -1;
        count = 0;
        for (int i = 0; i < 10; i++) {
            if (CirCir(Xpos(-1 + (i % 5 + 1) / 6f * 2), Ypos(i < 5 ? 0.35f : -0.35f), mTex_Play.getWidth() / 2, x, y, 5)) {
                mLevel = i + 1 + M.WorldofLevels * 10;

                System.out.println("mMenuSel  " + mLevel + "  clearLevel  =" + clearLevel);
                if (mLevel - 1 <= clearLevel) {
                    try {
                        mGame = new game(this);
                        reset();
                        M.GameScreen = 10;
                    } catch (Exception e) {
                    }
                }
            }
        }
        if (check_touch(x, y, (int) (TX - mTex_Back[1].getWidth() * 2), (int) (TY - mTex_Back[1].getHeight() * 2), mTex_Back[1].getWidth() * 2, mTex_Back[1].getHeight() * 2)) {
            mMenuSel = 0;
            M.GameScreen = 12;
        }

    }

//main menu
    void DrawMenu(Graphics g) {
        g.drawImage(mTex_Splash1, Xpos(0), Ypos(0), Graphics.VCENTER | Graphics.HCENTER);
        scal += scalS;
        if (scal > 1) {
            scalS = -0.04f;
        }
        if (scal < 0.5) {
            scalS = +0.04f;
        }

        switch (mMenuSel) {
            case 1:
                g.drawImage(mTex_Exit, 581, 305, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawImage(mTex_Play, (int) (TX / 2), (int) (TY / 2), Graphics.VCENTER | Graphics.HCENTER);
                break;
        }
        count++;
        if (count % 3 == 0) {
            boolean halfx = false;
            if (mRand.nextInt() % 1 == 1) {
                halfx = true;
            }
            mStarAni[count % mStarAni.length].set((halfx ? mRand.nextFloat() : -mRand.nextFloat()), (halfx ? mRand.nextFloat() : -mRand.nextFloat()), 0.3f, 0.01f, Math.abs(mRand.nextInt() % 2));
            mStarAni[count % mStarAni.length].scal = 0.01f;
        }
        for (int i = 0; i < mStarAni.length; i++) {
            if (mStarAni[i].x < 1.5 && mStarAni[i].x > -1.5 && mStarAni[i].y < 1.5 && mStarAni[i].y > -1.5) {
                if (mStarAni[i].scal > 0) {
                    g.drawImage(mTex_StarAni[mStarAni[i].star], (int) (Math.abs(mStarAni[i].x * TX)), (int) (Math.abs(mStarAni[i].y * TY)), Graphics.VCENTER | Graphics.HCENTER);
                }
                mStarAni[i].forSplash();
            }
        }

    }

    /**
     * Exit is a fixed box at (560, 280), twice the exit image size. Play is a circle of the play
     * image's width plus 2 at the screen centre.
     */
    public void HandleMenu(int x, int y) {
        mMenuSel = 0;
        if (check_touch(x, y, 560, 280, mTex_Exit.getWidth() * 2, mTex_Exit.getHeight() * 2)) {
            mMenuSel = 1;
        }
        if (CirCir(Xpos(0), Ypos(0), mTex_Play.getWidth(), x, y, 2)) {
            mMenuSel = 3;
        }
    }

//control menu
    public void HandleMenu2(int x, int y) {
        mMenuSel = 0;
        if (check_touch(x, y, 560, 280, mTex_Exit.getWidth() * 2, mTex_Exit.getHeight() * 2)) {
            mMenuSel = 0;
            mid.notifyDestroyed();
            return;
        }
        if (CirCir(Xpos(0), Ypos(0), mTex_Play.getWidth(), x, y, 2)) {
            mMenuSel = 0;
            M.GameScreen = 12;
            M.WorldofLevels = 0;
        }
    }

    /**
     * sleep_time stays 0 until the splash measures it, so early frames repaint back to back. The
     * loop never exits, and interrupts are ignored.
     */
    public void run() {
        while (true) {
            try {
                Thread.sleep(sleep_time);
                this.repaint();
            } catch (InterruptedException ex) {
            }
        }

    }

    /**
     * Normalized coordinates: Xpos maps -1..1 to 0..TX, and Ypos maps 1..-1 to 0..TY, so +y is up.
     * For example, Xpos(0.5) on 640 is 480. Xneg and Yneg mirror their axes.
     */
    public int Xneg(float x) {
        return (int) (((1 - x) / 2) * TX);
    }

    public int Xpos(float x) {
        return (int) (((1 + x) / 2) * TX);
    }

    public int Yneg(float x) {
        return (int) (((1 + x) / 2) * TY);
    }

    public int Ypos(float x) {
        return (int) (((1 - x) / 2) * TY);
    }

    /**
     * Treats (CRX, CRY) as the centre of a box with half-extents w and h and tests it against the
     * circle's bounding box. A circle near a corner can pass while not really overlapping.
     */
    boolean CircRectsOverlap(double CRX, double CRY, double w, double h, double Cx, double Cy, double r) {
        double dx = Math.abs(Cx - CRX);
        double dy = Math.abs(Cy - CRY);
        if ((dx <= (r + w)) && (dy <= (r + h))) {
            return true;
        }
        return false;
    }

    /**
     * Distances are compared with strict less-than, so circles exactly touching do not count as
     * overlapping.
     */
    boolean CirCir(double x1, double y1, double r1, double x2, double y2, double r2) {
        if ((float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) < (r1 + r2)) {
            return true;
        }
        return false;
    }

    /**
     * All comparisons are strict, so rectangles sharing only an edge do not intersect.
     */
    boolean Rect2RectIntersection(float x1, float y1, float w1, float h1,
            float x2, float y2, float w2, float h2) {
        if (x1 + w1 > x2 && y1 + h1 > y2 && x2 + w2 > x1 && y2 + h2 > y1) {
            return true;
        }
        return false;
    }

    /**
     * Both edges are exclusive. A box at x1 = 560 with w = 80 accepts x from 561 to 639.
     */
    public boolean check_touch(int x, int y, int x1, int y1, int w, int h) {
        if (x > x1 && x < (x1 + w)) {
            if (y > y1 && y < (y1 + h)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Splits anistar.png into eight equal-width frames. With a 400 px strip, each frame is 50 px
     * wide and frame 3 starts at x = 150.
     */
    void Zombie() {
        mTex_Zombie = new Image[8];
        Image img = add("anistar.png");
        for (int i = 0; i < mTex_Zombie.length; i++) {
            mTex_Zombie[i] = Image.createImage(img, (i * img.getWidth()) / mTex_Zombie.length, 0, (img.getWidth() / mTex_Zombie.length), img.getHeight(), 0);
        }
    }

    /**
     * Splits fontstrip.png into ten digit images after also rebuilding the mTex_Zombie frames.
     */
    void font() {
        Zombie();
        mTex_Font = new Image[10];
        Image img = add("fontstrip.png");
        for (int i = 0; i < mTex_Font.length; i++) {
            mTex_Font[i] = Image.createImage(img, (i * img.getWidth()) / mTex_Font.length, 0, (img.getWidth() / mTex_Font.length), img.getHeight(), 0);
        }
    }

    /**
     * Each character minus 48 ('0') gives the digit index into the ten-cell strip. Digits advance
     * by (strip width - 20)/10, so with a 300 px strip the cells are 30 px wide and placed 28 px
     * apart.
     */
    void Draw_number(Graphics g, int n, int x, int y) {
        String num = "" + n;
        for (int l = 0; l < num.length(); l++) {
            char c = num.charAt(l);
            int j = c - 48;
            g.drawRegion(img_fontstrip, img_fontstrip.getWidth() * (j) / 10, 0, img_fontstrip.getWidth() / 10, img_fontstrip.getHeight(), 0, x + (l * (img_fontstrip.getWidth() - 20) / 10), y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Turns a point into a 0-359 angle around the screen centre. The vertical offset times 10000
     * over the horizontal offset is passed to mmath1.check_tan. With result a, the four quadrants
     * give: upper right a (0 when it returns -1), upper left 359 - a capped at 359, lower left 180
     * + a, lower right 180 - a. A point on the vertical centre line (horizontal offset 0) leaves
     * angle unchanged.
     */
    public void check_anglepoints_keypress(int x, int y) {
        long flag1 = 0, flag2 = 0, col = 0, ang = 0;
        if (x > (getWidth() / 2)) {
            flag1 = 1;//   right side
        } else {
            flag1 = 0;//  left side
        }
        // Screen y grows downward, so a point at or above the centre line is the upper half.
        if (y > (getHeight() / 2)) {
            flag2 = 0;//  down side
        } else {
            flag2 = 1; //up side
        }
        if (flag1 == 1 && flag2 == 1) {
            col = (getHeight() / 2) - y;
            ang = (x) - (getWidth() / 2);
            if (ang != 0) {
                angle = mmath1.check_tan(col * 10000 / ang, 1);
                if (angle == -1) {
                    angle = 0;
                }
            }
        } else if (flag1 == 0 && flag2 == 1) {
            col = (getHeight() / 2) - y;
            ang = (getWidth() / 2) - (x);
            if (ang != 0) {
                angle = mmath1.check_tan(col * 10000 / ang, 1);
                angle = 90 - angle;
                angle = 269 + angle;
                if (angle > 359) {
                    angle = 359;
                }
            }
        } else if (flag1 == 0 && flag2 == 0) {
            col = (y) - (getHeight() / 2);
            ang = (getWidth() / 2) - (x);
            if (ang != 0) {
                angle = mmath1.check_tan(col * 10000 / ang, 1);
                angle = (180) + angle;
            }
        } else if (flag1 == 1 && flag2 == 0) {
            col = (y) - (getHeight() / 2);
            ang = (x) - (getWidth() / 2);
            if (ang != 0) {
                angle = mmath1.check_tan(col * 10000 / ang, 1);
                angle = 90 - angle;
                angle = 90 + angle;
            }
        }
    }
//Star

    void StartReset(float x, float y) {
        int countst = 0;
        for (int i = 0; i < mStarAni.length && countst < 20; i++) {
            if (mStarAni[i].x > TX || mStarAni[i].x < 0 || mStarAni[i].y > TY || mStarAni[i].y < 0) {
                countst++;
                mStarAni[i].set(x, y, mRand.nextInt() % 10, Math.abs(mRand.nextInt()) % 10 - 10, Math.abs(mRand.nextInt() % mTex_StarAni.length));
            }
        }
    }

    /**
     * Starts the looping background music only on play screen 3 while M.BackValue is true, and
     * stops it on any other screen. Failures, including a missing player, are swallowed.
     */
    public void SoundStart() {
        try {
            if (M.GameScreen == 3) {

                if (M.BackValue == true) {
                    midiPlayer.start();
                    midiPlayer.setLoopCount(-1);
                }
            } else {
                SoundSTOP();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Index 0 is the player created from blast.wav and 1 the one from star.wav. Each plays only on
     * screen 3 while M.setValue is true, and on other screens both players are stopped.
     */
    public void mp3play(int i) {
        try {
            if (M.GameScreen == 3) {

                if (M.setValue == true) {
                    soundplay[i].start();
                }
            } else {
                soundplay[0].stop();
                soundplay[1].stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops both effect players. Any exception, including players that were never created, is
     * swallowed.
     */
    public void mp3stop() {
        try {
            soundplay[0].stop();
            soundplay[1].stop();
        } catch (Exception e) {
        }
    }

    /**
     * Stops the music player and ignores any failure.
     */
    public void SoundSTOP() {
        try {
            midiPlayer.stop();
        } catch (Exception e) {
        }
    }
}
