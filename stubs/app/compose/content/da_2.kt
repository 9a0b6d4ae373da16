package app.compose.content

/** Material 3's time picker state under the second R8 name a picker's content takes it by (kind 2 of ComposeSwitchLambda reads it as ca_2). */
typealias da_2 = ca_2
