// Stand-in for the vanniktech Emoji library (not served here): its popup-dismissed listener under its R8 name; written from its caller app.chat3.EmojiIconBinder.
package pi;

public interface b_2 {
    void b();
}
