package uikit

/**
 * The contacts screen's list under the R8 name ChatUiKt builds it by, `e0_2(viewModel, account, state, 7)`: the first
 * commit's app.ui.compose2.ScreenLambda, whose kind 7 takes the same three values (the search row with the add button
 * over the pull-to-refresh list of contacts). It is drawn in a column, the scope kind 7 takes.
 */
typealias e0_2 = app.ui.compose2.ScreenLambda
