// Stand-in for Minecraft's MatrixStack (intermediary class_4587), keeping the scale only.
package net.minecraft;

public class class_4587 {

    float scale = 1f;

    public void method_22905(float x, float y, float z) {
        scale *= x;
    }
}
