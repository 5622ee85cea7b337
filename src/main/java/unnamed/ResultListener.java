package unnamed;

public interface ResultListener {
    /**
     * Receives the screen that carries a result. Implementations decide what happens with it.
     */
    void onResult(FormItem2 screen);
}
