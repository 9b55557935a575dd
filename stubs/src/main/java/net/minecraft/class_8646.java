// Stand-in for the game's scoreboard display slots (class_8646).
package net.minecraft;

public enum class_8646 {
    /** sidebar */
    field_45157
}
