package app.crypto;

public abstract class Base {
    // The argument is ignored.
    public Base(int i) {
        // Delegating keeps both constructors identical; neither sets any state.
        this();
    }

    public Base() {
    }
}
