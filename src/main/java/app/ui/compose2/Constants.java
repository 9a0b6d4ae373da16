package app.ui.compose2;

public abstract class Constants {

    /**
     * Shared float value of 999.0f; being static and final, it is fixed for the whole process.
     */
    public static final float MAX_VALUE = 999.0f;
}
