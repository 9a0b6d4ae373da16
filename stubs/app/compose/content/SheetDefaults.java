package app.compose.content;

/** Material 3's navigation drawer constants under a readable name: Unspecified is DrawerVelocityThreshold (400 dp). */
public final class SheetDefaults {
    public static final float Unspecified = 400f;

    private SheetDefaults() {
    }
}
