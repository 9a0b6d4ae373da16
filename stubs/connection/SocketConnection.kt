package connection

/** Stand-in: the connection whose monitor ui.input.ComposeLambda (case 7) holds while an exchange is marked failed. */
interface SocketConnection
