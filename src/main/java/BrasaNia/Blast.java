package BrasaNia;

/**
 * A blast animation of mTex_Blast's five frames at a point of the path; a pos of -1 is idle.
 */
public class Blast {
    int pos;
    int frame;

    public Blast(int pos, int frame) {
        this.pos = pos;
        this.frame = frame;
    }

    void set(int pos) {
        this.pos = pos;
        frame = 0;
    }
}
