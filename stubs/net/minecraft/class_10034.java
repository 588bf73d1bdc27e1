// Stand-in for Minecraft's BipedEntityRenderState (intermediary class_10034), with the fields of its parents that the mod sets.
package net.minecraft;

public class class_10034 {
    public float field_63604;
    public boolean field_53410;
    public float field_53450;
    public float field_53451;
}
