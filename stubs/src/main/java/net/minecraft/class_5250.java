// Stand-in for the game's MutableText (class_5250): a string, its style and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.EMPTY;

    public class_5250(String content) {
        this.content = content;
    }

    /** styled: replaces the style with the operator's result. */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    /** append */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(content);
        for (class_2561 sibling : siblings) string.append(sibling.getString());
        return string.toString();
    }
}
