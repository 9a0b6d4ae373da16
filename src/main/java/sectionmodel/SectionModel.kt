package sectionmodel

/** One titled section of a screen, as sections.ContentSection.Content draws it (ComposeLambdaDispatcher kind 19). */
class SectionModel(val title: String)
