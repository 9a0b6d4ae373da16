package uikit

/**
 * The contacts search field's decoration under the R8 name SearchContactsEmptyState builds it by, `i_2(query, 5)`:
 * the first commit's app.ui.compose2.ComposeSlotRenderer, whose case 5 takes the same text (the "Поиск контактов"
 * placeholder while it is empty, then the field itself).
 */
typealias i_2 = app.ui.compose2.ComposeSlotRenderer
