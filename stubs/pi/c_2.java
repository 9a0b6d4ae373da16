// Stand-in for the vanniktech Emoji library (not served here): its popup-shown listener under its R8 name; written from its caller app.chat3.EmojiIconBinder.
package pi;

public interface c_2 {
    void c();
}
