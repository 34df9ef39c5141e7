package link3.cc;

/**
 * Stand-in for the code protector's runtime, which is not part of this project. Every class of the
 * SDK calls one of these from its static block; here they do nothing.
 */
public final class lushu {
    private lushu() {
    }

    public static void classes2Init0(int index) {
    }

    public static void classes3Init0(int index) {
    }
}
