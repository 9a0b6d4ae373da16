package app.camera.image;

import capture.ResultEvent;

/** CameraX's captured-image packet under an invented name (CameraX is not served): forwarded as a capture result. */
public final class MailboxFilter implements ResultEvent {
}
