// Stand-in for Minecraft's ClickableWidget (intermediary class_339).
package net.minecraft;

/**
 * A new message reprints the owning screen, which the game does not do.
 */
public abstract class class_339 {

    private class_2561 message;
    class_437 screen;

    protected class_339(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
        if (screen != null) screen.show();
    }
}
