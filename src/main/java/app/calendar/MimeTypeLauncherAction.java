package app.calendar;

public final class MimeTypeLauncherAction implements dm.a_2 {
    public final int kind;
    public final d.j_2 launcher;

    public MimeTypeLauncherAction(d.j_2 launcher, int i) {
        this.kind = i;
        this.launcher = launcher;
    }

    @Override // dm.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.launcher.O("*/*");
                break;
            case 1:
                this.launcher.O("*/*");
                break;
            case 2:
                String[] strArr = {"*/*"};
                this.launcher.O(strArr);
                break;
            case 3:
                String[] strArr2 = {"*/*"};
                this.launcher.O(strArr2);
                break;
            default:
                this.launcher.O("*/*");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
