/*
 * ResultState holding an int status code, with equals and hashCode based only on statusCode, so
 * two instances built with 200 are equal and hash alike.
 */
package app.talk.state;

public final class ChatSuccessState extends ResultState {

    public final int statusCode;

    public ChatSuccessState(
            int statusCode
    ) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatSuccessState)) return false;
        ChatSuccessState that = (ChatSuccessState) o;
        return statusCode == that.statusCode;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(statusCode);
    }

    @Override
    public String toString() {
        // The text is produced by a3.c_2.k from the code and the two given pieces.
        return a3.c_2.k(statusCode, "Success(statusCode=", ")");
    }
}
