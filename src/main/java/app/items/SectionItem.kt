package app.items

/** One row of a calendar section (SectionLambda's second form): its title. */
class SectionItem(val title: String)
