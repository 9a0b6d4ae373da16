package app.board

/** The ticket dialog's callbacks (TicketDetailsContent kinds 0 and 1 pass it on); no member of it is called. */
interface TicketDetailsCallbacks
