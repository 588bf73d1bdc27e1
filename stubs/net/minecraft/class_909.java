// Stand-in for Minecraft's BipedEntityRenderer (intermediary class_909), with LivingEntityRenderer's texture and scale.
package net.minecraft;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_897<T, S> {

    protected class_909(class_5617.class_5618 context, M model, float shadowRadius) {
        this.field_4673 = shadowRadius;
    }

    /** Fills the state from the entity; the host draws no limbs, so nothing is read from it. */
    public void method_62366(T entity, S state, float tickProgress) {
    }

    protected void method_4042(S state, class_4587 matrices) {
    }

    public abstract class_2960 method_3885(S state);

    /** One frame: "texture scale shadow". */
    @SuppressWarnings("unchecked")
    String render(class_1297 entity) {
        S state = method_55269();
        method_62366((T) entity, state, 1f);
        class_4587 matrices = new class_4587();
        method_4042(state, matrices);
        class_2960 texture = method_3885(state);
        class_310.checkTexture(texture);
        return texture + " " + matrices.scale + " " + field_4673;
    }
}
