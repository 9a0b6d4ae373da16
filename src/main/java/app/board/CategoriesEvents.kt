package app.board

/** The card BoardScreenKt.CardDetailsDialog shows (app.mail.ContentLambda kind 2). */
class CategoriesEvents(val card: CardModel)
