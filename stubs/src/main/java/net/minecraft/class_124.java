// Stand-in for the game's Formatting (class_124): the colours the mod names.
package net.minecraft;

public enum class_124 {
    /** gray */ field_1080,
    /** aqua */ field_1075,
    /** light purple */ field_1076,
    /** yellow */ field_1054,
    /** dark aqua */ field_1062,
    /** gold */ field_1065,
    /** green */ field_1060,
    /** red */ field_1061
}
