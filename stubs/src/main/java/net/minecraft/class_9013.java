// Stand-in for the game's readable score (class_9013).
package net.minecraft;

public class class_9013 {
    private final int score;

    public class_9013(int score) {
        this.score = score;
    }

    /** The score's value. */
    public int method_55397() {
        return score;
    }
}
