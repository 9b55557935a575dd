// Stand-in for the game's TextRenderer (class_327); text is drawn by the draw context here.
package net.minecraft;

public class class_327 {
}
